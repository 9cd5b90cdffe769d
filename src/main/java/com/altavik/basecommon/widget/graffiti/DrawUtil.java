/*
 * Static canvas helpers that draw lines, circles, rectangles and arrows with a caller-supplied
 * Paint. drawRect orders the corners itself, so a drag in any direction draws the same box.
 * drawArrow calls rotateVec to turn the start-to-end vector by a small angle each way. It scales
 * the result to a length derived from the stroke width and uses the two rotated copies to place
 * triangle corners behind the end point.
 */
package com.altavik.basecommon.widget.graffiti;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class DrawUtil {
    public static void drawLine(Canvas canvas, float x0, float y0, float x1,
                                float y1, Paint paint) {
        canvas.drawLine(x0, y0, x1, y1, paint);
    }

    public static void drawCircle(Canvas canvas, float x, float y,
                                  float radius, Paint paint) {
        canvas.drawCircle(x, y, radius, paint);
    }

    public static void drawRect(Canvas canvas, float x0, float y0, float x1,
                                float y1, Paint paint) {
        // Canvas.drawRect expects left < right and top < bottom, so each of the four corner orders
        // is swapped into that form.
        if (x0 < x1) {
            if (y0 < y1) {
                canvas.drawRect(x0, y0, x1, y1, paint);
            } else {
                canvas.drawRect(x0, y1, x1, y0, paint);
            }
        } else {
            if (y0 < y1) {
                canvas.drawRect(x1, y0, x0, y1, paint);
            } else {
                canvas.drawRect(x1, y1, x0, y0, paint);
            }
        }
    }

    /**
     * Rotates the vector (px, py) by ang radians with the standard 2D rotation; when isChLen is
     * set, it rescales the rotated vector to length newLen while keeping its direction.
     */
    public static double[] rotateVec(float px, float py, double ang,
                                     boolean isChLen, double newLen) {
        double mathstr[] = new double[2];
        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
        }
        mathstr[0] = vx;
        mathstr[1] = vy;
        return mathstr;
    }

    public static void drawArrow(Canvas canvas, float x0, float y0, float x1,
                                 float y1, Paint paint) {
        float sx = x0;
        float sy = y0;
        float ex = x1;
        float ey = y1;
        float linewidth = paint.getStrokeWidth();
        // The ratio is always 1/4 whatever the width, so the body wedge half-angle is atan(0.25),
        // about 14.04 degrees.
        double d_jiaodu = Math.atan((double) linewidth / 4 / linewidth);
        // The length is width * sqrt(17) / 4; for width 20 that is about 20.62, and 15.62 after
        // the fixed 5 is taken off.
        double d_lenadd = Math.sqrt((double) linewidth * linewidth + (double) linewidth
                * linewidth / 16);
        d_lenadd = d_lenadd - 5;
        // Rotating the start-to-end vector both ways and scaling it to d_lenadd gives two offsets
        // whose tips, subtracted from the end point, sit just behind the tip on either side of the
        // line.
        double[] point1 = rotateVec(ex - sx, ey - sy, d_jiaodu, true,
                d_lenadd);
        double[] point2 = rotateVec(ex - sx, ey - sy, -d_jiaodu, true,
                d_lenadd);
        // With width 20 these two points lie about 15.15 back from the end along the line and
        // about 3.79 off it on each side.
        float x2 = (float) (ex - point1[0]);
        float y2 = (float) (ey - point1[1]);
        float x3 = (float) (ex - point2[0]);
        float y3 = (float) (ey - point2[1]);
        float arrow2X = x2;
        float arrow2Y = y2;
        float arrow3X = x3;
        float arrow3Y = y3;
        Path arrowpath = new Path();
        // This first triangle is the arrow body, a thin wedge that narrows to a point at the
        // start.
        arrowpath.moveTo(sx, sy);
        arrowpath.lineTo(arrow2X, arrow2Y);
        arrowpath.lineTo(arrow3X, arrow3Y);
        arrowpath.close();
        canvas.drawPath(arrowpath, paint);
        // The head uses a wider half-angle of atan(0.5), about 26.57 degrees, and a length of
        // width * sqrt(5) / 2, about 22.36 for width 20.
        d_jiaodu = Math.atan((float) linewidth / 2 / (float) linewidth);
        d_lenadd = Math.sqrt((double) linewidth * linewidth + (double) linewidth * linewidth
                / 4);
        point1 = rotateVec(ex - sx, ey - sy, d_jiaodu, true, d_lenadd);
        point2 = rotateVec(ex - sx, ey - sy, -d_jiaodu, true, d_lenadd);
        x2 = (float) (ex - point1[0]);
        y2 = (float) (ey - point1[1]);
        x3 = (float) (ex - point2[0]);
        y3 = (float) (ey - point2[1]);
        arrow2X = x2;
        arrow2Y = y2;
        arrow3X = x3;
        arrow3Y = y3;
        Path arrowpath1 = new Path();
        // This second triangle is the head, pointed at the end; for width 20 its base is 20 back
        // from the tip and 10 wide on each side, so the body's base falls inside the head and is
        // covered.
        arrowpath1.moveTo(ex, ey);
        arrowpath1.lineTo(arrow2X, arrow2Y);
        arrowpath1.lineTo(arrow3X, arrow3Y);
        arrowpath1.close();
        canvas.drawPath(arrowpath1, paint);
    }
}
