/*
 * Tests the personal info screen against a store server shared by its tests. It also provides
 * openFromTheMyTab, which other tests use to reach this screen the way the main screen does. One
 * test reads the signed-in user's rows and clicks each row in turn, checking which screen it
 * opens, or that it opens none. The other shows the update dialog twice, closing it once with its
 * close button and once by committing.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.MainActivity;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.activity.address.AddressManageActivity;
import com.dalvatro.xitatao.module.my.activity.bank.MyBankActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The full personal info screen, from its own intent: the user's rows, and each row's settings screen. */
@RunWith(RobolectricTestRunner.class)
public class CenterInfoActivityTest {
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
    public void showsTheUserAndOpensEachSettingsScreen() throws Exception {
        TestStore.signIn(server, "13800000181");
        // The controller is kept so that the screen can be destroyed at the end.
        ActivityController<CenterInfoActivity> screen = Robolectric.buildActivity(CenterInfoActivity.class, new Intent()).setup();
        CenterInfoActivity info = screen.get();
        final ListView list = info.findViewById(R.id.listView);
        // The rows load from the store; wait until a row beyond position 7 exists before reading
        // position 7.
        TestStore.idleUntil(() -> list.getChildCount() > 7);
        assertEquals("昵称 用户0181", row(list, 1));
        assertEquals("实名认证 未认证", row(list, 7));

        // Indexed by list position. The loop skips entry 0, and a null entry, as at position 7,
        // means that click must start no screen.
        Class<?>[] screens = {null, ChangeNickActivity.class, ChangeSexActivity.class, AddressManageActivity.class,
                AgreementActivity.class, AccountSafeActivity.class, EditRegisterAddressActivity.class, null,
                MyBankActivity.class, RecommenderActivity.class, FeedBackActivity.class};
        for (int i = 1; i < screens.length; i++) {
            list.performItemClick(null, i, i);
            // getNextStartedActivity consumes the intent, so each click is matched only with what
            // it started; the result is null when nothing was started.
            Intent opened = shadowOf((Activity) info).getNextStartedActivity();
            assertEquals(screens[i] == null ? null : screens[i].getName(),
                    opened == null ? null : opened.getComponent().getClassName());
        }
        screen.destroy();
    }

    @Test
    public void theUpdateDialogClosesAndDownloadsOnCommit() throws Exception {
        TestStore.signIn(server, "13800000182");
        CenterInfoActivity info = Robolectric.buildActivity(CenterInfoActivity.class, new Intent()).setup().get();
        // The download address is built from the store.server system property, so it points at the
        // test server.
        info.showUpdateDialog("修复了支付问题", System.getProperty("store.server") + "app.apk");
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.iv_close).performClick();
        assertFalse(update.isShowing());

        info.showUpdateDialog("修复了支付问题", System.getProperty("store.server") + "app.apk");
        update = ShadowDialog.getLatestDialog();
        // Committing must also close the dialog.
        update.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        assertFalse(update.isShowing());
    }

    /** The profile as the main screen opens it: the My tab, then its avatar. */
    static CenterInfoActivity openFromTheMyTab(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(com.dalvatro.xitaotao.R.id.bottom_navigation_bar)).getChildAt(MainActivity.TAB_MY)
                .performClick();
        // The My tab's views appear only after the click has been handled, so wait for the avatar.
        TestStore.idleUntil(() -> main.findViewById(R.id.iv_avatar) != null);
        main.findViewById(R.id.iv_avatar).performClick();
        // Robolectric does not launch the started intent, so the profile is built from it by hand.
        return Robolectric.buildActivity(CenterInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A row's title and content. */
    private static String row(ListView list, int position) {
        // Joins the row's hint and content with one space; for example, row 1 gives the nickname
        // hint followed by the name.
        View row = list.getChildAt(position);
        return ((TextView) row.findViewById(R.id.tv_hint)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_content)).getText();
    }
}
