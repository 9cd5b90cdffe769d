/*
 * Checks the logged-in user's round trip through the application. setUser persists the model,
 * which is read back here through BitmapSaver.getString under user_key_v4; a fresh read rebuilds
 * the model from that stored string; logout empties the stored string and leaves a model without a
 * token.
 */
package com.altavik.basecommon.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.download.BitmapSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void userSessionIsStoredEncryptedAndClearedAtLogout() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        String json = "{\"id\":\"7\",\"nickName\":\"小兰\",\"mobile\":\"13800000000\",\"accessToken\":\"tok-1\"}";
        app.setUser(app.gson.fromJson(json, UserModel.class));

        String stored = BitmapSaver.getString(app, "user_key_v4", "");
        // Passes only if something was stored and neither the mobile number nor the access token
        // appears in it as plain text.
        assertFalse(stored.isEmpty() || stored.contains("13800000000") || stored.contains("tok-1"));

        app.setUser(null); // drops the cached model only: the next read loads the stored one, as at a new start
        UserModel read = app.getUserModel();
        assertEquals("7 小兰 13800000000 tok-1",
                read.getId() + " " + read.getNickName() + " " + read.getMobile() + " " + read.getAccessToken());

        app.logout();
        assertEquals("", BitmapSaver.getString(app, "user_key_v4", ""));
        // After logout, getUserModel still returns a model rather than null, so only its token is
        // checked.
        assertNull(app.getUserModel().getAccessToken());
    }
}
