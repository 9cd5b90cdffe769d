package com.altavik.basecommon.dialog.listener;

/**
 * What a dialog's owner does when the user cancels or confirms it.
 */
public interface CancelCallback {
    void doCancel();

    void doConfirm();
}
