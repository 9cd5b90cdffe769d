/*
 * Shows a progress value as text with a unit suffix and can animate it toward a target through
 * SmoothHandler. Progress is stored as an absolute value out of max, and the percent that the
 * handler reads and writes through ISmoothTarget is progress divided by max. setSmoothPercent
 * starts the handler, which drives setPercent, which sets progress and refreshes the text.
 */
package com.altavik.basecommon.widget.percent;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.dreamtobe.percentsmoothhandler.ISmoothTarget;
import cn.dreamtobe.percentsmoothhandler.SmoothHandler;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class AnimView extends AppCompatTextView implements ISmoothTarget {

    private int max = 100;
    private float progress;
    private String unit="%";

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    private SmoothHandler smoothHandler;

    /**
     * Created lazily on the first smooth call and kept for the view's lifetime; the weak reference
     * means the handler does not itself keep this view alive.
     */
    private SmoothHandler getSmoothHandler() {
        if(this.smoothHandler == null) {
            this.smoothHandler = new SmoothHandler(new WeakReference<ISmoothTarget>(this));
        }
        return this.smoothHandler;
    }

    public int getMax() {
        return this.max;
    }

    @Override
    public float getPercent() {
        return this.getProgress() / (float)this.getMax();
    }

    public float getProgress() {
        return this.progress;
    }

    public void setMax(int max) {
        this.max = max;
    }



    @Override
    public void setPercent(float percent) {
        // Converts a fraction back to absolute progress, e.g. max 200 and percent 0.25 give
        // progress 50.
        this.setProgress(percent * (float)this.getMax());
    }

    public void setProgress(float progress) {
        // Only once a smooth animation has created the handler is the new fraction reported to it;
        // before that nothing is committed.
        if(this.smoothHandler != null) {
            this.smoothHandler.commitPercent(progress / (float)this.getMax());
        }
        this.progress = progress;

        DecimalFormat decimalFormat = new DecimalFormat("0.0");//保留1位小数
        // The bounds test uses the raw progress, not max: 42.37 shows "42.4%", while 0 and 100
        // show "0%" and "100%"; with max 200 a progress of 150 shows "150%", and -3.7 is truncated
        // to "-3%".
        if (progress>0 && progress < 100){
            setText(decimalFormat.format(progress)+unit);
        }else {
//            不在 0 到 100 之间时取整数
            setText((int)progress+unit);
        }
    }

    public void setSmoothPercent(float percent) {
        this.getSmoothHandler().loopSmooth(percent);
    }

    public void setSmoothPercent(float percent, long duration) {
        this.getSmoothHandler().loopSmooth(percent, duration);
    }
}
