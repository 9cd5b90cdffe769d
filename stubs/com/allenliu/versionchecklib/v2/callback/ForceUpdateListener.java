// Stand-in for AllenVersionChecker (not served by any registry): set when the update is forced; told when the user
// turns it down or it fails, so the app can close.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
