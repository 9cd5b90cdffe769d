/*
 * Builds each bank screen from its own bare intent, with no store server. On the first step, the
 * rules mark must open a dialog and the next button must start the card form, checked by the
 * started component's class name. The result page, given a bank name extra, must show its confirm
 * button.
 */
package com.dalvatro.xitatao.module.my.activity.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalvatro.xitatao.module.my.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The add-card first step (its rules, then the card form) and the result page, each from its own intent. */
@RunWith(RobolectricTestRunner.class)
public class BankScreensTest {

    @Test
    public void addCardShowsTheRulesAndOpensTheCardFormAndTheResultPageShows() {
        AddBankFristActivity first = Robolectric.buildActivity(AddBankFristActivity.class, new Intent()).setup().get();
        first.findViewById(R.id.iv_mark).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        first.findViewById(R.id.btn_next).performClick();
        assertEquals(EditBankInfoActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        BankResultActivity result = Robolectric.buildActivity(BankResultActivity.class,
                new Intent().putExtra("name", "招商银行")).setup().get();
        // isShown also needs every ancestor to be visible, not just the button.
        assertTrue(result.findViewById(R.id.tv_confirm).isShown());
    }
}
