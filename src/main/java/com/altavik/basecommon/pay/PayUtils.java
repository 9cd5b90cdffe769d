/*
 * Turns a server payment response into a WeChat or Alipay SDK call chosen by a numeric type, and
 * relays Alipay success to one listener on a shared singleton. For Alipay, the success callback
 * calls paySuccess, which notifies whatever listener setOnPaySuccess last stored.
 */
package com.altavik.basecommon.pay;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.pay.alipay.AliPay;
import com.altavik.basecommon.pay.alipay.IAliPayCallback;
import com.altavik.basecommon.pay.wxpay.WXPayUrlBean;

import org.json.JSONObject;

/**
 * 支付入口工具类
 *
 */
public class PayUtils {

    /**
     * Volatile so that the double-checked lock in getInstance never lets another thread see a
     * partly built instance.
     */
    private volatile static PayUtils instance;
    private onPaySuccess onPaySuccess;

    private PayUtils() {
    }

    public static PayUtils getInstance() {
        if (null == instance) {
            synchronized (PayUtils.class) {
                if (null == instance) {
                    instance = new PayUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 支付
     *
     * @param obj 服务器返回json
     * @param payType 支付方式
     * @param activity 上下文
     */
    public final void pay(JSONObject obj, int payType, BaseActivity activity) {
        // Type 2 goes to WeChat and type 3 to Alipay; any other value returns without doing
        // anything.
        switch (payType) {
            case 2:
                //微信支付
                WXPayUrlBean wxPayUrl = new Gson().fromJson(obj.optString("data"), WXPayUrlBean.class);
                PayReq request = new PayReq();
                request.appId = wxPayUrl.getAppid();
                request.partnerId = wxPayUrl.getPartnerid();
                request.prepayId = wxPayUrl.getPrepayid();
                request.nonceStr = wxPayUrl.getNoncestr();
                // PayReq takes the timestamp as text, so the numeric value is converted here.
                request.timeStamp = String.valueOf(wxPayUrl.getTimestamp());
                request.packageValue = wxPayUrl.getPackageX();
                request.sign = wxPayUrl.getSign();
                // The API is created without an app id, then registered with the one parsed from
                // the response before the request is sent.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
                msgApi.registerApp(wxPayUrl.getAppid());
                msgApi.sendReq(request);
                break;
            case 3:
                //支付宝
                String data = obj.optString("data");
                AliPay.getInstance().onPaySuccess(new IAliPayCallback() {
                    @Override
                    public void onPaySuccess() {
                        paySuccess();
                    }
                }).setFailCallback(new IAliPayCallback() {
                    @Override
                    public void onPaySuccess() {

                    }
                }).pay(data, activity);
                break;
        }

    }

    public void paySuccess(){
        if (onPaySuccess != null){
            onPaySuccess.paySuccess();
        }
    }

    /**
     * 设置支付成功回调
     *
     */
    public PayUtils setOnPaySuccess(com.altavik.basecommon.pay.PayUtils.onPaySuccess onPaySuccess) {
        // Only one listener is kept: each call replaces the previous one, and it stays set for
        // later payments.
        this.onPaySuccess = onPaySuccess;
        return PayUtils.this;
    }

    public interface onPaySuccess {
        void paySuccess();
    }
}
