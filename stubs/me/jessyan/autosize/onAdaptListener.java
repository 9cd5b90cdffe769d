// Stand-in for AutoSize's onAdaptListener (me.jessyan.autosize, not served by any registry): told before and
// after AutoSize adapts the density for a screen.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
