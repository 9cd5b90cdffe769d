/*
 * Exercises the phone-and-code login against the test store server with a phone the server does
 * not know. The login answer then opens a dialog asking whether to register. Declining leaves the
 * phone without a password and the screen open, while the server records a report. Accepting
 * registers and logs in. A second test taps the WeChat button with no WeChat app present and
 * checks the toast.
 */
package com.dalvatro.xitaotao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The phone-and-code login against the stand-in store, and its WeChat button. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {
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
    public void anUnknownPhoneIsAskedToRegisterThenReportedOrRegisteredAndLoggedIn() throws Exception {
        // This phone is never signed up, which is what makes the server answer with the register
        // question.
        final String phone = "13900000021";
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_user)).setText(phone);
        // On this screen tv_forget requests the texted code. The test waits until the server has
        // issued one, then types it in.
        login.findViewById(R.id.tv_forget).performClick();
        TestStore.idleUntil(() -> server.verifyCode(phone) != null);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(server.verifyCode(phone));

        login.findViewById(R.id.login_register).performClick();
        Dialog asked = waitForDialog();
        // Cancelling still reaches the server. The wait lasts until the phone is marked as
        // reported, and the asserts confirm that no password was created and the screen is still
        // open.
        asked.findViewById(com.altavik.basecommon.R.id.tv_cancel).performClick();
        TestStore.idleUntil(() -> server.reported(phone));
        assertNull(server.password(phone));
        assertFalse(login.isFinishing());

        // A second login attempt raises the same question again. This time OK is pressed, which
        // leads to the finished activity and the stored user.
        login.findViewById(R.id.login_register).performClick();
        waitForDialog().findViewById(com.altavik.basecommon.R.id.tv_ok).performClick();
        TestStore.idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, ((BaseApplication) RuntimeEnvironment.getApplication()).getUserModel().getMobile());
    }

    @Test
    public void theWeChatButtonSaysWeChatIsMissing() {
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        // No WeChat app is installed on the emulated device, so the tap ends in the "please
        // install WeChat" toast.
        login.findViewById(R.id.wxLogin).performClick();
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** The dialog asking whether to register the phone, once the login answer opens it. */
    private static Dialog waitForDialog() throws Exception {
        // The latest dialog may be missing, closed or a different one. The wait therefore holds
        // until it is showing and carries the register question.
        TestStore.idleUntil(() -> asking(ShadowDialog.getLatestDialog()));
        return ShadowDialog.getLatestDialog();
    }

    private static boolean asking(Dialog dialog) {
        // A null dialog, or one without a tv_content view, simply counts as "not asking yet".
        TextView question = dialog == null ? null : (TextView) dialog.findViewById(com.altavik.basecommon.R.id.tv_content);
        return question != null && dialog.isShowing() && "该手机号尚未注册，是否注册？".equals(question.getText().toString());
    }
}
