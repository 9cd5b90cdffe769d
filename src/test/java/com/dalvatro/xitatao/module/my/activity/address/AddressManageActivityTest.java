/*
 * Drives the address screens against a store server started once for the class. Each test signs in
 * its own phone number, so the two address lists never mix. The first test adds two addresses
 * through the editor, edits the second into the default and deletes the first, checking the rows
 * after each round trip. The second test saves two addresses straight through the store, opens the
 * address screen from the order confirmation and picks one. The helpers reach the editor through
 * the intent each click starts, and they look the list up afresh on every call.
 */
package com.dalvatro.xitatao.module.my.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.module.home.activity.ConfirmOrderActivity;
import com.dalvatro.xitatao.module.my.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Delivery addresses: add, edit, set the default, delete; and pick one for the order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class AddressManageActivityTest {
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
    public void addsEditsSetsTheDefaultAndDeletesAddresses() throws Exception {
        TestStore.signIn(server, "13800000301");
        AddressManageActivity screen = Robolectric.buildActivity(AddressManageActivity.class).setup().get();

        add(screen, "张三", "13900000001", "人民路1号", "家");
        // The first address is saved without touching the default toggle, yet its row is expected
        // to carry the default badge.
        TestStore.idleUntil(() -> rows(screen) == 1);
        add(screen, "李四", "13900000002", "解放路2号", "");
        // The wait covers both the adapter count and the laid-out children, because rows are read
        // with getChildAt.
        TestStore.idleUntil(() -> rows(screen) == 2 && list(screen).getChildCount() == 2);
        assertRow(screen, 0, "张三", "北京市 北京市 东城区  人民路1号", true, "家");
        assertRow(screen, 1, "李四", "北京市 北京市 东城区  解放路2号", false, "");

        // The second renamed and made the default.
        EditAddressActivity edit = editor(screen, 1);
        assertEquals("李四", text(edit, R.id.et_name));
        ((TextView) edit.findViewById(R.id.et_name)).setText("李小四");
        // After saving, the default badge should move from the first row to this one.
        edit.findViewById(R.id.tv_deafaut).performClick();
        edit.findViewById(R.id.btn_save).performClick();
        // The wait covers three things: the editor closing, the list reloading, and both rows
        // being laid out.
        TestStore.idleUntil(() -> edit.isFinishing() && rows(screen) == 2 && list(screen).getChildCount() == 2);
        assertRow(screen, 0, "张三", "北京市 北京市 东城区  人民路1号", false, "家");
        assertRow(screen, 1, "李小四", "北京市 北京市 东城区  解放路2号", true, "");

        EditAddressActivity delete = editor(screen, 0);
        // The editor's right header action removes the address being edited, leaving only the
        // renamed default.
        delete.findViewById(R.id.tv_right).performClick();
        TestStore.idleUntil(() -> delete.isFinishing() && rows(screen) == 1 && list(screen).getChildCount() == 1);
        assertRow(screen, 0, "李小四", "北京市 北京市 东城区  解放路2号", true, "");
    }

    @Test
    public void picksAnAddressForTheOrderConfirmation() throws Exception {
        TestStore.signIn(server, "13800000302");
        // Both addresses are saved with the default flag off; the confirmation is then expected to
        // show the first one saved.
        TestStore.call(server, "secure/address/save", "{name:'王五', phone:'13900000009', address:'北京市 北京市 东城区',"
                + " addressCode:'110000,110100,110101', addressDetails:'人民路1号', defaultAddress:false}");
        TestStore.call(server, "secure/address/save", "{name:'赵六', phone:'13900000009', address:'北京市 北京市 东城区',"
                + " addressCode:'110000,110100,110101', addressDetails:'解放路2号', defaultAddress:false}");
        // The prepareId comes from preparing one unit of goods g1 in the store, for the
        // confirmation screen to load.
        Intent confirmation = new Intent().putExtra("areaCode", "generalArea")
                .putExtra("prepareId", TestStore.prepare(server, "g1", 1));
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, confirmation).setup().get();
        // The null check keeps the wait from throwing before the name view exists.
        TestStore.idleUntil(() -> order.findViewById(R.id.tv_name) != null && "王五".equals(text(order, R.id.tv_name)));

        order.findViewById(R.id.rl_address).performClick();
        Intent opened = shadowOf(order).getNextStartedActivity();
        // The address screen is opened by an implicit action, so the test resolves it through the
        // package manager to prove it lands on AddressManageActivity.
        assertEquals("com.dalvatro.xitaotao.address", opened.getAction());
        assertEquals(AddressManageActivity.class.getName(),
                order.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        AddressManageActivity picker = Robolectric.buildActivity(AddressManageActivity.class, opened).setup().get();
        TestStore.idleUntil(() -> rows(picker) == 2 && list(picker).getChildCount() == 2);
        // Picking the second row closes the picker and fills the confirmation. There, details
        // follow the area with no space, unlike the two-space list rows.
        list(picker).performItemClick(list(picker).getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals("赵六", text(order, R.id.tv_name));
        assertEquals("13900000009", text(order, R.id.tv_phone));
        assertEquals("北京市 北京市 东城区解放路2号", text(order, R.id.tv_address));
    }

    /** Adds an address through the editor the add button opens. */
    private static void add(AddressManageActivity screen, String name, String phone, String detail, String tag) throws Exception {
        screen.findViewById(R.id.btn_add).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, opened).setup().get();
        ((TextView) edit.findViewById(R.id.et_name)).setText(name);
        ((TextView) edit.findViewById(R.id.et_mobile)).setText(phone);
        edit.findViewById(R.id.rl_select_city).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The city dialog's content has one container, and its first three children are the level
        // lists; item 0 in each gives the area the rows later show.
        ViewGroup lists = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 3; i++) {
            ((ListView) lists.getChildAt(i)).performItemClick(null, 0, 0);
        }
        ((TextView) edit.findViewById(R.id.et_address)).setText(detail);
        ((TextView) edit.findViewById(R.id.et_mark)).setText(tag);
        edit.findViewById(R.id.btn_save).performClick();
        // Waiting for the editor to finish makes each add complete before the next one begins.
        TestStore.idleUntil(edit::isFinishing);
    }

    /** The editor a row's edit button opens. */
    private static EditAddressActivity editor(AddressManageActivity screen, int row) {
        list(screen).getChildAt(row).findViewById(R.id.tv_edit).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(EditAddressActivity.class, opened).setup().get();
    }

    private static void assertRow(AddressManageActivity screen, int index, String name, String address, boolean isDefault,
                                  String tag) {
        View row = list(screen).getChildAt(index);
        assertEquals(name, text(row, R.id.tv_name));
        assertEquals(address, text(row, R.id.tv_address));
        // Default status is read from the badge's visibility, not from any text.
        assertEquals(isDefault, row.findViewById(R.id.tv_default).getVisibility() == View.VISIBLE);
        assertEquals(tag, text(row, R.id.tv_tag));
    }

    /** The list (the screen lays itself out anew on each change). */
    private static ListView list(AddressManageActivity screen) {
        return (ListView) screen.findViewById(R.id.my_address_list);
    }

    private static int rows(AddressManageActivity screen) {
        ListView list = list(screen);
        // A null adapter means nothing has loaded yet (0). Otherwise the wrapped adapter is
        // counted, so header and footer views are left out.
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static String text(Activity screen, int id) {
        // Id 0 tells the other overload to treat the view itself as the text view.
        return text(screen.findViewById(id), 0);
    }

    private static String text(View view, int id) {
        return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
    }
}
