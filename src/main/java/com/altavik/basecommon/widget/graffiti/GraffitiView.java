package com.altavik.basecommon.widget.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture fitted into the view and lets the finger draw on it, in the current colour and
 * size. Strokes are kept in the picture's own pixels, so undo takes the last one away and save
 * draws them all on a copy of the picture, at its full size, for the listener.
 */
public class GraffitiView extends View {

    public interface GraffitiListener {
        /**
         * @param bitmap    the picture with the drawing, a new bitmap
         * @param srcBitmap the picture drawn on, when save was asked to hand it over; else null
         */
        void onSaved(Bitmap bitmap, Bitmap srcBitmap);

        void onError(int code, String message);

        /**
         * The view has its size and shows the picture.
         */
        void onReady();
    }

    /**
     * onError code: the drawing could not be saved.
     */
    public static final int ERROR_SAVE = -1;

    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(int color, float width) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(color);
            paint.setStrokeWidth(width);
        }
    }

    private final Bitmap bitmap;
    private final GraffitiListener listener;
    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint amplifierBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path amplifierClip = new Path();
    private Stroke current;
    private int color = Color.RED;
    private float paintSize = 10;
    private boolean drawableOutside;
    private float amplifierScale = -1;
    private boolean ready;
    /** Picture-to-view mapping: view = picture * scale + offset. */
    private float scale = 1;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;
    private boolean touching;

    /**
     * The eraser arguments name the picture an eraser would uncover; no pen here erases, so they
     * are not used.
     */
    public GraffitiView(Context context, Bitmap bitmap, String eraserPath, boolean eraserImageIsResizeable,
                        GraffitiListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
        amplifierBorder.setStyle(Paint.Style.STROKE);
        amplifierBorder.setColor(Color.WHITE);
        amplifierBorder.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The width of the strokes drawn from now on, in the view's pixels.
     */
    public void setPaintSize(float paintSize) {
        this.paintSize = paintSize;
    }

    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
        invalidate();
    }

    /**
     * How much the magnifier shown while drawing enlarges the place under the finger; zero or less
     * shows none.
     */
    public void setAmplifierScale(float amplifierScale) {
        this.amplifierScale = amplifierScale;
        invalidate();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    /**
     * Draws the strokes on a copy of the picture and hands it to the listener's onSaved.
     *
     * @param handOverSource also hand over the picture drawn on, for a caller that is done with
     *                       this view and frees it
     */
    public void save(boolean handOverSource) {
        try {
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            for (Stroke stroke : strokes) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
            listener.onSaved(result, handOverSource ? bitmap : null);
        } catch (Exception | OutOfMemoryError e) {
            listener.onError(ERROR_SAVE, String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) {
            return;
        }
        scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        offsetX = (w - bitmap.getWidth() * scale) / 2;
        offsetY = (h - bitmap.getHeight() * scale) / 2;
        if (!ready) {
            ready = true;
            listener.onReady();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(color, paintSize / scale);
                current.path.moveTo(x, y);
                // A dot for a tap without a move.
                current.path.lineTo(x, y);
                strokes.add(current);
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.path.lineTo(x, y);
                }
                current = null;
                touching = false;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap.isRecycled()) {
            // Handed over by save and freed by the caller.
            return;
        }
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        drawPicture(canvas);
        canvas.restore();

        if (touching && amplifierScale > 0) {
            float radius = Math.min(getWidth(), getHeight()) / 6f;
            float center = radius + radius / 4;
            canvas.save();
            amplifierClip.reset();
            amplifierClip.addCircle(center, center, radius, Path.Direction.CW);
            canvas.clipPath(amplifierClip);
            canvas.drawColor(Color.BLACK);
            canvas.translate(center, center);
            canvas.scale(scale * amplifierScale, scale * amplifierScale);
            canvas.translate(-lastX, -lastY);
            drawPicture(canvas);
            canvas.restore();
            canvas.drawCircle(center, center, radius, amplifierBorder);
        }
    }

    /**
     * The picture and the strokes, in the picture's pixels.
     */
    private void drawPicture(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        if (!drawableOutside) {
            canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }
}
