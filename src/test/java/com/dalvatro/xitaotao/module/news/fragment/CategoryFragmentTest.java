/*
 * Hosts CategoryFragment in a bare FragmentActivity and drives it against the server that
 * TestStore starts for the class. The left list holds categories and the right list holds the
 * chosen category's sub-categories. The test switches between categories, opens a sub-category's
 * TypeListActivity and a product from it. Finally it opens a sub-category without goods and checks
 * that its empty page is visible. All waiting goes through until(), which idles the main looper;
 * waitFor() and waitForView() build on it and assert after it returns.
 */
package com.dalvatro.xitaotao.module.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.module.news.R;
import com.dalvatro.xitaotao.module.news.activity.TypeListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The category tab against the stand-in store: categories, the chosen one's sub-categories, their goods, a product,
 * and the empty page of a sub-category with none.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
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
    public void choosesACategoryThenOpensItsGoodsAndAProduct() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views are in the host's content frame
        // when the call returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CategoryFragment()).commitNow();
        View tab = host.findViewById(android.R.id.content);

        final RecyclerView left = waitForView(tab, R.id.list_left);
        final RecyclerView right = waitForView(tab, R.id.list_right);
        // On first load the first category is the chosen one, so the right list shows its
        // sub-categories.
        waitFor("[生鲜水果, 家居日用]", left);
        waitFor("[葡萄, 干果]", right);

        left.getChildAt(1).performClick();
        // Switching to the second category and back checks that the right list is replaced each
        // time, not added to.
        waitFor("[纸品湿巾, 清洁用品, 收纳整理]", right);
        left.getChildAt(0).performClick();
        waitFor("[葡萄, 干果]", right);

        right.getChildAt(0).performClick();
        // The tap starts TypeListActivity at once, with the sub-category id as an extra.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(TypeListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("0101", opened.getStringExtra("id"));

        // The list screen is built from the captured intent, so it gets exactly the extras the
        // fragment sent.
        TypeListActivity list = Robolectric.buildActivity(TypeListActivity.class, opened).setup().get();
        View grid = waitForView(list.findViewById(android.R.id.content), R.id.ll_goods_item);
        assertEquals("阳光玫瑰葡萄 2斤装", ((TextView) grid.findViewById(R.id.tv_name)).getText().toString());
        grid.performClick();
        Intent product = shadowOf(list).getNextStartedActivity();
        // The product screen is opened by an action string rather than a class, so only the action
        // and the id are checked.
        assertEquals("com.dalvatro.xitaotao.productDetail", product.getAction());
        assertEquals("g1", product.getStringExtra("id"));

        // A sub-category with no goods: its empty page, laid out where the goods would be.
        left.getChildAt(1).performClick();
        waitFor("[纸品湿巾, 清洁用品, 收纳整理]", right);
        // In the second category, the second sub-category is the one with no goods.
        right.getChildAt(1).performClick();
        TypeListActivity empty = Robolectric.buildActivity(TypeListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // findViewsWithText adds to the list it is given, so matches build up across attempts; the
        // loop stops once the list holds any.
        final ArrayList<View> hint = new ArrayList<>();
        until(() -> {
            empty.getWindow().getDecorView().findViewsWithText(hint, "暂无搜索结果", View.FIND_VIEWS_WITH_TEXT);
            return !hint.isEmpty();
        });
        // Being shown and having a height above zero means the empty page is laid out, not merely
        // present in the tree.
        assertTrue(hint.get(0).isShown());
        assertTrue(hint.get(0).getHeight() > 0);
    }

    /** The titles a list shows. */
    private static String titles(RecyclerView list) {
        // Every child must hold a tv_title, or this line throws.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles.toString();
    }

    private static void waitFor(final String titles, final RecyclerView list) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return titles.equals(titles(list));
            }
        });
        // until() does not fail on timeout, so this assert is what turns a timeout into a failure,
        // showing the titles last seen.
        assertEquals(titles, titles(list));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T waitForView(final View root, final int id) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return root.findViewById(id) != null;
            }
        });
        // A timeout surfaces here with the view id in the message. The cast to T is unchecked, so
        // a wrong type fails where the caller stores the result.
        assertTrue("no view " + id, root.findViewById(id) != null);
        return (T) root.findViewById(id);
    }

    /** Runs the main looper (answers come back on it) until the condition holds or 20 s pass. */
    private static void until(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, 20000 ms from the call.
        long deadline = System.currentTimeMillis() + 20000;
        // The condition is checked before each idle, so one that already holds returns without
        // idling. On timeout the method simply returns.
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // The 10 ms pause gives other threads time to move on between idles.
            Thread.sleep(10);
        }
    }
}
