/*
 * Checks the older login screen's two links by reading the intents it records instead of launching
 * them. It then logs in with the password the test server holds for a freshly signed-up phone.
 * Finally it confirms that the application object now keeps that phone as its user.
 */
package com.dalvatro.xitaotao.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.altavik.basecommon.base.BaseApplication;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older password login against the stand-in store, with its ways to forgot-password and register. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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
    public void opensForgotPasswordAndRegisterThenLogsIn() throws Exception {
        String phone = "13900000041";
        server.signUp(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Robolectric records started activities, and getNextStartedActivity pops the oldest one.
        // Each click is therefore checked right after it, before the next click adds another
        // entry.
        login.findViewById(R.id.tv_forget).performClick();
        assertEquals(ForgetPwActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.iv_go_register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        ((TextView) login.findViewById(R.id.et_login_user)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(server.password(phone));
        // Login goes over the network, so the tap only starts it. The following wait lasts until
        // the activity finishes, which happens once the reply is handled.
        login.findViewById(R.id.btn_login).performClick();
        TestStore.idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login must also leave the user model on the application holding this phone,
        // not just show the toast.
        assertEquals(phone, ((BaseApplication) RuntimeEnvironment.getApplication()).getUserModel().getMobile());
    }
}
