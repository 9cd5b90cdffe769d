package com.dalvatro.storeserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.common.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.concurrent.Callable;

/** Test helper: the stand-in store behind the setting, a signed-in user, and waiting for answers on the main looper. */
public final class TestStore {
    private TestStore() {
    }

    /** Starts the store; BaseUrls reads the setting once per JVM, so a port set by an earlier test class is taken again. */
    public static StoreServer start() throws Exception {
        freshBus();
        String setting = System.getProperty("store.server");
        StoreServer server = StoreServer.start(setting == null ? 0 : URI.create(setting).getPort());
        System.setProperty("store.server", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /**
     * Screens that earlier tests left open stay subscribed to the default bus and would answer later events with their
     * own, older app: each class (and each test that posts events the main screen answers) starts on a fresh bus.
     */
    public static void freshBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Signs the app in as the phone's account, as a login would leave it. */
    public static UserModel signIn(StoreServer server, String phone) {
        UserModel user = new Gson().fromJson("{mobile:'" + phone + "', nickName:'用户" + phone.substring(7) + "'}", UserModel.class);
        user.setAccessToken(server.signUp(phone));
        ((BaseApplication) RuntimeEnvironment.getApplication()).setUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** The purchase the product page sets aside for the signed-in user (num pieces of the goods): its prepareId. */
    public static String prepare(StoreServer server, String goodsId, int num) throws Exception {
        return call(server, "goods/goods/checkgoodsstock", "{goodsId:'" + goodsId + "', buyNum:" + num + "}")
                .get("prepareId").getAsString();
    }

    /** An unpaid order of the signed-in user, as the order confirmation places it for that purchase: its orderId. */
    public static String order(StoreServer server, String goodsId, int num) throws Exception {
        return call(server, "order/order/querybuyorderid", "{prepareId:'" + prepare(server, goodsId, num) + "', "
                + "mailingAddress:{name:'张三', phone:'13800000001', address:'广东省深圳市南山区', addressDetails:'科技园路1号'}}")
                .get("orderId").getAsString();
    }

    /** What the store answers the signed-in user's call with these parameters (JSON), off the wire: its data. */
    public static JsonObject call(StoreServer server, String path, String params) throws Exception {
        String token = ((BaseApplication) RuntimeEnvironment.getApplication()).getUserModel().getAccessToken();
        synchronized (server) {
            return server.gson.toJsonTree(server.endpoints.get(path)
                    .answer(server.new Call(JsonParser.parseString(params).getAsJsonObject(), token))).getAsJsonObject();
        }
    }
}
