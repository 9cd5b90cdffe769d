/*
 * Feeds the pay entry screen a hand-built PayResp twice: first with a failure code, then with
 * success. It checks the toast, the pay-success callback registered on the PayUtils singleton, and
 * that the screen closes. The failure answer comes first, so the shared flag still being false
 * proves the callback is not fired on failure.
 */
package com.dalvatro.xitaotao.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.altavik.basecommon.pay.PayUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat Pay's answer, as the SDK hands it to the pay entry screen: a payment reported paid, a failed one refused. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void reportsAPaidAndAFailedPayment() {
        // A one-element array lets the lambda set the flag, since a local captured by a lambda
        // must be effectively final.
        final boolean[] paid = {false};
        PayUtils.getInstance().setOnPaySuccess(() -> paid[0] = true);

        WXPayEntryActivity failed = answer(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(paid[0]);
        assertTrue(failed.isFinishing());

        WXPayEntryActivity done = answer(BaseResp.ErrCode.ERR_OK);
        assertTrue(paid[0]);
        assertTrue(done.isFinishing());
    }

    /**
     * A fresh screen is built and set up for each answer, then handed a response that carries only
     * the error code.
     */
    private static WXPayEntryActivity answer(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        return entry;
    }
}
