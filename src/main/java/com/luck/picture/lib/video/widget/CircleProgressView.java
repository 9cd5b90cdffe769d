/*
 * Setters store the values and invalidate. onDraw reads the current size on each frame, paints a
 * full track, then paints the progress arc on top with the same reused paint.
 */
package com.luck.picture.lib.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring around the record button: its arc, drawn clockwise from the top, shows the progress out of the maximum.
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a twentieth of the shorter side, and the oval is inset by half of it so
        // the stroke stays inside the view; at 200 x 200 the stroke is 10 and the oval runs from 5
        // to 195.
        float stroke = Math.min(getWidth(), getHeight()) / 20f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(0x66ffffff);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x1a, 0xad, 0x19));
        // The sweep is computed in float, so a progress of 1 out of 3 gives 120 degrees rather
        // than 0. The start angle of -90 puts the arc's start at the top, and nothing clamps
        // progress above the maximum.
        canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, paint);
    }
}
