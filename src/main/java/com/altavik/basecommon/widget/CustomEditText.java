/*
 * AppCompatEditText that relays text changes to an optional ClearTextWatcher callback; it acts as
 * its own TextWatcher, so the relay runs only while it is registered through
 * addTextChangedListener.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class CustomEditText extends AppCompatEditText implements TextWatcher {

    private ClearTextWatcher mClearTextWatcher;

    public CustomEditText(Context context) {
        super(context);
        init(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passes the whole current text, not the changed range; nothing is called while no
        // ClearTextWatcher is set, and setting null turns the relay off.
        if (mClearTextWatcher != null)
            mClearTextWatcher.clearOnTextChanged(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setClearTextWatcher(ClearTextWatcher clearTextWatcher) {
        this.mClearTextWatcher = clearTextWatcher;
    }

    public interface ClearTextWatcher {
        void clearOnTextChanged(CharSequence s);
    }
}
