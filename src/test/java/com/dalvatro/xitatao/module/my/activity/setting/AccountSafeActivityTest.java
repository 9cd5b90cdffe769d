/*
 * Drives the account-security flow end to end against a test store server that is started once for
 * the class. It signs a user in, reaches the profile through the main screen and opens the
 * security row. It then runs the phone check twice, once before the login password and once before
 * the pay password. Each password screen first gets a mismatched confirmation, which must be
 * refused, and then a matching one, which must save. The new pay password is then used to pay an
 * order from the balance, and the test waits until the store reports that order as paid.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.MainActivity;
import com.dalvatro.xitaotao.module.home.activity.OrderDetailActivity;
import com.dalvatro.xitaotao.module.home.activity.OrderDetailActivityTest;
import com.dalvatro.xitatao.module.my.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/**
 * Account security, reached from the launcher: the My tab's avatar, the profile's 账户安全 row. The phone checked by a
 * texted code, then a new login password and a new pay password (two that differ refused); the balance payment of
 * an order then takes the new pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {
    /**
     * The single account used throughout: it is signed in, phone-checked, sent codes, credited and
     * used to pay.
     */
    private static final String PHONE = "13800000131";
    /**
     * Shared by the class's tests; it is started before any of them runs and stopped after all
     * have finished.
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
    public void setsANewLoginPasswordAndANewPayPassword() throws Exception {
        TestStore.signIn(server, PHONE);
        CenterInfoActivity profile = CenterInfoActivityTest.openFromTheMyTab(
                Robolectric.buildActivity(MainActivity.class).setup().get());
        ListView rows = profile.findViewById(R.id.listView);
        // Position 5 of the profile list is the security row; CenterInfoActivityTest maps the same
        // position to AccountSafeActivity.
        rows.performItemClick(null, 5, 5);
        // Under Robolectric the click only records an intent, so the security screen is built by
        // hand from that recorded intent.
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        Activity login = checkPhone(safe, R.id.rl_set_login_pw, SetLoginPwActivity.class);
        setPassword(login, "abc12345", "abc12346");
        // The store must hold the password typed into both fields, not the refused confirmation.
        assertEquals("abc12345", server.password(PHONE));

        Activity pay = checkPhone(safe, R.id.rl_set_pay_pw, SetPayPwActivity.class);
        setPassword(pay, "135790", "135791");
        // An order for one unit of goods g1, followed by a balance of 50 to pay it from.
        String orderId = TestStore.order(server, "g1", 1);
        server.credit(PHONE, new BigDecimal("50"));
        OrderDetailActivity detail = OrderDetailActivityTest.open(orderId);
        detail.findViewById(com.dalvatro.xitaotao.module.home.R.id.rl_pay_balance).performClick();
        // Uses the pay password set above; without it the order would not reach PAY.
        OrderDetailActivityTest.payWithPassword(detail, "135790");
        // Polls the store's order-status call until it reports the order as PAY.
        TestStore.idleUntil(() -> "PAY".equals(TestStore.call(server, "order/order/checkorderstatus",
                "{orderId:'" + orderId + "'}").get("orderStatus").getAsString()));
    }

    /** Opens the row's phone check, checks the phone by the texted code: the password screen it opens. */
    private static Activity checkPhone(AccountSafeActivity safe, int row, Class<? extends Activity> next) throws Exception {
        // Both rows open the same phone check; the screen that follows it depends on which row was
        // clicked.
        safe.findViewById(row).performClick();
        final PhoneCheckActivity check = Robolectric.buildActivity(PhoneCheckActivity.class,
                shadowOf(safe).getNextStartedActivity()).setup().get();
        ((EditText) check.findViewById(R.id.et_phone)).setText(PHONE);
        check.findViewById(R.id.tv_send_code).performClick();
        // The code exists on the server only after the send request has been handled, so wait for
        // it before reading it.
        TestStore.idleUntil(() -> server.verifyCode(PHONE) != null);
        ((EditText) check.findViewById(R.id.et_code)).setText(server.verifyCode(PHONE));
        check.findViewById(R.id.tv_next).performClick();
        // A one-slot array lets the lambda pass the found intent out, because a lambda cannot
        // assign a local variable.
        final Intent[] opened = new Intent[1];
        TestStore.idleUntil(() -> (opened[0] = shadowOf(check).getNextStartedActivity()) != null);
        // The phone check must lead to this row's password screen, not to just any screen.
        assertEquals(next.getName(), opened[0].getComponent().getClassName());
        return Robolectric.buildActivity(next, opened[0]).setup().get();
    }

    /** Types two passwords that differ (refused), then the first twice: saved, back on the security screen. */
    private static void setPassword(final Activity screen, String password, String other) throws Exception {
        EditText first = screen.findViewById(R.id.et_newpw);
        EditText second = screen.findViewById(R.id.et_confirmpw);
        first.setText(password);
        second.setText(other);
        screen.findViewById(R.id.btn_save).performClick();
        // A mismatch only shows a toast, and the screen must stay open.
        assertEquals("请保持两次输入密码一致", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Only the confirmation is corrected; the first field still holds the password.
        second.setText(password);
        screen.findViewById(R.id.btn_save).performClick();
        // Saving goes through the store, so wait until the screen closes.
        TestStore.idleUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        // After saving, the screen returns to the security screen by starting it again.
        assertEquals(AccountSafeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
