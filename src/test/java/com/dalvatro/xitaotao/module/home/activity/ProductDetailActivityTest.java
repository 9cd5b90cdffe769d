/*
 * Walks ProductDetailActivity for product h1 as a signed-in user. It waits for the page to load,
 * opens the spec popup, and picks one item in each of its two spec rows through choose(). The
 * first combination reports zero stock, so buying is refused with a toast and nothing is started.
 * Switching the second row to its first item gives stock and a price, and buying then opens
 * ConfirmOrderActivity and closes the popup.
 */
package com.dalvatro.xitaotao.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.module.home.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The product page: the product, a spec out of stock refused, a spec in stock set aside for the order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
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
    public void showsAProductRefusesASpecOutOfStockAndOrdersOneInStock() throws Exception {
        TestStore.signIn(server, "13800000001");
        final ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("id", "h1")).setup().get();
        // The page's own views sit inside the base layout's base_content, and the title is looked
        // up there once it has loaded.
        final View content = page.findViewById(com.altavik.basecommon.R.id.base_content);
        TestStore.idleUntil(() -> content.findViewById(R.id.tv_title) != null);
        assertEquals("阳光玫瑰葡萄 精品", text(content.findViewById(R.id.tv_title)));
        assertEquals("¥49.9", text(page.findViewById(R.id.tv_price)));

        // Tapping rl_select shows the spec popup as a Dialog, taken at once as the latest one. Its
        // rows fill in later, so the wait is for both rows.
        page.findViewById(R.id.rl_select).performClick();
        final Dialog popup = ShadowDialog.getLatestDialog();
        final RecyclerView specs = popup.findViewById(R.id.popu_select_list);
        TestStore.idleUntil(() -> specs.getChildCount() == 2);
        // Item 1 of row 0 with item 1 of row 1 is the combination with no stock.
        choose(specs, 0, 1);
        choose(specs, 1, 1);
        TestStore.idleUntil(() -> "库存0件".equals(text(popup.findViewById(R.id.tv_popu_total))));
        // The page's spec line lists the chosen item of each row joined by ';', followed by the
        // count.
        assertEquals("已选 5斤装;礼盒装 ×1", text(page.findViewById(R.id.tv_specs)));
        popup.findViewById(R.id.btn_buy).performClick();
        // The refusal happens at once: the toast is there without waiting, and no screen has been
        // started.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        // Only the second row changes; the first row keeps item 1.
        choose(specs, 1, 0);
        TestStore.idleUntil(() -> "库存10件".equals(text(popup.findViewById(R.id.tv_popu_total))));
        assertEquals("¥109.9", text(popup.findViewById(R.id.tv_popu_price)));
        popup.findViewById(R.id.btn_buy).performClick();
        final Intent[] opened = new Intent[1];
        TestStore.idleUntil(() -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(ConfirmOrderActivity.class.getName(), opened[0].getComponent().getClassName());
        // The prepareId value is not fixed by the test; it only has to be non-empty.
        assertFalse(opened[0].getStringExtra("prepareId").isEmpty());
        assertEquals("generalArea", opened[0].getStringExtra("areaCode"));
        assertFalse(popup.isShowing());
    }

    /** Taps the item of the spec row. */
    private static void choose(RecyclerView specs, int spec, int item) throws Exception {
        // Waits for the row to exist, then taps the item-th child of the row's flowlayout. An
        // index past the row's children gives null and the tap throws.
        TestStore.idleUntil(() -> specs.getChildCount() > spec);
        ((ViewGroup) specs.getChildAt(spec).findViewById(R.id.flowlayout)).getChildAt(item).performClick();
    }

    /**
     * Takes Object so any findViewById result can be passed without a cast at the call site;
     * anything but a TextView fails the cast.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
