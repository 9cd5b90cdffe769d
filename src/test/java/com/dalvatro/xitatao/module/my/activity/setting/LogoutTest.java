/*
 * Signs a user in, builds the main screen, and opens the profile through the My tab, waiting until
 * the tab shows the user's nickname. Logging out with the exit button and its confirm dialog must
 * finish the profile and clear the application's token and mobile. After the main looper runs, the
 * main screen must be back on its home tab and the My tab's nickname view must be gone.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.widget.bottomnavigation.BottomNavigationBar;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.MainActivity;
import com.dalvatro.xitatao.module.my.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from the profile that the My tab's avatar opens clears the user, and the main screen drops the tab. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private static StoreServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestStore.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loggingOutFromTheProfileClearsTheUserAndTheMyTab() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        TestStore.signIn(server, "13800000401");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity profile = CenterInfoActivityTest.openFromTheMyTab(main);
        // Waiting for the loaded nickname means the later null check shows the view was removed,
        // not that it never loaded.
        TestStore.idleUntil(() -> "用户0401".equals(((TextView) main.findViewById(R.id.tv_nick_name)).getText().toString()));

        profile.findViewById(R.id.tv_exit).performClick();
        // The exit button only opens a dialog; the dialog's OK button performs the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(profile.isFinishing());
        assertNull(app.getUserModel().getAccessToken());
        assertNull(app.getUserModel().getMobile());

        // The main screen's change is checked only after the queued main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_HOME, ((BottomNavigationBar) main.findViewById(
                com.dalvatro.xitaotao.R.id.bottom_navigation_bar)).getCurrentSelectedPosition());
        assertNull(main.findViewById(R.id.tv_nick_name));
    }
}
