/*
 * Registers a phone with a texted code against the test store server. The code is requested and
 * read back from the server. A submit with the agreement box unticked must be refused on the spot
 * and create no password. After re-ticking the box, the registration finishes and the server holds
 * a password for the phone.
 */
package com.dalvatro.xitaotao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

import java.time.Duration;

/** Registering with a texted code against the stand-in store: refused while the agreement box is unticked. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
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
    public void registersWithACodeOnceTheAgreementIsTicked() throws Exception {
        final String phone = "13900000051";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((TextView) register.findViewById(R.id.et_login_user)).setText(phone);
        register.findViewById(R.id.tv_forget).performClick();
        TestStore.idleUntil(() -> server.verifyCode(phone) != null);
        ((TextView) register.findViewById(R.id.et_login_password)).setText(server.verifyCode(phone));

        // The agreement box starts ticked, so this tap unticks it. The submit is then refused at
        // once with a toast: the activity stays open and the server has no password for the phone.
        register.findViewById(R.id.ll_agree_check).performClick();
        register.findViewById(R.id.btn_login).performClick();
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertNull(server.password(phone));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the box takes taps again after half a second
        // This tap ticks the box again, which lets the next submit through.
        register.findViewById(R.id.ll_agree_check).performClick();
        register.findViewById(R.id.btn_login).performClick();
        // Registration goes to the server. Finishing the activity marks that the reply was
        // handled, after which the password must exist.
        TestStore.idleUntil(register::isFinishing);
        assertEquals("已成功发送登录密码", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.password(phone));
    }
}
