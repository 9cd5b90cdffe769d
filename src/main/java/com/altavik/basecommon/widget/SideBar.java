package com.altavik.basecommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.altavik.basecommon.common.model.LetterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The A-Z index bar of the province, city and district pickers: it shows the letters of the
 * given groups top to bottom, and while a finger moves over it, tells the listener the letter
 * under the finger and shows that letter in the bound view.
 */
public class SideBar extends View {

    /**
     * The index letters, in the order the pickers group names by. Names starting otherwise go
     * to a "#" group, which the pickers add after these.
     */
    public static String[] letter = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * The letters shown, one per group.
     */
    public List<String> list = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView letterView;
    private int choose = -1;

    public SideBar(Context context, List<LetterModel> groups) {
        super(context);
        for (LetterModel group : groups) {
            list.add(group.getLetter());
        }
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The view that shows the touched letter large; hidden while the bar is not touched.
     */
    public void bindView(TextView view) {
        letterView = view;
        letterView.setVisibility(INVISIBLE);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (list.isEmpty()) {
            return;
        }
        float cell = getHeight() / (float) list.size();
        paint.setTextSize(Math.min(cell, getWidth()) * 0.6f);
        for (int i = 0; i < list.size(); i++) {
            paint.setFakeBoldText(i == choose);
            float baseline = cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(list.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (list.isEmpty()) {
            return false;
        }
        int index = (int) (event.getY() / getHeight() * list.size());
        index = Math.max(0, Math.min(index, list.size() - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (letterView != null) {
                    letterView.setVisibility(INVISIBLE);
                }
                invalidate();
                break;
            default:
                if (index != choose) {
                    choose = index;
                    String s = list.get(index);
                    if (listener != null) {
                        listener.onTouchingLetterChanged(s);
                    }
                    if (letterView != null) {
                        letterView.setText(s);
                        letterView.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }
}
