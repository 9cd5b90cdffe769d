/*
 * Sends an Alipay order string through the SDK's PayTask on an IO thread, then maps the returned
 * status on the main thread to a success or failure callback. Both callbacks sit in fields of one
 * lazily built instance, so they must be set before pay. Each setter replaces the earlier callback
 * for every later payment.
 */
package com.altavik.basecommon.pay.alipay;

import com.alipay.sdk.app.PayTask;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AliPay {

    private IAliPayCallback payOkDo;
    private IAliPayCallback payFailDo;

    /**
     * The nested holder class is loaded on the first getInstance call, which gives lazy,
     * thread-safe creation without locking.
     */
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
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // PayTask.pay blocks until the user finishes, which is why this runs on the IO
                // scheduler instead of the main thread.
                PayTask payTask = new PayTask(activity);
                String result = payTask.pay(info, true);
                emitter.onNext(result);
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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
                            // A pending status shows a confirming toast but is still handled as a
                            // success.
                            case "8000":
                                ToastUtil.show("结果确认中");
                                if (payOkDo != null) {
                                    payOkDo.onPaySuccess();
                                }
                                break;
                            // Every other status, including an unrecognised or empty one, shows a
                            // failure toast and runs the failure callback.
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
