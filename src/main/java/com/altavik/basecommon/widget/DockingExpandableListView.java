/*
 * Draws a header view over the top of the list so that the group at the top keeps its header
 * pinned while its children scroll. The header is never added as a child: it is measured in
 * onMeasure, laid out in onLayout and painted in dispatchDraw after the rows. On each draw, the
 * adapter, which must implement IDockingController, decides whether the header shows for the top
 * visible row. When the top group changes, the listener refills the header. dockingGroup caches
 * which group the header holds, and it is reset whenever the header, the adapter or the data
 * changes, so the next draw refills it.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.altavik.basecommon.widget.controller.IDockingController;
import com.altavik.basecommon.widget.controller.IDockingHeaderUpdateListener;

/**
 * ExpandableListView that keeps the header of the group on top docked at the top of the list while its
 * children scroll. The adapter tells the state through IDockingController.getDockingState(group, child),
 * child -1 standing for the group row: hidden, docking (the last child, where the next group pushes the
 * header up) or docked.
 */
public class DockingExpandableListView extends ExpandableListView {

    private View dockingHeader;
    private IDockingHeaderUpdateListener headerUpdateListener;
    /**
     * A value of -1 means the header content is stale, which forces onUpdate on the next draw.
     */
    private int dockingGroup = -1;
    /**
     * Vertical shift in px of the drawn header; it is zero or negative.
     */
    private int dockingOffset;
    private boolean dockingVisible;
    /**
     * Kept so that setAdapter can unregister the observer from the previous adapter, so that
     * adapter no longer resets dockingGroup.
     */
    private ExpandableListAdapter observedAdapter;
    private final DataSetObserver dockingObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Changed data may put a different group at the same position, so the header is
            // refilled on the next draw.
            dockingGroup = -1;
        }

        @Override
        public void onInvalidated() {
            dockingGroup = -1;
        }
    };

    public DockingExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The header is drawn over the list; the listener fills it in for each group that docks.
     */
    public void setDockingHeader(View header, IDockingHeaderUpdateListener listener) {
        dockingHeader = header;
        headerUpdateListener = listener;
        dockingGroup = -1;
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dockingObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dockingObserver);
        }
        dockingGroup = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureHeader();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutHeader();
    }

    private void measureHeader() {
        if (dockingHeader == null) {
            return;
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams params = dockingHeader.getLayoutParams();
        // A positive height in the header's layout params is used exactly; otherwise the header
        // takes whatever height its content needs.
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The width is the list's width minus horizontal padding, clamped at 0 before the first
        // measure.
        dockingHeader.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY), heightSpec);
    }

    private void layoutHeader() {
        if (dockingHeader != null) {
            // The header is laid out at the origin because dispatchDraw translates the canvas by
            // the padding and dockingOffset.
            dockingHeader.layout(0, 0, dockingHeader.getMeasuredWidth(), dockingHeader.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing the children first lets the header cover the top row.
        super.dispatchDraw(canvas);
        updateDocking();
        if (dockingVisible) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + dockingOffset);
            dockingHeader.draw(canvas);
            canvas.restore();
        }
    }

    private void updateDocking() {
        dockingVisible = false;
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (dockingHeader == null || !(adapter instanceof IDockingController) || getChildCount() == 0) {
            return;
        }
        // The flat position of the top row is converted to a packed group and child position.
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int type = getPackedPositionType(packed);
        if (type == PACKED_POSITION_TYPE_NULL) {
            // A header or footer view of the list is on top.
            return;
        }
        int group = getPackedPositionGroup(packed);
        int child = type == PACKED_POSITION_TYPE_CHILD ? getPackedPositionChild(packed) : -1;
        int state = ((IDockingController) adapter).getDockingState(group, child);
        if (state == IDockingController.DOCKING_HEADER_HIDDEN) {
            return;
        }
        // The header is refilled, re-measured and laid out again only when the top group changes,
        // since new content may change its height.
        if (group != dockingGroup) {
            dockingGroup = group;
            if (headerUpdateListener != null) {
                headerUpdateListener.onUpdate(dockingHeader, group, true);
            }
            measureHeader();
            layoutHeader();
        }
        dockingOffset = 0;
        if (state == IDockingController.DOCKING_HEADER_DOCKING) {
            // The next group's row pushes the header up as the last child leaves.
            int bottom = getChildAt(0).getBottom() - getPaddingTop();
            // With a 60px header and a top row bottom of 40, the offset is -20, so the header
            // slides 20px up; any bottom of 60 or more keeps it at 0.
            dockingOffset = Math.min(0, bottom - dockingHeader.getMeasuredHeight());
        }
        dockingVisible = true;
    }
}
