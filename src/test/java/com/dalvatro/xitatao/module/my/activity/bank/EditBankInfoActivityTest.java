/*
 * Binds a card against a store server. The bank is picked on a separate screen started from the
 * form, the form is filled in, and a code is requested for the bank phone. The code the store
 * recorded is read back from the server. A wrong code is refused first, then the right one closes
 * the form. Finally the member info, read through StoreCall with the account's token, must report
 * the name as verified.
 */
package com.dalvatro.xitatao.module.my.activity.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.altavik.basecommon.common.model.UserModel;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.StoreCall;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding a bank card: the bank picked from the list, the SMS code texted to the bank phone (a wrong one refused). */
@RunWith(RobolectricTestRunner.class)
public class EditBankInfoActivityTest {
    private static final String BANK_PHONE = "13900000161";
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
    public void picksABankAndBindsACardWithTheSmsCode() throws Exception {
        UserModel user = TestStore.signIn(server, "13800000161");
        final EditBankInfoActivity form = Robolectric.buildActivity(EditBankInfoActivity.class, new Intent()).setup().get();
        form.findViewById(R.id.rl_select_bank).performClick();
        SelectBankActivity banks = Robolectric.buildActivity(SelectBankActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        ListView list = banks.findViewById(R.id.listView);
        // Selects the bank at position 2, whose name the form is then expected to show.
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, list.getCount() - 1, 0); // the footer row under the banks keeps the pick
        banks.findViewById(R.id.tv_submit).performClick();
        assertTrue(banks.isFinishing());
        assertEquals("招商银行", ((TextView) form.findViewById(R.id.et_bank_name)).getText().toString());

        ((EditText) form.findViewById(R.id.et_number_card)).setText("6225880112345678");
        ((EditText) form.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.et_card)).setText("11010119900307123x");
        ((EditText) form.findViewById(R.id.et_mobile)).setText(BANK_PHONE);
        form.findViewById(R.id.tv_send_code).performClick();
        // The code request is asynchronous, so the test waits until the store has recorded a code
        // for the bank phone.
        TestStore.idleUntil(() -> server.verifyCode(BANK_PHONE) != null);
        String code = server.verifyCode(BANK_PHONE);

        EditText codeEdit = form.findViewById(R.id.et_code);
        // Makes sure the wrong code can never equal the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        form.findViewById(R.id.btn_ok).performClick();
        TestStore.idleUntil(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(form.isFinishing());

        codeEdit.setText(code);
        form.findViewById(R.id.btn_ok).performClick();
        TestStore.idleUntil(form::isFinishing);
        assertTrue(ShadowToast.showedToast("绑定银行卡成功"));
        // The verified flag is read from the store itself, not from anything on screen.
        assertTrue(StoreCall.memberInfo(server, user.getAccessToken()).get("name_verified").getAsBoolean());
    }
}
