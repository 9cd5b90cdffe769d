package com.dalvatro.storeserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.common.model.UserModel;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.Callable;

/** Test helper: the stand-in store behind the setting, a signed-in user, and waiting for answers on the main looper. */
public final class TestStore {
    private TestStore() {
    }

    /** Starts the store; BaseUrls reads the setting once per JVM, so a port set by an earlier test class is taken again. */
    public static StoreServer start() throws IOException {
        String setting = System.getProperty("store.server");
        StoreServer server = StoreServer.start(setting == null ? 0 : URI.create(setting).getPort());
        System.setProperty("store.server", "http://127.0.0.1:" + server.port() + "/");
        return server;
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
}
