/*
 * Opens screens that fill themselves without any store server and checks the rows, counters and
 * popups they build. The looper waits only let list views lay out their children. The pick helper
 * opens a filter's popup and finds it as the application's latest popup window. It compares the
 * item names, clicks one, and expects a toast of that name and a closed popup. The rows helper
 * counts adapter items minus header and footer views.
 */
package com.dalvatro.xitatao.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.activity.setting.FeedBackActivity;
import com.dalvatro.xitatao.module.my.bean.PopBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens with no server behind them show what their code shows: recharge, balance, profit, footprint, feedback. */
@RunWith(RobolectricTestRunner.class)
public class PlaceholderScreensTest {

    @Test
    public void rechargeMarksAnAmountUnderTheMinimumAndListsItsRecords() throws Exception {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, new Intent()).setup().get();
        EditText price = recharge.findViewById(R.id.et_price);
        View mark = recharge.findViewById(R.id.tv_mark);
        // 50 is below the minimum, so the mark shows; 200 hides it again, which proves the mark
        // follows every change both ways.
        price.setText("50");
        assertEquals(View.VISIBLE, mark.getVisibility());
        price.setText("200");
        assertEquals(View.GONE, mark.getVisibility());
        recharge.findViewById(R.id.iv_clear).performClick();
        assertEquals("", price.getText().toString());
        assertEquals(3, rows(recharge.findViewById(R.id.listView)));

        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class, new Intent()).setup().get();
        final ListView list = records.findViewById(R.id.listView);
        // Record rows appear only after layout on the looper, so the wait is for a first child
        // that has its title view.
        TestStore.idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_title) != null);
        assertEquals(3, rows(list));
        assertEquals("余额充值", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void balanceDetailListsItsEntries() throws Exception {
        MyBalanceAvtivity balance = Robolectric.buildActivity(MyBalanceAvtivity.class,
                new Intent().putExtra("balanceType", "balance")).setup().get();
        assertEquals("余额", ((TextView) balance.findViewById(R.id.header_text2)).getText().toString());
        final RecyclerView list = balance.findViewById(R.id.recyclerView);
        // The adapter count is there at once, but the RecyclerView has no children until it is
        // laid out, hence the wait below.
        assertEquals(7, list.getAdapter().getItemCount());
        TestStore.idleUntil(() -> list.getChildCount() > 0);
        assertEquals("体现回退", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void profitPicksAKindAndAPeriodFromItsPopups() {
        MyProfitAvtivity profit = Robolectric.buildActivity(MyProfitAvtivity.class, new Intent()).setup().get();
        assertEquals(3, rows(profit.findViewById(R.id.lv_profit)));
        // Position 1 of the kind popup and position 4 of the period popup; each expected toast is
        // the name at that index in the comma list.
        pick(profit.findViewById(R.id.tv_profit_type), "粉丝收益,转手收益,淘券收益,积分收益", 1);
        pick(profit.findViewById(R.id.tv_period), "最近1个月,最近3个月,最近6个月,最近9个月,最近1年,最近2年,最近3年", 4);
    }

    @Test
    public void footprintShowsItsRows() {
        MyFootPrintActivity footprint = Robolectric.buildActivity(MyFootPrintActivity.class, new Intent()).setup().get();
        assertEquals(3, rows(footprint.findViewById(R.id.listView)));
    }

    @Test
    public void feedbackCountsWhatIsTypedAndOffersAPictureSlot() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, new Intent()).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("很好用");
        assertEquals("3/100", ((TextView) feedback.findViewById(R.id.tv_content_num)).getText().toString());
        assertEquals(1, ((RecyclerView) feedback.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Opens the filter's popup, checks its items, picks one: shown as a toast, the popup closed. */
    private static void pick(View filter, String names, int position) {
        filter.performClick();
        // The click has just shown this popup, so it is the latest popup window in the
        // application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_popu);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows(list); i++) {
            // Each adapter item is a PopBean, and the names are joined with commas so the whole
            // list is compared in one assertion.
            shown.append(i > 0 ? "," : "").append(((PopBean) list.getAdapter().getItem(i)).getName());
        }
        assertEquals(names, shown.toString());
        // A null view with position and id equal means the item listener can only go by the index.
        list.performItemClick(null, position, position);
        // split(",")[position] is the clicked name; for example, position 1 of the kind list is
        // its second name.
        assertEquals(names.split(",")[position], ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    /** The rows of a list, without its headers and footers. */
    private static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A list with headers or footers counts them in its adapter, so they are subtracted: 3
        // items plus one footer give a count of 4, and 3 is returned.
        return adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
