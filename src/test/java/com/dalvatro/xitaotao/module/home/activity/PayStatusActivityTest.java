/*
 * Runs PayStatusActivity for a fresh unpaid order and follows it through the store's answers. The
 * test first waits for the recommended goods grid and for a logged reply with WAITEPAY, then
 * checks the waiting state. It then marks the order paid on the server and advances the main
 * looper's clock so the screen checks again and switches to its success state.
 */
package com.dalvatro.xitaotao.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.altavik.basecommon.common.model.GoodsBean;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.module.home.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The pay status: it asks the store for the order's state until the order is paid, then says so. */
@RunWith(RobolectricTestRunner.class)
public class PayStatusActivityTest {
    /**
     * Started once for the class and stopped after its last test.
     */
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
    public void pollsTheOrderUntilItIsPaidAndReportsIt() throws Exception {
        TestStore.signIn(server, "13800000031");
        String orderId = TestStore.order(server, "g1", 1);
        PayStatusActivity status = Robolectric.buildActivity(PayStatusActivity.class,
                new Intent().putExtra("orderID", orderId).putExtra("type", "generalArea")).setup().get();
        GridView recommended = status.findViewById(R.id.listView);
        TestStore.idleUntil(() -> "[新疆红枣 500g, 智利车厘子 2斤, 海南贵妃芒 5斤]".equals(names(recommended)));
        // The first check finds the order unpaid.
        TestStore.idleUntil(() -> ShadowLog.getLogsForTag("返回数据").stream()
                .anyMatch(log -> log.msg.contains("\"orderStatus\":\"WAITEPAY\"")));
        // While the order is unpaid, the text says the result is being confirmed and btn_zhuan
        // stays GONE.
        assertEquals("支付结果确认中...", text(status, R.id.tv_pay_wait));
        assertEquals(View.GONE, status.findViewById(R.id.btn_zhuan).getVisibility());

        server.markPaid(orderId);
        // Advances the paused main looper's clock by 3 seconds, so work the screen posted with a
        // delay within that span runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestStore.idleUntil(() -> "支付成功".equals(text(status, R.id.tv_pay_wait)));
        assertEquals(View.VISIBLE, status.findViewById(R.id.btn_home).getVisibility());
        // Once paid, btn_home and btn_zhuan both become visible, and btn_zhuan reads 我的订单.
        assertEquals(View.VISIBLE, status.findViewById(R.id.btn_zhuan).getVisibility());
        assertEquals("我的订单", text(status, R.id.btn_zhuan));
    }

    /** The names of the goods the grid holds. */
    private static String names(GridView grid) {
        // Items that are not GoodsBean are skipped. The list's toString gives the "[a, b, c]" form
        // the test compares against, so the adapter's order matters.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) instanceof GoodsBean) {
                names.add(((GoodsBean) grid.getAdapter().getItem(i)).getName());
            }
        }
        return names.toString();
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
