/*
 * Drives the forgot-password screen through a full round trip to the test store server, which is
 * started once for the class. The test signs up a phone, has the screen request a texted code and
 * reads that code back from the server. It then submits the code and checks that the server now
 * holds a different login password.
 */
package com.dalvatro.xitaotao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot password against the stand-in store: a texted code gets a new login password texted. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwActivityTest {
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
    public void sendsANewPassword() throws Exception {
        final String phone = "13900000061";
        // The phone is signed up first so that there is an old password for the final comparison
        // to differ from.
        server.signUp(phone);
        String old = server.password(phone);
        ForgetPwActivity forget = Robolectric.buildActivity(ForgetPwActivity.class).setup().get();
        ((TextView) forget.findViewById(R.id.et_login_user)).setText(phone);
        forget.findViewById(R.id.tv_forget).performClick();
        // Tapping only starts the code request. The test waits, through TestStore.idleUntil, until
        // the server has recorded a code for this phone, and only then types it in.
        TestStore.idleUntil(() -> server.verifyCode(phone) != null);
        ((TextView) forget.findViewById(R.id.et_login_password)).setText(server.verifyCode(phone));

        forget.findViewById(R.id.btn_login).performClick();
        // The activity finishing marks that the reply to the reset has been handled. The toast and
        // the server password are checked only after that.
        TestStore.idleUntil(forget::isFinishing);
        assertEquals("已成功发送登录密码", ShadowToast.getTextOfLatestToast());
        // The server must really have changed the password. A success toast alone would not prove
        // it.
        assertNotEquals(old, server.password(phone));
    }
}
