/*
 * Opens each area's goods screen and waits until its grid shows exactly the expected names in
 * order. It then taps the first item and checks that a product page is started with that item's
 * id. Each area is checked in turn against one test store server started for the class.
 */
package com.dalvatro.xitaotao.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.module.home.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods lists of the PuTao (general), SheTao (member) and Soure (points) areas, each opening a product. */
@RunWith(RobolectricTestRunner.class)
public class AreaGoodsListsTest {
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
    public void eachAreaListsItsGoodsAndOpensOne() throws Exception {
        // Names are compared as a List's toString, so both order and count must match. The last
        // argument is the id the first item must pass on.
        check(PuTaoActivity.class, "[阳光玫瑰葡萄 2斤装, 阳光玫瑰葡萄 精品, 巨峰葡萄 3斤]", "g1");
        check(SheTaoActivity.class, "[纯牛奶 250ml×24盒]", "h4");
        check(SoureActivity.class, "[东北五常大米 5kg, 山茶油 1L]", "h2");
    }

    private static void check(Class<? extends Activity> screen, final String names, String firstId) throws Exception {
        Activity list = Robolectric.buildActivity(screen).setup().get();
        final ViewGroup grid = list.findViewById(R.id.listView);
        // SearchActivityTest.names reads the goods names off the grid's children. The wait lasts
        // until the loaded list equals the expected text.
        TestStore.idleUntil(() -> names.equals(SearchActivityTest.names(grid).toString()));
        grid.getChildAt(0).findViewById(R.id.ll_goods_item).performClick();
        Intent product = shadowOf(list).getNextStartedActivity();
        // The screen's simple name is the failure message, so a failure shows which area broke.
        assertEquals(screen.getSimpleName(), ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(firstId, product.getStringExtra("id"));
    }
}
