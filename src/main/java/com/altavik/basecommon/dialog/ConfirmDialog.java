/*
 * Builds on MessageDialog by fixing the message and both button labels in the constructor. Each
 * button click is forwarded to one ConfirmListener, which can be set at any time after
 * construction.
 */
package com.altavik.basecommon.dialog;

import android.content.Context;
import android.view.View;

/**
 * Asks whether an unregistered phone should be registered: "注册" calls onConfirm, "取消" calls
 * onCancel. The listener dismisses the dialog itself.
 */
public class ConfirmDialog extends MessageDialog {

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    private ConfirmListener confirmListener;

    public ConfirmDialog(Context context) {
        super(context);
        setContent("该手机号尚未注册，是否注册？");
        setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handlers read the field when the click happens, so a click before any
                // listener is set does nothing.
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
            }
        });
        setOkButton("注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null makes both buttons do nothing.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
