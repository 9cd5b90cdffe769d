package com.altavik.basecommon.widget.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom bar: a row of equal tabs, each an icon over a title. One tab is
 * selected at a time; it is drawn in the selected state (its views are setSelected, so a selector
 * icon switches, and its title takes the active colour) and the listener is told its position.
 */
public class BottomNavigationBar extends LinearLayout {

    public interface OnTabSelectedListener {
        /**
         * A tab became the selected one, by a tap or by selectTab.
         */
        void onTabSelected(int position);

        /**
         * The selected tab was tapped again.
         */
        void onTabReselected(int position);
    }

    private static final int ACTIVE_COLOR = 0xFFE8382F;
    private static final int INACTIVE_COLOR = 0xFF999999;

    private final List<View> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int selected = -1;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
    }

    /**
     * Adds a tab at the end; the icon may be a selector with a selected state.
     */
    public BottomNavigationBar addItem(int iconRes, String title) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int padding = (int) (5 * density);
        tab.setPadding(0, padding, 0, padding);

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        int size = (int) (24 * density);
        tab.addView(icon, new LayoutParams(size, size));

        TextView text = new TextView(context);
        text.setText(title);
        text.setTextSize(11);
        text.setGravity(Gravity.CENTER);
        int[][] states = {{android.R.attr.state_selected}, {}};
        text.setTextColor(new ColorStateList(states, new int[]{ACTIVE_COLOR, INACTIVE_COLOR}));
        tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        final int position = tabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the tab at position and tells the listener.
     */
    public void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        if (position == selected) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        if (selected >= 0) {
            tabs.get(selected).setSelected(false);
        }
        selected = position;
        tabs.get(position).setSelected(true);
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    /**
     * The selected tab's position, or -1 before any is selected.
     */
    public int getCurrentSelectedPosition() {
        return selected;
    }
}
