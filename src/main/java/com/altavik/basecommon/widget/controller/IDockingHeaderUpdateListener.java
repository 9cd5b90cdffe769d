/*
 * Callback that receives the docking view, its status and whether it has content.
 */
package com.altavik.basecommon.widget.controller;

import android.view.View;

public interface IDockingHeaderUpdateListener {
    void onUpdate(View dockingView, int status, boolean hasContent);
}
