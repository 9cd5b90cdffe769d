/*
 * Signs a user in and opens the QR code screen. It waits until the image view holds a drawable,
 * then checks that the mobile shown is the signed-in one.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitatao.module.my.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My QR code: the store's invitation QR code and the user's mobile. */
@RunWith(RobolectricTestRunner.class)
public class MyQrcodeActivityTest {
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
    public void showsTheQrCodeAndTheMobile() throws Exception {
        TestStore.signIn(server, "13800000151");
        final MyQrcodeActivity screen = Robolectric.buildActivity(MyQrcodeActivity.class, new Intent()).setup().get();
        // The view may not exist before the screen's content loads, so the null check comes before
        // the drawable is read.
        TestStore.idleUntil(() -> screen.findViewById(R.id.iv_qrcode) != null
                && ((ImageView) screen.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        assertEquals("13800000151", ((TextView) screen.findViewById(R.id.tv_mobile)).getText().toString());
    }
}
