package com.altavik.basecommon.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView that also takes footer views (rows below the items), each as wide as the grid. The
 * adapter given to setAdapter is wrapped: every footer fills a whole row (its view in the first
 * cell, stretched over the row, and empty cells after it), and the last row of items is padded
 * with empty cells. No caller adds a header view.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private static class FixedView {
        View view;
        Object data;
        boolean isSelectable;
        FullWidthLayout container;
    }

    private final List<FixedView> footers = new ArrayList<>();
    private final WrapperAdapter wrapper = new WrapperAdapter();
    private ListAdapter adapter;
    private int measuredColumns = 1;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            wrapper.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            wrapper.notifyDataSetInvalidated();
        }
    };

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addFooterView(View view) {
        addFooterView(view, null, true);
    }

    /**
     * @param isSelectable whether the footer's cell can be selected and clicked as an item
     */
    public void addFooterView(View view, Object data, boolean isSelectable) {
        footers.add(fixed(view, data, isSelectable));
        wrapper.notifyDataSetChanged();
    }

    /**
     * @return whether the view was a footer
     */
    public boolean removeFooterView(View view) {
        for (int i = 0; i < footers.size(); i++) {
            if (footers.get(i).view == view) {
                FullWidthLayout container = footers.remove(i).container;
                container.removeView(view);
                wrapper.notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    private FixedView fixed(View view, Object data, boolean isSelectable) {
        FixedView fixed = new FixedView();
        fixed.view = view;
        fixed.data = data;
        fixed.isSelectable = isSelectable;
        fixed.container = new FullWidthLayout(getContext());
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fixed.container.addView(view);
        return fixed;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        super.setAdapter(wrapper);
    }

    private int columns() {
        return Math.max(getNumColumns(), 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is known only after measuring; the wrapped cells depend on it.
        if (columns() != measuredColumns) {
            measuredColumns = columns();
            wrapper.notifyDataSetChanged();
        }
    }

    /**
     * A cell that measures its view as wide as the grid, so the view spans its row.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth() - GridViewWithHeaderAndFooter.this
                    .getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * An empty cell that finishes a row, as tall as the first cell of its row.
     */
    private class FillerView extends View {
        private int rowStart;

        FillerView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View first = getChildAt(rowStart - getFirstVisiblePosition());
            int height = first == null || first == this ? 0 : first.getMeasuredHeight();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    private class WrapperAdapter extends BaseAdapter {

        private int itemCount() {
            return adapter == null ? 0 : adapter.getCount();
        }

        /**
         * Item cells plus the empty cells that finish the last row of items.
         */
        private int paddedItemCount() {
            int cols = columns();
            return (itemCount() + cols - 1) / cols * cols;
        }

        @Override
        public int getCount() {
            return paddedItemCount() + footers.size() * columns();
        }

        /**
         * The fixed view whose row holds the position, or null for an item or padding cell.
         */
        private FixedView fixedAt(int position) {
            int footerCell = position - paddedItemCount();
            return footerCell >= 0 ? footers.get(footerCell / columns()) : null;
        }

        /**
         * The adapter's index for the position, or -1 for a footer or padding cell.
         */
        private int itemIndex(int position) {
            return position < itemCount() ? position : -1;
        }

        @Override
        public Object getItem(int position) {
            FixedView fixed = fixedAt(position);
            if (fixed != null) {
                return position % columns() == 0 ? fixed.data : null;
            }
            int index = itemIndex(position);
            return index < 0 ? null : adapter.getItem(index);
        }

        @Override
        public long getItemId(int position) {
            int index = itemIndex(position);
            return index < 0 ? -1 : adapter.getItemId(index);
        }

        @Override
        public boolean hasStableIds() {
            return adapter != null && adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            FixedView fixed = fixedAt(position);
            if (fixed != null) {
                return fixed.isSelectable && position % columns() == 0;
            }
            int index = itemIndex(position);
            return index >= 0 && adapter.isEnabled(index);
        }

        @Override
        public int getViewTypeCount() {
            // One more than the adapter's, for the padding cells.
            return (adapter == null ? 1 : adapter.getViewTypeCount()) + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (fixedAt(position) != null) {
                return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
            }
            int index = itemIndex(position);
            if (index < 0) {
                return getViewTypeCount() - 1;
            }
            return adapter.getItemViewType(index);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FixedView fixed = fixedAt(position);
            if (fixed != null && position % columns() == 0) {
                return fixed.container;
            }
            int index = itemIndex(position);
            if (fixed == null && index >= 0) {
                return adapter.getView(index, convertView, parent);
            }
            // The rest of a footer row, or the padding after the last item.
            FillerView filler = fixed == null && convertView instanceof FillerView ? (FillerView) convertView
                    : new FillerView(parent.getContext());
            filler.rowStart = position - position % columns();
            return filler;
        }
    }
}
