package com.airsaid.pickerviewlibrary.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.airsaid.pickerviewlibrary.adapter.WheelAdapter;
import com.airsaid.pickerviewlibrary.listener.OnItemSelectedListener;

// Stand-in for the airsaid pickerview library (not served by any registry): a vertical wheel of items the
// user drags or flings; it comes to rest on one item, shown in the middle with the label after it, and tells
// its listener that item's index.
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int IDLE = 0, FLINGING = 1, SETTLING = 2;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private VelocityTracker velocityTracker;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private String label;
    private boolean cyclic;
    private int currentItem;
    /** Scroll position in pixels: item i sits in the middle when position is i * itemHeight. */
    private float position;
    private float lastY;
    private int state = IDLE;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFAFAFAF);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(count - 1, 0);
        }
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        state = IDLE;
        currentItem = index;
        position = index * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Size in scaled pixels (sp). */
    public void setTextSize(float size) {
        if (size <= 0) {
            return;
        }
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        position = currentItem * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * 2f;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The adapter index shown at wheel slot i, or -1 where the wheel has no item. */
    private int indexAt(int i) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        if (cyclic) {
            return ((i % count) + count) % count;
        }
        return i >= 0 && i < count ? i : -1;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, centerPaint.measureText(textAt(i)));
        }
        if (label != null) {
            widest += centerPaint.measureText(label);
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + (int) centerPaint.getTextSize();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count() == 0) {
            return;
        }
        int middle = Math.round(position / itemHeight);
        int reach = VISIBLE_ITEMS / 2 + 1;
        for (int i = middle - reach; i <= middle + reach; i++) {
            int index = indexAt(i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * itemHeight - position;
            Paint paint = i == middle ? centerPaint : outerPaint;
            String text = textAt(index);
            if (i == middle && label != null) {
                text = text + label;
            }
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                state = IDLE;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                position = clamp(position - (event.getY() - lastY));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((count() - 1) * itemHeight());
                state = FLINGING;
                scroller.fling(0, (int) position, 0, -velocity, 0, 0, min, max);
                invalidate();
                break;
        }
        return true;
    }

    private float clamp(float value) {
        if (cyclic) {
            return value;
        }
        return Math.max(0, Math.min(value, (count() - 1) * itemHeight()));
    }

    @Override
    public void computeScroll() {
        if (state == IDLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY();
            invalidate();
            return;
        }
        float itemHeight = itemHeight();
        int target = Math.round(position / itemHeight);
        if (state == FLINGING && Math.abs(target * itemHeight - position) >= 1) {
            state = SETTLING;
            scroller.startScroll(0, (int) position, 0, (int) (target * itemHeight - position), 200);
            invalidate();
            return;
        }
        state = IDLE;
        int index = indexAt(target);
        currentItem = index < 0 ? 0 : index;
        position = currentItem * itemHeight;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }
}
