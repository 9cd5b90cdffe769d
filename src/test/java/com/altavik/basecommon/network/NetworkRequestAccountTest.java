/*
 * Drives the account calls through NetworkRequest against a local store server that is started
 * once for the class. The flow covers registering with a texted code, logging in with the password
 * the server issued, and fetching member info with the token. It also covers the failures for a
 * wrong password and an unknown token. TestStore.start publishes the server address in the
 * store.server property, and post refuses any URL outside it. post blocks the test thread, pumping
 * the main looper until the first callback lands in its Answer.
 */
package com.altavik.basecommon.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.url.ApiUrls;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The account rules of the stand-in store server, through the app's own NetworkRequest as the login screens use it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestAccountTest {
    /**
     * Shared by all the tests in the class, so each test registers a different phone number.
     */
    private static StoreServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestStore.start();
    }

    @AfterClass
    public static void stopServer() {
        // The store.server property stays set after this, and TestStore.start reuses its port for
        // later classes.
        server.stop();
    }

    @Test
    public void registersThenLogsInWithTheTextedPassword() throws Exception {
        String phone = "13800000001";
        register(phone);

        // server.password(phone) is the password the server issued to this phone when the account
        // was opened.
        Answer login = post(ApiUrls.LOGIN, params("phone", phone, "password", server.password(phone)));
        assertNull(login.failMessage);
        // A successful login carries the token at data.token; an empty token fails here.
        String token = login.response.getJSONObject("data").getString("token");
        assertFalse(TextUtils.isEmpty(token));

        // LoginActivity then keeps the token and asks for the member's info with it.
        signIn(token);
        Answer info = post(ApiUrls.USER_INFO, params());
        assertNull(info.failMessage);
        // The server answers with the registered phone under data.mobile.
        assertEquals(phone, info.response.getJSONObject("data").getString("mobile"));
    }

    @Test
    public void refusesAWrongPasswordWithItsMessage() throws Exception {
        String phone = "13800000002";
        register(phone);

        // Appending a digit guarantees the password is wrong.
        Answer login = post(ApiUrls.LOGIN, params("phone", phone, "password", server.password(phone) + "0"));
        // A refusal goes to onRequestFail, so response stays null, and NetworkRequest also shows
        // the server's message as a toast.
        assertNull(login.response);
        assertEquals("密码错误", login.failMessage);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesAnUnknownTokenAndLogsOut() throws Exception {
        // A 32-character hex token that the server never issued.
        signIn("0123456789abcdef0123456789abcdef");

        Answer info = post(ApiUrls.USER_INFO, params());
        assertNull(info.response);
        // The refusal arrives with code 403. Beyond the fail callback, the stored token is cleared
        // afterwards, which signs the user out.
        assertEquals(403, info.failCode);
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(((BaseApplication) RuntimeEnvironment.getApplication()).getUserModel().getAccessToken());
    }

    /** RegisterActivity's two calls: a code texted to the phone, then the account opened with it. */
    private void register(String phone) throws Exception {
        // The code has to be sent first, because REGISTER needs the code the server generated for
        // this phone.
        assertNull(post(ApiUrls.SEND_VERIFY_CODE, params("phone", phone)).failMessage);
        Answer registered = post(ApiUrls.REGISTER, params("phone", phone, "verifiCode", server.verifyCode(phone)));
        assertNull(registered.failMessage);
        assertNotNull(server.password(phone));
    }

    /**
     * Replaces the application's user with a fresh UserModel that holds only the token.
     */
    private static void signIn(String token) {
        UserModel user = new UserModel();
        user.setAccessToken(token);
        ((BaseApplication) RuntimeEnvironment.getApplication()).setUser(user);
    }

    /**
     * Takes alternating keys and values, so params("phone", p) gives {phone=p}. An odd count
     * throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, Object> params(String... pairs) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    /** Sends as the login screens do (postJson, "post") and runs the main looper until a callback comes. */
    private static Answer post(String url, Map<String, Object> params) throws InterruptedException {
        // The property ends in a slash, as TestStore.start sets it, so the URL must lie under that
        // exact base.
        assertTrue(url + " is not on the stand-in", url.startsWith(System.getProperty("store.server")));
        NetworkRequest request = new NetworkRequest(RuntimeEnvironment.getApplication());
        Answer answer = new Answer();
        request.postJson(url, params, "post");
        // Listeners are attached before execute. Callbacks run only when this thread idles the
        // main looper.
        request.setResponseListener(answer);
        request.setErrorListener(answer);
        request.execute();
        // Waits up to 20 seconds and idles the looper every 10 ms.
        long deadline = System.currentTimeMillis() + 20000;
        while (!answer.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A timeout fails here, and a transport error from onRequestError fails the next line, so
        // callers see only a success or a server refusal.
        assertTrue("no answer from " + url, answer.done);
        assertNull(answer.error);
        return answer;
    }

    /**
     * Records whichever of the three callbacks arrives, and done marks that one has.
     */
    private static class Answer implements NetworkRequest.ResponseListener, NetworkRequest.RequestErrorListener {
        boolean done;
        JSONObject response;
        String failMessage;
        int failCode;
        String error;

        @Override
        public void onRequestSuccess(JSONObject response) {
            this.response = response;
            done = true;
        }

        @Override
        public void onRequestFail(String errorMsg, int errorCode) {
            failMessage = errorMsg;
            failCode = errorCode;
            done = true;
        }

        @Override
        public void onRequestError(String errorMsg) {
            error = errorMsg;
            done = true;
        }
    }
}
