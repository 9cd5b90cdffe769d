/*
 * Signs a user in, picks the female option on the sex screen, and submits it. Once the store's
 * reply has closed the screen, the application's cached user must hold both the sex id and its
 * label.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.common.model.UserModel;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitatao.module.my.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sex: chosen, sent through the store's BASE_URL, and kept on the app's user. */
@RunWith(RobolectricTestRunner.class)
public class ChangeSexActivityTest {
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
    public void keepsTheChosenSex() throws Exception {
        TestStore.signIn(server, "13800000111");
        final ChangeSexActivity screen = Robolectric.buildActivity(ChangeSexActivity.class, new Intent()).setup().get();
        screen.findViewById(R.id.rl_female).performClick();
        screen.findViewById(R.id.tv_submit).performClick();
        // The submit is a store request; the screen signals that it has finished by closing.
        TestStore.idleUntil(screen::isFinishing);
        UserModel user = ((BaseApplication) RuntimeEnvironment.getApplication()).getUserModel();
        // The female option is stored on the user as id 1.
        assertEquals("1", user.getSex_id());
        assertEquals("女", user.getSex());
    }
}
