/*
 * Runs cash-out end to end against a store server started once for the class. A signed-in account
 * is credited 500, and the form is opened from the account details screen and filled in. Amounts
 * are then tried so that the local checks come before the server-side one. After a 300
 * application, the details screen is cycled through its lifecycle so its balance reloads. The
 * records screen is then opened from it and its first row is read.
 */
package com.dalvatro.xitatao.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Cash-out: an amount not a multiple of 100, too long for a number or over the balance refused, one applied for, then in the records. */
@RunWith(RobolectricTestRunner.class)
public class CashoutActivityTest {
    private static final String PHONE = "13800000171";
    /**
     * Shared by the whole class: started before the first test and stopped after the last.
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
    public void appliesForACashOutAndSeesItInTheRecords() throws Exception {
        TestStore.signIn(server, PHONE);
        // Gives the store account 500, the balance the server-side check compares against.
        server.credit(PHONE, new BigDecimal("500"));
        ActivityController<AccountDetailsActivity> details = Robolectric.buildActivity(AccountDetailsActivity.class,
                new Intent().putExtra("balance", "500.00")).setup();
        details.get().findViewById(R.id.tv_cashout).performClick();
        // The form is built from the very intent the details screen started, so it receives
        // whatever extras that screen passes.
        final CashoutActivity form = Robolectric.buildActivity(CashoutActivity.class,
                shadowOf(details.get()).getNextStartedActivity()).setup().get();
        type(form, R.id.et_bank_name, "招商银行");
        type(form, R.id.et_card_number, "6225880112345678");
        type(form, R.id.et_user_name, "王小明");
        type(form, R.id.et_id_number, "11010119900307123x");
        type(form, R.id.et_phone, PHONE);

        type(form, R.id.et_amount, "250");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入100的整数倍", ShadowToast.getTextOfLatestToast());
        // 12345678900 divides evenly by 100 (123456789) yet exceeds the int maximum of 2147483647,
        // and it still gets the multiple-of-100 message.
        type(form, R.id.et_amount, "12345678900");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入100的整数倍", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_amount, "600");
        // The over-limit warning shows on typing alone, before any submit, since 600 is over the
        // 500 credited.
        assertEquals("提现金额超限", ((TextView) form.findViewById(R.id.tv_warning)).getText().toString());
        form.findViewById(R.id.tv_submit).performClick();
        // 600 is a multiple of 100, so it passes the local check; the refusal comes from the store
        // and the form stays open.
        TestStore.idleUntil(() -> ShadowToast.showedToast("提现金额超过可用余额"));
        assertFalse(form.isFinishing());

        type(form, R.id.et_amount, "300");
        form.findViewById(R.id.tv_submit).performClick();
        TestStore.idleUntil(form::isFinishing);
        assertTrue(ShadowToast.showedToast("提现申请已提交，请等待审核"));

        // Stopping and restarting the details screen should make it read the balance again: 500 −
        // 300 = 200.
        details.pause().stop().restart().start().resume();
        final TextView balance = details.get().findViewById(R.id.tv_price);
        TestStore.idleUntil(() -> "¥ 200.00".equals(balance.getText().toString()));

        details.get().findViewById(R.id.tv_cashout_look).performClick();
        CashoutRecordActivity records = Robolectric.buildActivity(CashoutRecordActivity.class,
                shadowOf(details.get()).getNextStartedActivity()).setup().get();
        final ListView list = records.findViewById(R.id.listView);
        // The wait requires the first child to carry a title view, so a row without one cannot end
        // it early.
        TestStore.idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_title) != null);
        View row = list.getChildAt(0);
        assertEquals("招商银行(储蓄卡6225880112345678)", text(row, R.id.tv_title));
        assertEquals("-¥300.00", text(row, R.id.tv_price));
        assertEquals("申请中", text(row, R.id.tv_status));
    }

    /**
     * setText fires the field's text watchers just as typing would, which the warning check relies
     * on.
     */
    private static void type(CashoutActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
