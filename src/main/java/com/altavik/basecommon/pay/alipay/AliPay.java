package com.altavik.basecommon.pay.alipay;

import com.alipay.sdk.app.PayTask;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.utils.ToastUtil;

import f.a.e_2;
import f.a.f_2;
import f.a.g_2;
import f.a.j;
import f.a.l.b_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AliPay {

    private IAliPayCallback payOkDo;
    private IAliPayCallback payFailDo;

    private static final class Holder {
        static final AliPay ALI_PAY = new AliPay();
    }

    public static AliPay getInstance() {
        return Holder.ALI_PAY;
    }

    public AliPay onPaySuccess(IAliPayCallback payOkDo) {
        this.payOkDo = payOkDo;
        return Holder.ALI_PAY;
    }


    public void pay(String info, BaseActivity activity) {
        e_2.a(new g_2<String>() {
            @Override
            public void subscribe(f_2<String> emitter) throws Exception {
                PayTask payTask = new PayTask(activity);
                String result = payTask.pay(info, true);
                emitter.onNext(result);
            }
        })
                .b(f.a.r.b_2.a())
                .a(AndroidSchedulers.mainThread())
                .a(new j<String>() {
                    @Override
                    public void onSubscribe(b_2 d) {

                    }

                    @Override
                    public void onNext(String s) {
                        PayResult payResult = new PayResult(s);
                        String resultInfo = payResult.getResultStatus();
                        // 判断resultStatus 为“9000”则代表支付成功
                        switch (resultInfo){
                            case "9000":
                                if (payOkDo != null) {
                                    payOkDo.onPaySuccess();
                                }
                                break;
                            case "8000":
                                ToastUtil.show("结果确认中");
                                if (payOkDo != null) {
                                    payOkDo.onPaySuccess();
                                }
                                break;
                            default:
                                ToastUtil.show("支付失败");
                                if (payFailDo != null) {
                                    payFailDo.onPaySuccess();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public AliPay setFailCallback(IAliPayCallback payFailDo) {
        this.payFailDo = payFailDo;
        return Holder.ALI_PAY;
    }
}
