/*
 * Checks OrderEditZhuanActivity, which splits a paid order between resale and self-pickup, against
 * the server that TestStore starts once for the class. The single test orders three of h6 and
 * marks the order paid on the server. It then opens the screen with type 0 to resell two and with
 * type 1 to take the last one, each time through submit(). Finally it reads the order back from
 * the store to check the split.
 */
package com.dalvatro.xitaotao.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitatao.module.my.activity.order.GoodsMentionActivity;
import com.dalvatro.xitatao.module.my.activity.order.GoodsZhuanActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A paid TaoTao order waiting for resale: part of it handed on to resale (转手), part taken for self-pickup. */
@RunWith(RobolectricTestRunner.class)
public class OrderEditZhuanActivityTest {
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
    public void resellsPartOfTheOrderAndTakesPartForSelfPickup() throws Exception {
        TestStore.signIn(server, "13800000041");
        String orderId = TestStore.order(server, "h6", 3);
        // The order is made paid directly on the server rather than through a pay screen.
        server.markPaid(orderId);

        // With nothing handed on yet, all three units are surplus, and the hint offers up to 3.
        OrderEditZhuanActivity zhuan = open(orderId, 0);
        assertEquals("转手准备", text(zhuan, R.id.tv_order_zhuan_status));
        assertTrue(text(zhuan, R.id.tv_order_zhuan_status_mark).startsWith("可转手："));
        assertEquals("海南贵妃芒 5斤", text(zhuan, R.id.tv_popu_title));
        assertEquals("3", text(zhuan, R.id.et_surplus));
        assertEquals("本次转手", text(zhuan, R.id.et_zhuan_hint));
        assertEquals("还可最多转3件", ((EditText) zhuan.findViewById(R.id.et_zhuan)).getHint().toString());
        // Reselling 2 of 3 leaves 1. The self-pickup screen below shows that 1 as its surplus and
        // as its limit.
        assertEquals(GoodsZhuanActivity.class.getName(), submit(zhuan, "2").getComponent().getClassName());

        // A new screen reads the order again; et_zhuan_read shows the 2 already handed on.
        OrderEditZhuanActivity mention = open(orderId, 1);
        assertEquals("2", text(mention, R.id.et_zhuan_read));
        assertEquals("1", text(mention, R.id.et_surplus));
        assertEquals("本次自提", text(mention, R.id.et_zhuan_hint));
        assertEquals("还可最多自提1件", ((EditText) mention.findViewById(R.id.et_zhuan)).getHint().toString());
        assertEquals(GoodsMentionActivity.class.getName(), submit(mention, "1").getComponent().getClassName());

        // Worked numbers: 3 ordered, 2 to resale (preTurn) and 1 to self-pickup (selfMention)
        // leave 3 - 2 - 1 = 0 surplus.
        JsonObject order = TestStore.call(server, "order/order/queryorderdetails", "{orderId:'" + orderId + "'}");
        assertEquals(2, order.get("preTurn").getAsInt());
        assertEquals(1, order.get("selfMention").getAsInt());
        assertEquals(0, order.get("surplus").getAsInt());
    }

    /** The screen as the order detail's "转手" (type 0) or "自提" (type 1) opens it, once it shows the order. */
    private static OrderEditZhuanActivity open(String orderId, int type) throws Exception {
        // The type extra is an int, and 0 and 1 are the only values used here.
        OrderEditZhuanActivity screen = Robolectric.buildActivity(OrderEditZhuanActivity.class,
                new Intent().putExtra("orderID", orderId).putExtra("type", type)).setup().get();
        TestStore.idleUntil(() -> screen.findViewById(R.id.btn_go) != null);
        return screen;
    }

    /** Enters the quantity and confirms: the list the screen opens once the store took it. */
    private static Intent submit(OrderEditZhuanActivity screen, String quantity) throws Exception {
        ((EditText) screen.findViewById(R.id.et_zhuan)).setText(quantity);
        screen.findViewById(R.id.btn_go).performClick();
        Intent[] opened = new Intent[1];
        // The wait ends when the screen has started another one. That intent is returned so the
        // caller can check which list opened.
        TestStore.idleUntil(() -> (opened[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // The edit screen must be finishing once it has opened the list.
        assertTrue(screen.isFinishing());
        return opened[0];
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if there
     * is no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
