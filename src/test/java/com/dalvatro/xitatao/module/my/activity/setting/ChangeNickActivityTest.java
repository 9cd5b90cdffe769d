/*
 * Signs a user in against the test store, opens the nickname screen, and checks that it starts
 * with the signed-in nickname. A one-character name must be refused with a toast and leave the
 * screen open. A four-character name must close the screen and appear both in the store, through
 * the member info call, and in the application's cached user.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.common.model.UserModel;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.StoreCall;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The nickname: one too short refused, one of 2 to 10 characters kept by the store and the app. */
@RunWith(RobolectricTestRunner.class)
public class ChangeNickActivityTest {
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
    public void refusesATooShortNicknameAndKeepsAnother() throws Exception {
        // The returned user carries the access token that is used later to query the store.
        UserModel user = TestStore.signIn(server, "13800000101");
        final ChangeNickActivity screen = Robolectric.buildActivity(ChangeNickActivity.class, new Intent()).setup().get();
        EditText nick = screen.findViewById(R.id.et_nick);
        assertEquals("用户0101", nick.getText().toString());

        // One character is below the two-character minimum.
        nick.setText("王");
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入2-10个字符的昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        nick.setText("淘友小王");
        screen.findViewById(R.id.tv_save).performClick();
        // Saving is a store request, so the screen closes only after the reply arrives.
        TestStore.idleUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("昵称修改成功"));
        assertEquals("淘友小王", StoreCall.memberInfo(server, user.getAccessToken()).get("nickName").getAsString());
        // The application's own user record must change as well, not only the server's copy.
        assertEquals("淘友小王", ((BaseApplication) RuntimeEnvironment.getApplication()).getUserModel().getNickName());
    }
}
