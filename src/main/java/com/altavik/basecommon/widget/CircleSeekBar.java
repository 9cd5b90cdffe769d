/*
 * An ImageView that draws a white ring over its image. Inside the ring it draws a translucent
 * white pie slice that grows clockwise from the top as progress rises toward maxProgress.
 * onMeasure computes the centre, ring radius and arc rectangle that onDraw relies on. setProgress
 * only moves forward and redraws, while showBar and hideBar reset progress to 0. The url field is
 * only stored and returned.
 */
package com.altavik.basecommon.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

/**
 * 自定义转圈进度条
 */

public class CircleSeekBar extends ImageView {
    private int cx;
    private int cy;

    private int radiusCircle;//圆环半径
    /**
     * Radius of the pie slice, which sits gap pixels inside the ring.
     */
    private int ovalCircle;//绘制圆弧的矩形半径
    private int maxProgress = 100;
    private int currentProgress = 0;
    /**
     * Pixels between the ring and the filled slice. It is read only in onMeasure.
     */
    private int gap = 5;
    private String url;

    Paint paint;

    RectF arcRect;
    //定义绘制的图形的四个顶点坐标

    public CircleSeekBar(Context context) {
        super(context);
        init(context);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Scales by screen width over 750 rather than by density. For example, 2 units on a 1080px
     * wide screen give 2 * 1080 / 750 = 2.88px.
     */
    public static float dip2px(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dipValue * (metrics.widthPixels / 750.0f);
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        currentProgress = 0;
    }

    public int getMax() {
        return maxProgress;
    }

    public int getProgress() {
        return currentProgress;
    }

    public String getUrl() {
        return url;
    }

    public void hideBar() {
        currentProgress = 0;
        this.setVisibility(View.GONE);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Clears the fill style and alpha left over from the previous pass before the ring is
        // drawn.
        paint.reset();

        //画笔颜色
        paint.setColor(Color.WHITE);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dip2px(this.getContext(), 2));

        // 抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));


        //圆心坐标，半径，画笔。
        canvas.drawCircle(cx, cy, radiusCircle, paint);


        //画笔
        paint.setStyle(Paint.Style.FILL);
        // An alpha of 136 out of 255 leaves the slice about half transparent over the image.
        paint.setAlpha(136);

        //画扇形,ovas为圆弧的矩形，右侧为画扇形的起始角度，
        // 根据当前值得到终点角度（currentProgress＊360 / maxProgress）,true为连接到圆心。
        canvas.drawArc(arcRect, 270, currentProgress * 360.0f / maxProgress, true, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //长度，宽度
        int measureWidth = getMeasuredWidth();
        int measureHeight = getMeasuredHeight();

        int jiange = (int) dip2px(this.getContext(), 1);

        // When the view is wider than it is tall, the radius is half the height. Otherwise it is
        // half the width minus one scaled unit, so a 200x300 view gives 100 - jiange.
        radiusCircle = measureWidth > measureHeight ? measureHeight / 2 : measureWidth / 2 - jiange;
        ovalCircle = radiusCircle - gap;

        cx = measureWidth / 2;
        cy = measureHeight / 2;

        // Rebuilt on every measure pass because it depends on the centre and ovalCircle just
        // computed.
        arcRect = new RectF(cx - ovalCircle, cy - ovalCircle, cx + ovalCircle, cy + ovalCircle);
    }

    /**
     * Unlike setProgress, this accepts any value, including a smaller one, and does not
     * invalidate. The change appears only at the next redraw.
     */
    public void resetProgress(int progress) {
        currentProgress = progress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        // Progress only increases here. Lower values are ignored until showBar or hideBar resets
        // it to 0.
        if (this.currentProgress < progress) {
            this.currentProgress = progress;
            invalidate();
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void showBar() {
        currentProgress = 0;

        this.setVisibility(View.VISIBLE);

        invalidate();
    }
}
