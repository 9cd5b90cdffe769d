/*
 * Tests the password login screen against the test store server in three rounds on one activity.
 * First comes a phone one digit short, then the right phone with a wrong password, and finally the
 * right password. The type helper idles before each round so that the login button accepts the
 * next tap.
 */
package com.dalvatro.xitaotao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

import java.time.Duration;

/** The password login against the stand-in store: a short phone and a wrong password refused, the right one let in. */
@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {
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
    public void refusesAShortPhoneAndAWrongPasswordThenLogsIn() throws Exception {
        String phone = "13900000031";
        server.signUp(phone);
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();

        // Dropping the first digit leaves ten digits. The toast is asserted at once with no wait,
        // so this refusal comes from the screen itself without waiting on the server.
        type(login, phone.substring(1), "00000000");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        // A leading "x" makes the password wrong. The refusal comes back from the server, so the
        // test waits for that toast and then checks that the screen stayed open.
        type(login, phone, "x" + server.password(phone));
        TestStore.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // Only the exact password the server holds finishes the activity and stores the user on
        // the application.
        type(login, phone, server.password(phone));
        TestStore.idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, ((BaseApplication) RuntimeEnvironment.getApplication()).getUserModel().getMobile());
    }

    /** Types the phone and password and taps "登录" (which takes taps again after half a second). */
    private static void type(LoginNewActivity login, String phone, String password) {
        // Idling the main looper for a full second outlasts the button's half-second lock. Without
        // this, the second and third rounds' taps would be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TextView) login.findViewById(R.id.et_login_user)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.login_register).performClick();
    }
}
