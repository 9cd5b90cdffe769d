// Stand-in for AllenVersionChecker (not served by any registry): makes the app's own update dialog. Its views with
// the ids versionchecklib_version_dialog_commit / versionchecklib_version_dialog_cancel start or turn down the update.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
