/*
 * Drives OrderDetailActivity end to end under Robolectric against a store server that TestStore
 * starts once for the class and that every test shares. Each test signs in with its own phone and
 * places an order through TestStore.order. It then opens the detail screen with open(), taps its
 * views and reads them back through text(), and checks the store's side through orderStatus().
 * Results that arrive later are awaited by handing a condition to TestStore.idleUntil. started()
 * and payWithPassword() use the same wait to catch a launched screen or the password popup.
 */
package com.dalvatro.xitaotao.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.common.activity.WebOrderWaitActivity;
import com.altavik.basecommon.common.model.UserModel;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.module.home.R;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The order detail against the stand-in store: an unpaid order, its cancellation, its payment, and a paid order's cancellation. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    /**
     * Shared by all tests and by the static helpers, so it is only usable between startServer and
     * stopServer.
     */
    private static StoreServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestStore.start();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once, after every test. Orders, balances and passwords a test leaves stay on the
        // server until then, and each test uses a different phone number so its account is not one
        // another test touched.
        server.stop();
    }

    @Test
    public void showsAnUnpaidOrderAndCancelsIt() throws Exception {
        TestStore.signIn(server, "13800000011");
        // Orders two of g1, which is why tv_buy_num reads ×2 below.
        OrderDetailActivity detail = open(TestStore.order(server, "g1", 2));
        assertEquals("待支付", text(detail, R.id.tv_order_status));
        assertTrue(text(detail, R.id.tv_order_status_mark).startsWith("还剩"));
        assertEquals("阳光玫瑰葡萄 2斤装", text(detail, R.id.tv_popu_title));
        assertEquals("×2", text(detail, R.id.tv_buy_num));
        assertEquals("¥ 79.80", text(detail, R.id.tv_order_price));
        assertEquals("张三", text(detail, R.id.tv_name));
        assertEquals("广东省深圳市南山区科技园路1号", text(detail, R.id.tv_address));
        // The pay price is awaited rather than asserted at once, so it may be filled in after
        // open() has returned.
        TestStore.idleUntil(() -> "0.00".equals(text(detail, R.id.tv_pay_price)));

        // Cancelling asks for confirmation in a dialog. The test taps its OK and then waits for
        // the status, since the store's answer comes back later.
        detail.findViewById(R.id.btn_nopay_cancle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestStore.idleUntil(() -> "已取消".equals(text(detail, R.id.tv_order_status)));
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balancePayAsksForThePayPasswordRefusesAWrongOnePaysWithACreditedBalanceAndThePaidOrderIsCancelled() throws Exception {
        String phone = "13800000012";
        TestStore.signIn(server, phone);
        // Setting a pay password takes three calls in this order. modifypaymessage makes the
        // server hold a verify code for the phone, checkpaymessage trades that code for a
        // checkCode, and modifypay uses the checkCode to set 123456.
        TestStore.call(server, "secure/member/modifypaymessage", "{phone:'" + phone + "'}");
        String check = TestStore.call(server, "secure/member/checkpaymessage",
                "{phone:'" + phone + "', verifyCode:'" + server.verifyCode(phone) + "'}").get("checkCode").getAsString();
        TestStore.call(server, "secure/member/modifypay", "{phone:'" + phone + "', checkCode:'" + check + "', password:'123456'}");
        String orderId = TestStore.order(server, "g1", 1);
        OrderDetailActivity detail = open(orderId);
        // Chooses balance as the pay method; payWithPassword then taps btn_nopay_go with that
        // choice in place.
        detail.findViewById(R.id.rl_pay_balance).performClick();

        // A wrong password must show the error toast and leave the screen open, not finishing, so
        // the user can try again.
        payWithPassword(detail, "654321");
        TestStore.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        // The balance is credited only after the failed attempt; the attempt that follows is the
        // one expected to pay.
        server.credit(phone, new BigDecimal("50"));
        payWithPassword(detail, "123456");
        // A paid order hands on to PayStatusActivity with the order id and the area type
        // generalArea, and the detail screen finishes.
        Intent status = started(detail);
        assertEquals(PayStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(orderId, status.getStringExtra("orderID"));
        assertEquals("generalArea", status.getStringExtra("type"));
        assertTrue(detail.isFinishing());
        // Checks the store's own record of the order, not just what the screen showed.
        assertEquals("PAY", orderStatus(orderId));

        // A fresh detail screen is needed because the previous one finished after paying.
        OrderDetailActivity paid = open(orderId);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.rl_pay_no_shipped).getVisibility());
        // Unlike the unpaid cancel, no dialog is confirmed here; the click alone is expected to
        // cancel.
        paid.findViewById(R.id.btn_pay_no_shipped).performClick();
        TestStore.idleUntil(() -> "已取消".equals(text(paid, R.id.tv_order_status)));
    }

    @Test
    public void weChatAlipayAndIpsPayLeaveTheOrderUnpaid() throws Exception {
        String phone = "13800000013";
        TestStore.signIn(server, phone);
        String orderId = TestStore.order(server, "g1", 1);
        OrderDetailActivity detail = open(orderId);

        // Each method is picked by tapping its row and then the same btn_nopay_go button, so the
        // row tapped last decides where the button leads.
        detail.findViewById(R.id.rl_pay_weixin).performClick();
        detail.findViewById(R.id.btn_nopay_go).performClick();
        // The pay request goes to WeChat's SDK, which finds no WeChat here: nothing comes back.
        TestStore.idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq")));

        detail.findViewById(R.id.rl_pay_ali).performClick();
        detail.findViewById(R.id.btn_nopay_go).performClick();
        // Only the fixed beginning of the Alipay pay URL is compared, not the payId after it.
        Intent alipay = started(detail);
        assertEquals(AlipayWebviewActivity.class.getName(), alipay.getComponent().getClassName());
        assertTrue(alipay.getStringExtra("payUrl").startsWith("https://pay.store.example/ips/alipay/h5?payId="));
        // The same launch is also recorded as started for a result; here only its request code is
        // compared.
        assertEquals(1101, shadowOf(detail).getNextStartedActivityForResult().requestCode);

        detail.findViewById(R.id.rl_pay_huanxun).performClick();
        detail.findViewById(R.id.btn_nopay_go).performClick();
        // Without a real-name bound card, IPS pay shows a dialog instead of starting a screen. The
        // wait is for the dialog's tv_content to exist, then its text is compared.
        TestStore.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("未实名绑卡", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Binding a card follows the same pattern as the pay password: captcha/send makes the
        // server hold a code for the phone, and register sends it with the identity and card
        // details.
        TestStore.call(server, "pay/pay/captcha/send", "{mobile:'" + phone + "'}");
        TestStore.call(server, "pay/pay/register", "{realName:'张三', certId:'110101199001011234', mobile:'" + phone
                + "', bankId:'1100', cardNo:'6222020000000000000', msgCode:'" + server.verifyCode(phone) + "'}");
        // The app keeps its own copy of the user, so the verified member info is fetched and set
        // on it. The access token is carried over from the current user so the app stays signed
        // in.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        UserModel verified = new Gson().fromJson(TestStore.call(server, "secure/member/memberinfo", "{}"), UserModel.class);
        verified.setAccessToken(app.getUserModel().getAccessToken());
        app.setUser(verified);
        // IPS is still the chosen method, so only btn_nopay_go is tapped again.
        detail.findViewById(R.id.btn_nopay_go).performClick();
        Intent ips = started(detail);
        assertEquals(WebOrderWaitActivity.class.getName(), ips.getComponent().getClassName());
        // IPS opens WebOrderWaitActivity with HTML content whose form posts to the IPS gateway.
        // The order stays WAITEPAY because nothing has been paid yet.
        assertTrue(ips.getStringExtra("content").contains("action=\"https://pay.store.example/ips/gateway\""));
        assertEquals(orderId, ips.getStringExtra("orderID"));
        assertTrue(detail.isFinishing());
        assertEquals("WAITEPAY", orderStatus(orderId));
    }

    /** Taps "去支付" and types the password on the pay-password entry it asks for. */
    public static void payWithPassword(OrderDetailActivity detail, String password) throws Exception {
        detail.findViewById(R.id.btn_nopay_go).performClick();
        // A lambda cannot assign a local variable, so the condition stores the popup it finds in
        // this one-element array for the lines after the wait.
        PopupWindow[] popup = new PopupWindow[1];
        // The popup must be both present and showing; a latest popup that exists but has been
        // dismissed does not end the wait.
        TestStore.idleUntil(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing());
        GridView keys = popup[0].getContentView().findViewById(R.id.gv_keybord);
        for (char digit : password.toCharArray()) {
            // Maps a digit to its grid position: 1 to 9 sit at positions 0 to 8 and 0 at position
            // 10. So '1' gives 0, '6' gives 5 and '0' gives 10, and position 9 is never tapped.
            int key = digit == '0' ? 10 : digit - '1';
            // The view passed is null; the position is passed again as the item id.
            keys.performItemClick(null, key, key);
        }
        popup[0].getContentView().findViewById(R.id.tv_ok).performClick();
    }

    /**
     * Waits until the activity has started another screen and returns that intent.
     * getNextStartedActivity removes it from Robolectric's record, so each started intent is
     * returned once.
     */
    private static Intent started(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        TestStore.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * The answer is read as JSON and its orderStatus field is returned as text, such as PAY or
     * WAITEPAY in the tests above.
     */
    private static String orderStatus(String orderId) throws Exception {
        return TestStore.call(server, "order/order/checkorderstatus", "{orderId:'" + orderId + "'}").get("orderStatus").getAsString();
    }

    /** The order detail as the order confirmation opens it, once it shows the order. */
    public static OrderDetailActivity open(String orderId) throws Exception {
        // setup() runs the activity through create, start and resume with the orderID extra set.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderID", orderId)).setup().get();
        TestStore.idleUntil(() -> detail.findViewById(R.id.tv_order_num) != null);
        return detail;
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the
     * activity has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
