/*
 * Runs order confirmation end to end against the test store server. The user signs in and saves a
 * default address, and TestStore.prepare creates the purchase id the confirmation screen is opened
 * with. The first order checks that the default address is shown and stored with the order. The
 * second taps the address row, answers the picker by posting an address on the event bus with code
 * 49, and checks that the order goes there. Each submit is verified by reading the order back from
 * the server.
 */
package com.dalvatro.xitaotao.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitatao.module.my.bean.AddressListBean;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order confirmation: an order to the default address, and one to an address the address picker returned. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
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
    public void ordersToTheDefaultAddressOrToOneThePickerReturns() throws Exception {
        TestStore.signIn(server, "13800000021");
        // Saved with defaultAddress true, this is the address the first confirmation is expected
        // to load.
        TestStore.call(server, "secure/address/save", "{name:'李四', phone:'13900000001', address:'北京市北京市朝阳区',"
                + " addressCode:'110000,110100,110105', addressDetails:'建国路1号', defaultAddress:true}");

        // prepare takes the product id and a quantity, here two of g1, and returns the prepareId
        // the screen needs.
        ConfirmOrderActivity confirm = open(TestStore.prepare(server, "g1", 2));
        assertEquals("李四", text(confirm, R.id.tv_name));
        assertEquals("北京市北京市朝阳区建国路1号", text(confirm, R.id.tv_address));
        // tv_hint is shown with the default address. For the picked address it is later expected
        // to be GONE.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_hint).getVisibility());
        assertEquals("阳光玫瑰葡萄 2斤装", text(confirm, R.id.tv_popu_title));
        assertEquals("¥ 79.80", text(confirm, R.id.tv_order_price));
        assertEquals("李四", addresseeOf(submit(confirm)));

        confirm = open(TestStore.prepare(server, "g1", 1));
        confirm.findViewById(R.id.rl_address).performClick();
        Intent picker = shadowOf(confirm).getNextStartedActivity();
        // The picker is reached through an implicit action, not a class name. It gets type 49, the
        // same code the reply message must carry.
        assertEquals("com.dalvatro.xitaotao.address", picker.getAction());
        assertEquals(49, picker.getIntExtra("type", -1));
        AddressListBean picked = new Gson().fromJson("{id:'A9', name:'王五', phone:'13900000002', address:'上海市上海市浦东新区',"
                + " addressCode:'310000,310100,310115', addressDetails:'世纪大道2号', defaultAddress:false}", AddressListBean.class);
        // Posting an EventMessage with code 49 and the address is how the screen receives the
        // pick. The next lines read the new name with no idling in between.
        EventBusUtil.post(new EventMessage(49, picked));
        assertEquals("王五", text(confirm, R.id.tv_name));
        assertEquals("上海市上海市浦东新区世纪大道2号", text(confirm, R.id.tv_address));
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_hint).getVisibility());
        assertEquals("王五", addresseeOf(submit(confirm)));
    }

    /** The confirmation as the product page opens it, once it shows the purchase. */
    private static ConfirmOrderActivity open(String prepareId) throws Exception {
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("prepareId", prepareId).putExtra("areaCode", "generalArea")).setup().get();
        // The order button being found marks that the screen has finished loading the purchase.
        TestStore.idleUntil(() -> confirm.findViewById(R.id.btn_order) != null);
        return confirm;
    }

    /** Submits the order: the order detail the confirmation opens for it once the order is made, and its orderId. */
    private static String submit(ConfirmOrderActivity confirm) throws Exception {
        confirm.findViewById(R.id.btn_order).performClick();
        // The one-element array lets the lambda keep the intent it pops. Popping inside the wait
        // leaves that intent available for the checks that follow.
        Intent[] detail = new Intent[1];
        TestStore.idleUntil(() -> (detail[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        assertEquals(OrderDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        assertTrue(confirm.isFinishing());
        // The order id travels in the "orderID" extra of the order detail intent.
        return detail[0].getStringExtra("orderID");
    }

    private static String addresseeOf(String orderId) throws Exception {
        // Reads the order's mailingAddress name from the server, so the check covers what was
        // stored rather than what was shown.
        return TestStore.call(server, "order/order/queryorderdetails", "{orderId:'" + orderId + "'}")
                .getAsJsonObject("mailingAddress").get("name").getAsString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
