/*
 * Single no-argument callback that AliPay uses for both success and failure.
 */
package com.altavik.basecommon.pay.alipay;

/**
 * 支付宝支付回调
 */
public interface IAliPayCallback {
    void onPaySuccess();
}
