/*
 * Callback for PasswordView: onFinish receives the six-digit string and onCancel reports the
 * cancel tap.
 */
package com.dalvatro.xitatao.module.my.widget;

// 回调方法
public interface PasswordCallback {
    void onFinish(String password);
    void onCancel();
}
