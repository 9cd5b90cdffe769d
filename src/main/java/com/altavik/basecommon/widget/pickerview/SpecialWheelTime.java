package com.altavik.basecommon.widget.pickerview;

import android.content.Context;
import android.view.View;

/**
 * The wheels of SpecialTimePickerView: those of SpecialTimePickerLimitView, the half-year and
 * quarter wheels included, with no date limit set. Its types have the same names.
 */
public class SpecialWheelTime extends SpecialWheelLimitTime {

    public SpecialWheelTime(View view, SpecialTimePickerView.Type type, Context context) {
        super(view, SpecialTimePickerLimitView.Type.valueOf(type.name()), context);
    }

    /**
     * Shows the columns of the given type.
     */
    public void setTextSize(SpecialTimePickerView.Type type) {
        setTextSize(SpecialTimePickerLimitView.Type.valueOf(type.name()));
    }
}
