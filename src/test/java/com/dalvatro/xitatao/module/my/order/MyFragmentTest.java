/*
 * Hosts the My tab fragment in a bare activity after signing a user in and crediting 250 to the
 * balance, then checks the header values and clicks every menu entry. Each click is checked with
 * assertOpened, which consumes the next started intent and checks both its screen and its position
 * extra, so each click must start a screen. The balance entry must also pass the formatted balance
 * on to the account details screen.
 */
package com.dalvatro.xitatao.module.my.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.activity.AccountDetailsActivity;
import com.dalvatro.xitatao.module.my.activity.MyFansActivity;
import com.dalvatro.xitatao.module.my.activity.order.GoodsMentionActivity;
import com.dalvatro.xitatao.module.my.activity.order.GoodsZhuanActivity;
import com.dalvatro.xitatao.module.my.activity.order.OrderAfterSaleActivity;
import com.dalvatro.xitatao.module.my.activity.order.OrderActivity;
import com.dalvatro.xitatao.module.my.activity.setting.CenterInfoActivity;
import com.dalvatro.xitatao.module.my.activity.setting.MyQrcodeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The My tab: the user's name and assets, and where each of its menus leads. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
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
    public void showsTheUserAndItsBalanceAndOpensItsMenus() throws Exception {
        TestStore.signIn(server, "13800000101");
        server.credit("13800000101", new BigDecimal("250"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist when the call returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyFragment.newInstance()).commitNow();
        View tab = host.findViewById(android.R.id.content);
        // The balance text and the four list entries are filled after setup, so the test waits for
        // both.
        TestStore.idleUntil(() -> "250.00".equals(text(tab, R.id.tv_balance)) && items(tab, R.id.rv_mine).getChildCount() == 4);
        assertEquals("用户0101", text(tab, R.id.tv_nick_name));
        assertEquals("0", text(tab, R.id.tv_taoticket));
        assertEquals("0", text(tab, R.id.tv_points));
        // Entry 1 of the list shows the same balance, formatted to two decimals.
        assertEquals("250.00", text(items(tab, R.id.rv_mine).getChildAt(1), R.id.tv_price));

        // Orders: its four states and the after-sale list, then the whole list; transfers and self-pickups likewise.
        for (int i = 0; i < 4; i++) {
            // Entries 0 to 3 open the order list at positions 1 to 4, while the more link opens
            // position 0, the whole list.
            items(tab.findViewById(R.id.msv_order), R.id.recyclerView).getChildAt(i).performClick();
            assertOpened(host, OrderActivity.class, i + 1);
        }
        // Entry 4 opens the after-sale list with no position extra, which reads as 0.
        items(tab.findViewById(R.id.msv_order), R.id.recyclerView).getChildAt(4).performClick();
        assertOpened(host, OrderAfterSaleActivity.class, 0);
        tab.findViewById(R.id.msv_order).findViewById(R.id.tv_product_more).performClick();
        assertOpened(host, OrderActivity.class, 0);
        // In the transfer and pickup blocks, each entry opens the position one above its index:
        // entry 2 opens 3 and entry 1 opens 2.
        items(tab.findViewById(R.id.msv_zhuan), R.id.recyclerView).getChildAt(2).performClick();
        assertOpened(host, GoodsZhuanActivity.class, 3);
        tab.findViewById(R.id.msv_zhuan).findViewById(R.id.tv_product_more).performClick();
        assertOpened(host, GoodsZhuanActivity.class, 0);
        items(tab.findViewById(R.id.msv_mention), R.id.recyclerView).getChildAt(1).performClick();
        assertOpened(host, GoodsMentionActivity.class, 2);
        tab.findViewById(R.id.msv_mention).findViewById(R.id.tv_product_more).performClick();
        assertOpened(host, GoodsMentionActivity.class, 0);

        // The list: self-pickups, the balance (carried along), the QR code, the fans; the avatar: the profile.
        RecyclerView mine = items(tab, R.id.rv_mine);
        mine.getChildAt(0).performClick();
        assertOpened(host, GoodsMentionActivity.class, 0);
        mine.getChildAt(1).performClick();
        assertEquals("250.00", assertOpened(host, AccountDetailsActivity.class, 0).getStringExtra("balance"));
        mine.getChildAt(2).performClick();
        assertOpened(host, MyQrcodeActivity.class, 0);
        mine.getChildAt(3).performClick();
        assertOpened(host, MyFansActivity.class, 0);
        tab.findViewById(R.id.iv_avatar).performClick();
        assertOpened(host, CenterInfoActivity.class, 0);
    }

    /**
     * Consumes the next started intent; if there is none, getComponent throws
     * NullPointerException. A missing position extra reads as 0.
     */
    private static Intent assertOpened(FragmentActivity host, Class<?> screen, int position) {
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(position, opened.getIntExtra("position", 0));
        return opened;
    }

    /**
     * Casts without checking the type; an absent view gives null.
     */
    private static RecyclerView items(View parent, int id) {
        return (RecyclerView) parent.findViewById(id);
    }

    private static String text(View parent, int id) {
        // Throws NullPointerException if no view has that id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
