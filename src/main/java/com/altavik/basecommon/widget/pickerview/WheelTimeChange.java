package com.altavik.basecommon.widget.pickerview;

import android.content.Context;
import android.view.View;

/**
 * The wheels of TimePickerChangeView, which edit one of its fields at a time: setType(1) the
 * start day and setType(2) the end day (the listener is told year-month-day), setType(3) the
 * month (told year-month). clear() stops the telling until the next setType.
 */
public class WheelTimeChange extends WheelTime {

    private int type;

    public WheelTimeChange(View view, TimePickerChangeView.Type type, Context context) {
        super(view, type);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void clear() {
        type = 0;
    }

    /**
     * Shows the columns of the given type.
     */
    public void setModle(TimePickerChangeView.Type type) {
        setColumns(type);
    }

    @Override
    protected String selectedText() {
        if (type == 0) {
            return null;
        }
        return selectedDate(type != 3);
    }
}
