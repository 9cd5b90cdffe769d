/*
 * Receives the WeChat Pay result and ends the payment screen. The SDK handles both the launching
 * intent and any later intent delivered to this activity, and calls onResp. Only a pay-type
 * response with error code 0 counts as success: it posts event 50 and notifies PayUtils. Every
 * other response shows a failure toast, and every path closes the activity.
 */
package com.dalvatro.xitaotao.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.pay.PayUtils;
import com.altavik.basecommon.utils.ToastUtil;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
            api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes a later getIntent return this new intent, and the SDK parses it as a
        // fresh result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    // 微信返回支付结果时，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
            // Comparing the string form against "0" accepts only errCode 0. Any negative or other
            // code counts as a failure.
            if("0".equals(String.valueOf(resp.errCode))){
                //成功
                EventBusUtil.post(new EventMessage(50));
                PayUtils.getInstance().paySuccess();
            }else{
                ToastUtil.show("支付失败");
            }
        }else {
            ToastUtil.show("支付失败");
        }
        // Runs after every branch, so the activity never stays open after a result arrives.
        finish();
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }
}
