/*
 * Checks how NetworkRequest sorts answers from a local JDK HttpServer into its listeners.
 * statusCode 00001 reaches onRequestSuccess, and other codes reach onRequestFail with statusMsg
 * and the numeric code. 00000 opens an UpdateDialog instead of calling back. An HTTP error or an
 * unreachable server reaches the error listener with a fixed message. Each test gets a fresh
 * server on a free port, and serve registers canned bodies on it.
 */
package com.altavik.basecommon.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.common.activity.EmptyActivity;
import com.altavik.basecommon.dialog.UpdateDialog;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {

    private HttpServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    /** Serves body with the HTTP status at path; returns the URL. */
    private String serve(String path, int status, String body) {
        // Each path gets its own handler, so one test can serve several paths; registering the
        // same path twice throws IllegalArgumentException.
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The UTF-8 byte count, not the character count, is the length sent, which matters for
            // the Chinese text.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Sends a request to url and runs the main looper until a listener reports (or an update dialog shows). */
    private List<String> send(String url) throws InterruptedException {
        final List<String> calls = new ArrayList<>();
        NetworkRequest request = new NetworkRequest(activity);
        // An empty map is posted; the listeners are set after this but before execute.
        request.sendRequest(url, new HashMap<String, String>(), "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                calls.add("success " + response.optJSONObject("data"));
            }

            @Override
            public void onRequestFail(String errorMsg, int errorCode) {
                calls.add("fail " + errorMsg + " " + errorCode);
            }
        });
        request.setErrorListener(errorMsg -> calls.add("error " + errorMsg));
        request.execute();
        // At most 500 rounds of 10 ms, about five seconds. The loop also stops once any dialog
        // exists, because the update answer calls no listener.
        for (int i = 0; i < 500 && calls.isEmpty() && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return calls;
    }

    @Test
    public void statusCodesReachTheirListener() throws Exception {
        assertEquals("[success {\"id\":7}]",
                send(serve("/ok", 200, "{\"statusCode\":\"00001\",\"statusMsg\":\"成功\",\"data\":{\"id\":7}}")).toString());
        // The string code 10023 arrives as the int 10023, with statusMsg as the message, and the
        // success case above prints only its data object.
        assertEquals("[fail 库存不足 10023]",
                send(serve("/refused", 200, "{\"statusCode\":\"10023\",\"statusMsg\":\"库存不足\"}")).toString());
    }

    @Test
    public void updateCodeShowsTheUpdateDialog() throws Exception {
        // statusCode 00000 with a downloadUrl is the update answer, and its statusMsg becomes the
        // dialog's note.
        List<String> calls = send(serve("/old", 200, "{\"statusCode\":\"00000\",\"statusMsg\":\"修复了支付问题\","
                + "\"data\":{\"downloadUrl\":\"http://127.0.0.1/app.apk\"}}"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(dialog.isShowing());
        assertEquals("修复了支付问题", ((TextView) dialog.findViewById(R.id.tv_mark)).getText().toString());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void transportFailuresReachTheErrorListener() throws Exception {
        String busy = serve("/busy", 500, "oops");
        // An HTTP 500 goes to the error listener with the busy message; its body is not treated as
        // a response.
        assertEquals("[error 服务器繁忙，请稍后再试]", send(busy).toString());
        // With the server stopped, the same URL cannot connect, which gives the network message
        // instead.
        server.stop(0);
        assertEquals("[error 网络不给力，请检测网络设置]", send(busy).toString());
    }
}
