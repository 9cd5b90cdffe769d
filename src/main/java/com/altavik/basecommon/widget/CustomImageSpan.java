/*
 * Draws an ImageSpan's drawable vertically centered on the text line instead of on the baseline.
 */
package com.altavik.basecommon.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 修改ImageSpan的Y轴，使其居中
 */
public class CustomImageSpan extends ImageSpan{
    public CustomImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        Drawable drawable = getDrawable();
        // Centers on the glyph box around baseline y: with y 100, ascent -40, descent 10 and a
        // drawable 30 tall, the midpoint is (110 + 60) / 2 = 85 and transY is 85 - 15 = 70.
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
