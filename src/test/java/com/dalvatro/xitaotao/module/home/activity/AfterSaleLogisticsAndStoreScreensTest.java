/*
 * Covers screens whose content comes from the app itself, so no server is started. Each test
 * builds an activity and checks its centred toolbar title and the size of its lists. Where a
 * screen leads on, the test follows the click by building the next activity from the intent
 * Robolectric captured. The helpers read that captured intent, count a list's data rows without
 * its headers and footers, and fetch the toolbar title.
 */
package com.dalvatro.xitaotao.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.altavik.basecommon.widget.CustomToolbar;
import com.dalvatro.xitaotao.module.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that show fixed content: after-sale, order tracking and the physical store. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleLogisticsAndStoreScreensTest {

    @Test
    public void afterSaleLeadsFromTheRequestToTheCourierForm() {
        AfterSaleDetailActivity detail = Robolectric.buildActivity(AfterSaleDetailActivity.class).setup().get();
        assertEquals("退货退款", title(detail));
        // The after-sale detail shows five fixed rows in its RecyclerView.
        assertEquals(5, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        detail.findViewById(R.id.btn_go).performClick();

        // Building the next screen from the captured intent carries over any extras the previous
        // screen put in it.
        EditAfterSaleActivity edit = Robolectric.buildActivity(EditAfterSaleActivity.class, next(detail, EditAfterSaleActivity.class))
                .setup().get();
        assertEquals("退款退货", title(edit));
        ((EditText) edit.findViewById(R.id.et_content)).setText("质量问题");
        // The counter shows typed characters over the limit of 100. "质量问题" is four characters,
        // hence "4/100".
        assertEquals("4/100", ((TextView) edit.findViewById(R.id.tv_content_num)).getText().toString());
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        edit.findViewById(R.id.btn_go).performClick();

        EditEmsInfoActivity ems = Robolectric.buildActivity(EditEmsInfoActivity.class, next(edit, EditEmsInfoActivity.class))
                .setup().get();
        assertEquals("填写快递信息", title(ems));
        // With nothing entered in the courier form, the save button is drawn at 0.4 alpha. The
        // check allows a tolerance of 0.001.
        assertEquals(0.4f, ems.findViewById(R.id.btn_save).getAlpha(), 0.001f);
    }

    @Test
    public void orderTrackingListsTenRows() {
        OrderLogisticsActivity tracking = Robolectric.buildActivity(OrderLogisticsActivity.class).setup().get();
        assertEquals("订单跟踪", title(tracking));
        // rows takes off header and footer views, so the 10 here counts only data rows.
        assertEquals(10, rows(tracking.findViewById(R.id.listView)));

        OrderAfterLogisticsActivity afterSale = Robolectric.buildActivity(OrderAfterLogisticsActivity.class).setup().get();
        assertEquals("订单跟踪", title(afterSale));
        assertEquals(10, rows(afterSale.findViewById(R.id.listView)));
        // The after-sale tracking screen has a second list, list_after, which must also hold 10
        // data rows.
        assertEquals(10, rows(afterSale.findViewById(R.id.list_after)));
    }

    @Test
    public void physicalStoreOpensItsDetail() {
        PhysicalStoreActivity store = Robolectric.buildActivity(PhysicalStoreActivity.class).setup().get();
        RecyclerView list = store.findViewById(R.id.listView);
        // The main looper is idled so that pending layout runs. Without it, getChildAt(0) would
        // have no row to click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();

        PhysicalStoreListDetailActivity detail = Robolectric.buildActivity(PhysicalStoreListDetailActivity.class,
                next(store, PhysicalStoreListDetailActivity.class)).setup().get();
        RecyclerView pictures = detail.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, pictures.getAdapter().getItemCount());
        // The first picture row's first child is a TextView holding the store name.
        assertEquals("喜淘淘实体店", ((TextView) ((android.view.ViewGroup) pictures.getChildAt(0)).getChildAt(0)).getText().toString());
        detail.findViewById(R.id.back).performClick();
        // The back button finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    /** The screen the activity started, which must be of the class. */
    private static Intent next(Activity activity, Class<? extends Activity> screen) {
        // Pops the oldest recorded start and fails if it targets another class. The intent is
        // returned so the caller can build that screen with its extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int rows(ListView list) {
        // When headers or footers are present, a ListView's adapter counts them too. For example,
        // 10 data rows plus one header give 11, and 11 − 1 − 0 = 10.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String title(Activity activity) {
        // The toolbar is a CustomToolbar, and its CENTER TextView holds the title.
        return ((CustomToolbar) activity.findViewById(R.id.toolbar_title)).getTextView(CustomToolbar.CENTER).getText().toString();
    }
}
