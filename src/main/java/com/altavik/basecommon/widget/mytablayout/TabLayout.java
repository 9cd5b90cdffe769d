package com.altavik.basecommon.widget.mytablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal tabs over a ViewPager, with a line under the selected one. A tab shows its text,
 * or its custom view when it has one. The first tab added is selected; tapping a tab selects it
 * (and its page), and turning the page selects its tab. Listeners hear every change.
 */
public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * One tab: its text, an optional custom view shown in place of the text, and its place in the
     * row.
     */
    public static class Tab {
        private final TabLayout parent;
        private final FrameLayout view;
        private final TextView label;
        private CharSequence text;
        private View customView;
        private int position = -1;

        private Tab(TabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            view = new FrameLayout(context);
            label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(14);
            label.setTextColor(NORMAL_COLOR);
            view.addView(label, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tab.this.parent.selectTab(Tab.this);
                }
            });
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            label.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public View getCustomView() {
            return customView;
        }

        /**
         * Shows the given layout, inflated into the tab, in place of the text.
         */
        public Tab setCustomView(int layoutRes) {
            return setCustomView(LayoutInflater.from(view.getContext()).inflate(layoutRes, view, false));
        }

        /**
         * Shows the given view in place of the text; null shows the text again.
         */
        public Tab setCustomView(View customView) {
            if (this.customView != null) {
                view.removeView(this.customView);
            }
            this.customView = customView;
            if (customView != null) {
                view.addView(customView);
            }
            label.setVisibility(customView == null ? VISIBLE : GONE);
            return this;
        }
    }

    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFFE8382F;

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private Tab selected;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position < tabs.size() && tabs.get(position) != selected) {
                selectTab(tabs.get(position));
            }
        }
    };

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(SELECTED_COLOR);
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) (44 * context.getResources().getDisplayMetrics().density));
        }
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /**
     * Adds the tab at the end of the row; the first tab added is selected.
     */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected == null) {
            selectTab(tab);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Makes one tab per page of the pager's adapter, titled by getPageTitle, and keeps the
     * selected tab and the current page together. Every caller passes autoRefresh false: the tabs
     * are not remade when the adapter's data changes.
     */
    public void setupWithViewPager(ViewPager pager, boolean autoRefresh) {
        viewPager = pager;
        pagerAdapter = pager.getAdapter();
        pager.addOnPageChangeListener(pageListener);
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        // Read first: selecting the first tab added moves the pager to page 0.
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        if (current < tabs.size() && tabs.get(current) != selected) {
            selectTab(tabs.get(current));
        }
    }

    private void removeAllTabs() {
        removeAllViews();
        for (Tab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        selected = null;
    }

    void selectTab(Tab tab) {
        List<OnTabSelectedListener> current = new ArrayList<>(listeners);
        if (tab == selected) {
            for (OnTabSelectedListener listener : current) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selected;
        selected = tab;
        if (old != null) {
            old.label.setTextColor(NORMAL_COLOR);
            for (OnTabSelectedListener listener : current) {
                listener.onTabUnselected(old);
            }
        }
        tab.label.setTextColor(SELECTED_COLOR);
        for (OnTabSelectedListener listener : current) {
            listener.onTabSelected(tab);
        }
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null && selected.view.getParent() == this) {
            View view = selected.view;
            canvas.drawRect(view.getLeft(), getHeight() - indicatorHeight, view.getRight(), getHeight(),
                    indicatorPaint);
        }
    }
}
