/*
 * Checks the TaoTao and TaoPi cycle screens against the test store server. Each screen has a title
 * strip above a ViewPager that holds one fragment per cycle. page waits until the pager sits on a
 * given index, the strip shows the expected titles with statuses, and that page lists the expected
 * goods. It then matches the page's countdown text. TaoPi is moved to its second cycle by tapping
 * that title in the strip.
 */
package com.dalvatro.xitaotao.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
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

import java.util.ArrayList;
import java.util.List;

/** The TaoTao and TaoPi lists: a title per sales cycle (running or coming), its goods and its countdown. */
@RunWith(RobolectricTestRunner.class)
public class CycleListsTest {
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
    public void taoTaoShowsItsRunningCycleCountingToTheEnd() throws Exception {
        TaoTaoActivity taoTao = Robolectric.buildActivity(TaoTaoActivity.class).setup().get();
        page(taoTao, 0, "[淘淘第1期 正在进行]", "[智利车厘子 2斤, 海南贵妃芒 5斤]", "距结束 ");
    }

    @Test
    public void taoPiShowsARunningAndAComingCycle() throws Exception {
        TaoPiActivity taoPi = Robolectric.buildActivity(TaoPiActivity.class).setup().get();
        String titles = "[淘批第1期 正在进行, 淘批第2期 准备中]";
        page(taoPi, 0, titles, "[赣南脐橙 10斤]", "距结束 ");
        RecyclerView strip = taoPi.findViewById(R.id.recyclerView);
        // Tapping the second title must move the pager to page 1, which the following wait
        // requires.
        strip.getChildAt(1).findViewById(R.id.ll_layout).performClick();
        page(taoPi, 1, titles, "[烟台红富士苹果 10斤]", "距开始 ");
    }

    /** Waits until the screen's title strip and its page show what is given; the countdown shows the day left. */
    private static void page(final FragmentActivity screen, final int index, final String titles, final String goods,
            String countdown) throws Exception {
        final ViewPager pager = screen.findViewById(R.id.viewpager);
        final RecyclerView strip = screen.findViewById(R.id.recyclerView);
        // One wait over all three conditions keeps the checks from running before any one of them
        // is ready.
        TestStore.idleUntil(() -> pager.getCurrentItem() == index && titles.equals(titles(strip))
                && goods.equals(goods(screen, index)));
        // Relies on the fragment manager listing the pages in pager order, so that the fragment at
        // index is the page being checked.
        Fragment page = screen.getSupportFragmentManager().getFragments().get(index);
        String timer = ((TextView) page.getView().findViewById(R.id.tv_timer)).getText().toString();
        // The pattern asks for the given prefix, zero days, 23 hours and any minutes and seconds,
        // for example "距结束 00天23:41:07". The timer text is the failure message.
        assertTrue(timer, timer.matches(countdown + "00天23:\\d\\d:\\d\\d"));
    }

    private static String titles(RecyclerView strip) {
        List<String> titles = new ArrayList<>();
        // Only rows currently laid out are read, so a title scrolled beyond the strip would not be
        // counted.
        for (int i = 0; i < strip.getChildCount(); i++) {
            View row = strip.getChildAt(i);
            titles.add(((TextView) row.findViewById(R.id.tv_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_status)).getText());
        }
        return titles.toString();
    }

    private static String goods(FragmentActivity screen, int index) {
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        // Returns an empty string while the page fragment or its view does not exist yet. This
        // keeps the wait going instead of failing on a null.
        if (pages.size() <= index || pages.get(index).getView() == null) {
            return "";
        }
        // Reuses SearchActivityTest.names on the page's listView, so the format matches the
        // expected "[a, b]" text.
        return SearchActivityTest.names((ViewGroup) pages.get(index).getView().findViewById(R.id.listView)).toString();
    }
}
