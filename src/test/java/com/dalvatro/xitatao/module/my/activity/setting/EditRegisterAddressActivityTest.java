/*
 * Signs a user in, opens the region screen and its picker dialog, and takes the first entry of
 * each of the three lists in turn. Those entries build the expected region text. The text field
 * must then show that region, and after saving, the store's member info must hold the same text as
 * its city name.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.altavik.basecommon.common.model.UserModel;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.StoreCall;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The registered region: picked province, city and district, kept by the store. */
@RunWith(RobolectricTestRunner.class)
public class EditRegisterAddressActivityTest {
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
    public void keepsThePickedRegion() throws Exception {
        UserModel user = TestStore.signIn(server, "13800000121");
        final EditRegisterAddressActivity screen = Robolectric.buildActivity(EditRegisterAddressActivity.class,
                new Intent()).setup().get();
        screen.findViewById(R.id.rl_select).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's content view holds the nested groups that contain the three lists.
        ViewGroup lists = (ViewGroup) picker.findViewById(android.R.id.content);
        StringBuilder region = new StringBuilder();
        // Each pick can change the next level, so the lists are read in order and each one is
        // looked up again after the previous click.
        for (int level = 0; level < 3; level++) {
            ListView list = findList(lists, level);
            // Entries are joined by single spaces; for example, entries A, B and C give "A B C".
            region.append(level > 0 ? " " : "").append(list.getAdapter().getItem(0));
            list.performItemClick(null, 0, 0);
        }
        TextView name = screen.findViewById(R.id.et_name);
        assertEquals(region.toString(), name.getText().toString());

        screen.findViewById(R.id.btn_save).performClick();
        TestStore.idleUntil(screen::isFinishing);
        // The store keeps the whole region text under cityName.
        assertEquals(region.toString(), StoreCall.memberInfo(server, user.getAccessToken()).get("cityName").getAsString());
    }

    /** The picker's n-th list (province, city, district). */
    private static ListView findList(ViewGroup root, int n) {
        // Descends through first children until it reaches the group whose first child is a list;
        // that group's children are the three lists. A first child that is neither a list nor a
        // group throws ClassCastException.
        ViewGroup row = root;
        while (!(row.getChildAt(0) instanceof ListView)) {
            row = (ViewGroup) row.getChildAt(0);
        }
        return (ListView) row.getChildAt(n);
    }
}
