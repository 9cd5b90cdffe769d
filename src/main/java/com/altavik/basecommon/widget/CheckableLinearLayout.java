/*
 * A LinearLayout that carries a checked flag and reports it as state_selected in its drawable
 * state, so selector backgrounds follow the checked state. setChecked refreshes the drawable state
 * only when the flag actually changes, and toggle goes through setChecked.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {

    private boolean mChecked;
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_selected };

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that mergeDrawableStates has room to append the selected
        // state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean mChecked) {
        // Skipping unchanged values avoids redundant drawable-state refreshes.
        if (mChecked != this.mChecked) {
            this.mChecked = mChecked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

}
