package com.altavik.basecommon.widget.pickerview;

import android.view.View;

/**
 * The wheels of HourPickerView; the listener is told getTime's text.
 */
public class WheelHour extends WheelTime {

    public WheelHour(View view, HourPickerView.Type type) {
        super(view, type);
    }
}
