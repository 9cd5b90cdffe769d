package com.altavik.basecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text box InputPrimaryMenu can be given in place of its own (setEditText): it is used only
 * through EditText's own members.
 */
public class RichEditText extends EditText {

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
