package com.dalvatro.xitatao.module.my.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.altavik.basecommon.base.BaseApplication;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitatao.module.my.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Logging out from a profile screen clears the signed-in user. */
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
    public void loggingOutFromEitherProfileScreenClearsTheUser() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> profile : Arrays.asList(CenterNewInfoActivity.class, CenterInfoActivity.class)) {
            TestStore.signIn(server, "13800000401");
            Activity screen = Robolectric.buildActivity(profile).setup().get();
            assertEquals("13800000401", app.getUserModel().getMobile());

            screen.findViewById(R.id.tv_exit).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            assertTrue(screen.isFinishing());
            assertNull(profile.getSimpleName(), app.getUserModel().getAccessToken());
            assertNull(app.getUserModel().getMobile());
        }
    }
}
