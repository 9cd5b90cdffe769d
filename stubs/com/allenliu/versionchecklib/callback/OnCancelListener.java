// Stand-in for AllenVersionChecker (not served by any registry): told when the user turns the update down or it fails.
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
