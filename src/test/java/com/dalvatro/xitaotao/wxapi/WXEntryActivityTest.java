/*
 * Feeds WXEntryActivity a WeChat sign-in answer directly, with no WeChat app involved, and follows
 * the result against the server that TestStore starts for the class. A code with no bound phone
 * sends the user to WXLoginRegisterActivity, where a phone is bound with a verify code. After
 * logout, the same code signs straight in as that phone and starts no further screen.
 */
package com.dalvatro.xitaotao.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.common.model.UserModel;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.R;
import com.dalvatro.xitaotao.login.WXLoginRegisterActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat sign-in against the stand-in store: a new WeChat user binds a phone, a bound one is logged in. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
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
    public void aNewWeChatUserBindsAPhoneThenIsLoggedInAsIt() throws Exception {
        final String phone = "13900000071";
        // The first time this code is seen, the entry screen finishes and hands on to the binding
        // screen.
        WXEntryActivity entry = signIn("wx-code-7");
        TestStore.idleUntil(entry::isFinishing);
        Intent opened = shadowOf(entry).getNextStartedActivity();
        assertEquals(WXLoginRegisterActivity.class.getName(), opened.getComponent().getClassName());

        WXLoginRegisterActivity bind = Robolectric.buildActivity(WXLoginRegisterActivity.class, opened).setup().get();
        ((TextView) bind.findViewById(R.id.et_login_user)).setText(phone);
        // Tapping tv_forget is what makes the server hold a verify code for the phone. The test
        // waits for the code and types it into the password field.
        bind.findViewById(R.id.tv_forget).performClick();
        TestStore.idleUntil(() -> server.verifyCode(phone) != null);
        ((TextView) bind.findViewById(R.id.et_login_password)).setText(server.verifyCode(phone));
        bind.findViewById(R.id.login_register).performClick();
        TestStore.idleUntil(bind::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The app's current user now carries the bound phone.
        assertEquals(phone, user().getMobile());

        ((BaseApplication) RuntimeEnvironment.getApplication()).logout();
        WXEntryActivity again = signIn("wx-code-7");
        TestStore.idleUntil(again::isFinishing);
        assertEquals(phone, user().getMobile());
        // A bound code needs no further screen, so nothing was started.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /** WeChat's sign-in answer with the code, as the SDK hands it to the entry screen. */
    private static WXEntryActivity signIn(String code) {
        // onResp is called directly on the resumed screen. The state is set on every response, and
        // the code is the only part a caller chooses.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "xitaotao_wx_login";
        entry.onResp(resp);
        return entry;
    }

    private static UserModel user() {
        // Reads the user the app currently holds, as set by the sign-in or the binding.
        return ((BaseApplication) RuntimeEnvironment.getApplication()).getUserModel();
    }
}
