/*
 * Checks the order list screens against a store server started once for the class. Each test signs
 * in its own phone number, so its orders stay apart. Orders are created and paid directly in the
 * store before the screen is built. The list on each view-pager page is reached through its
 * fragment once that fragment has a view. Clicks are judged by the intent they start: its action,
 * its orderID extra, and whether the package manager resolves it.
 */
package com.dalvatro.xitatao.module.my.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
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

import java.time.Duration;

/** The order lists of the My tab: orders by state, transfers, self-pickups, after-sales. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {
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
    public void ordersListByStateAPageAtATimeAndAnUnpaidOneCountsDownAndOpensItsDetail() throws Exception {
        TestStore.signIn(server, "13800000201");
        // The paid order is made first and 21 unpaid ones follow, 22 in all. The newest, unpaid,
        // is expected at the top and the paid one last.
        server.markPaid(TestStore.order(server, "g1", 1));
        String newest = null;
        for (int i = 0; i < 21; i++) {
            newest = TestStore.order(server, "g1", 1);
        }
        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ListView all = page(screen, 0);
        // The first page holds 20 of the 22 orders.
        TestStore.idleUntil(() -> rows(all) == 20);
        assertEquals("待支付", text(all.getChildAt(0), R.id.tv_status));
        // Selecting row 19, the last of the first page, should load the next page and bring the
        // count to 22.
        all.setSelection(19);
        TestStore.idleUntil(() -> rows(all) == 22);
        all.setSelection(21);
        TestStore.idleUntil(() -> all.getLastVisiblePosition() >= 21);
        // getChildAt counts from the first visible row, so position 21 is offset by
        // getFirstVisiblePosition.
        assertEquals("已支付", text(all.getChildAt(21 - all.getFirstVisiblePosition()), R.id.tv_status));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        ListView paid = page(screen, 2);
        TestStore.idleUntil(() -> rows(paid) == 1);
        assertEquals("已支付", text(paid.getChildAt(0), R.id.tv_status));

        all.setSelection(0);
        TestStore.idleUntil(() -> all.getFirstVisiblePosition() == 0 && all.getChildCount() > 0);
        String before = text(all.getChildAt(0), R.id.tv_logistics_status);
        // Moves the main looper two seconds ahead; the top unpaid order's countdown text must
        // change in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(before, text(all.getChildAt(0), R.id.tv_logistics_status));
        all.getChildAt(0).findViewById(R.id.rl_order_info).performClick();
        // The top row is the newest order, so its id is the one the detail intent must carry.
        assertDetail(screen, "com.dalvatro.xitaotao.orderDetail", newest);
    }

    @Test
    public void transfersListAndOpenTheTransferAndSelfPickupScreens() throws Exception {
        TestStore.signIn(server, "13800000202");
        // Goods h6 with quantity 3 make the transfer row, shown as 3 remaining; the unpaid g1
        // order must not be listed.
        String resale = TestStore.order(server, "h6", 3);
        server.markPaid(resale);
        TestStore.order(server, "g1", 1);
        GoodsZhuanActivity screen = Robolectric.buildActivity(GoodsZhuanActivity.class).setup().get();
        ListView all = page(screen, 0);
        TestStore.idleUntil(() -> rows(all) == 1 && all.getChildCount() > 0);
        View row = all.getChildAt(0);
        assertEquals("转手准备", text(row, R.id.tv_status));
        assertEquals("海南贵妃芒 5斤", text(row, R.id.tv_goods_name));
        assertEquals("剩余:3", text(row, R.id.tv_count3));
        row.findViewById(R.id.tv_transfer).performClick();
        // Transfer and self-pickup open the same action and differ only by the type extra: 0 and
        // 1.
        assertEquals(0, assertDetail(screen, "com.dalvatro.xitaotao.OrderEditZhuan", resale).getIntExtra("type", -1));
        row.findViewById(R.id.tv_self_pickup).performClick();
        assertEquals(1, assertDetail(screen, "com.dalvatro.xitaotao.OrderEditZhuan", resale).getIntExtra("type", -1));
    }

    @Test
    public void selfPickupsList() throws Exception {
        TestStore.signIn(server, "13800000203");
        String pickup = TestStore.order(server, "h7", 2);
        server.markPaid(pickup);
        // This paid g1 order must be left out, so the list holds only the h7 pickup.
        server.markPaid(TestStore.order(server, "g1", 1));
        GoodsMentionActivity screen = Robolectric.buildActivity(GoodsMentionActivity.class).setup().get();
        ListView all = page(screen, 0);
        TestStore.idleUntil(() -> rows(all) == 1 && all.getChildCount() > 0);
        assertEquals("自提数量：2", text(all.getChildAt(0), R.id.tv_mention_num));
        all.getChildAt(0).performClick();
        assertDetail(screen, "com.dalvatro.xitaotao.orderDetail", pickup);
    }

    @Test
    public void afterSaleTabsList() throws Exception {
        TestStore.signIn(server, "13800000204");
        OrderAfterSaleActivity screen = Robolectric.buildActivity(OrderAfterSaleActivity.class).setup().get();
        // Each of the three tabs is selected in turn so its page loads, and each is expected to
        // hold 2 rows though this account created no orders.
        for (int i = 0; i < 3; i++) {
            ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(i);
            ListView list = page(screen, i);
            TestStore.idleUntil(() -> rows(list) == 2 && list.getChildCount() > 0);
        }
        ListView list = page(screen, 2);
        // Passes the real row view and its id, so a listener reading either sees real values.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.dalvatro.xitaotao.afterSaleDetail", opened.getAction());
        assertTrue(screen.getPackageManager().resolveActivity(opened, 0) != null);
    }

    /** The page's list of the screen's view pager. */
    private static ListView page(Activity screen, int index) throws Exception {
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) ((ViewPager) screen.findViewById(R.id.viewpager)).getAdapter();
        // The page's fragment has no view until the pager has added it, so the lookup waits for
        // one.
        TestStore.idleUntil(() -> pages.getItem(index).getView() != null);
        return (ListView) pages.getItem(index).getView().findViewById(R.id.lv_order);
    }

    private static int rows(ListView list) {
        // A null adapter counts as 0. Otherwise the wrapped adapter is counted, so header and
        // footer views are left out.
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * Returns the started intent so callers can check extras beyond the order id.
     */
    private static Intent assertDetail(Activity screen, String action, String orderId) {
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(action, opened.getAction());
        assertEquals(orderId, opened.getStringExtra("orderID"));
        assertTrue(screen.getPackageManager().resolveActivity(opened, 0) != null);
        return opened;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
