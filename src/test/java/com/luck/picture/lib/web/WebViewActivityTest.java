/*
 * Each test signs a new phone number up and in on the store server over HTTP, puts the returned
 * token on the application's user, then builds WebViewActivity through Robolectric with one launch
 * flag and checks what the WebView shadow recorded. The server is started once for the class and
 * stopped after the last test, so all tests share it while each gets its own account. open()
 * drives the main looper until a URL has been loaded or twenty seconds pass. The tests then check
 * the loaded URL, the token cookie, the share dialog raised through the JavaScript bridge, or the
 * file chooser.
 */
package com.luck.picture.lib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.dialog.ShareDialog;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The web page screen against the stand-in store server, with a user signed in there. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * The URL already has a query, so the isToken test expects the token appended after an
     * ampersand; the assertions compare against this exact string.
     */
    private static final String PAGE = "https://m.store.example/activity?id=7";
    private static StoreServer server;
    /**
     * Set by signIn before every test from the login reply, then read by the assertions.
     */
    private String token;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestStore.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // The suffix runs from 1000 to 9999, giving an eleven-digit number such as 1390000 + 4821
        // = 13900004821, so runs usually register a number not used before.
        String phone = "1390000" + (1000 + (int) (Math.random() * 9000));
        // The message is sent first so that server.verifyCode(phone) has a code to give the
        // register call that follows.
        post("secure/member/sendmessage", "phone=" + phone);
        post("secure/member/register", "phone=" + phone + "&verifiCode=" + server.verifyCode(phone));
        // The reply's data object must hold the token; org.json throws JSONException if either key
        // is missing, which fails the setup.
        token = new JSONObject(post("secure/member/login", "phone=" + phone + "&password=" + server.password(phone)))
                .getJSONObject("data").getString("token");
        UserModel user = new UserModel();
        // Set on the application before open() builds the activity, so the token the tests expect
        // is the one the screen can find.
        user.setAccessToken(token);
        ((BaseApplication) RuntimeEnvironment.getApplication()).setUser(user);
    }

    @Test
    public void isTokenLoadsThePageWithTheUsersToken() throws Exception {
        ShadowWebView page = open("isToken");
        assertEquals(PAGE + "&access_token=" + token, page.getLastLoadedUrl());
    }

    @Test
    public void isCookieGivesThePageTheTokenCookie() throws Exception {
        ShadowWebView page = open("isCookie");
        assertEquals(PAGE, page.getLastLoadedUrl());
        // With isCookie the URL is loaded unchanged and the token reaches the page only as a
        // cookie for that URL.
        assertEquals("access_token=" + token, CookieManager.getInstance().getCookie(PAGE));
    }

    @Test
    public void shareWechatFromThePageOpensTheShareDialog() throws Exception {
        ShadowWebView page = open("plain");
        // The bridge is looked up under the JavaScript name android; calling shareWechat directly
        // does what a page script would.
        WebViewActivity.ComJSInterface bridge = (WebViewActivity.ComJSInterface) page.getJavascriptInterface("android");
        bridge.shareWechat("{\"url\":\"" + PAGE + "\",\"title\":\"葡萄特供\",\"desc\":\"阳光玫瑰\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aFileInputOnAPlainPageIsTakenByTheGalleryChooser() throws Exception {
        ShadowWebView page = open("plain");
        // True means the chrome client took the request and owns the callback; the params ask for
        // one file with MODE_OPEN and no capture.
        assertTrue(page.getWebChromeClient().onShowFileChooser(null, (Uri[] chosen) -> { }, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{""}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        }));
    }

    /** Opens the screen on PAGE with the flag given and waits until the page is loaded. */
    private ShadowWebView open(String flag) throws InterruptedException {
        // The flag is an extra set to true, so each test picks one mode; "plain" sets neither of
        // the two flags the other tests use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", PAGE).putExtra(flag, true);
        // setup() runs create, start and resume, so the WebView exists and its first load may
        // already be queued.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf((WebView) activity.findViewById(R.id.webView));
        long deadline = System.currentTimeMillis() + 20000;
        // The load may come from work posted to the main looper or another thread, so the loop
        // idles the looper and sleeps 10 ms between checks, for at most 20 seconds.
        while (page.getLastLoadedUrl() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails here with a clear message rather than returning a page whose URL is null.
        assertNotNull("the page was not loaded", page.getLastLoadedUrl());
        return page;
    }

    private static String post(String path, String form) throws Exception {
        // The store.server property must end with a slash, since each path is appended to it
        // directly.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("store.server") + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws IOException on an HTTP error status, so a failed request fails
        // the test instead of returning an error body.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
