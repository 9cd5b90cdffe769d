/*
 * Moves the header, content and footer only through translationY, following the finger's move
 * scaled by dragRate, and keeps one state field that gates every new drag: a pull starts only
 * while the state is None. The library has finishLoadMore, but nothing here takes the layout out
 * of Loading, so after one load-more the layout accepts no further pull, down or up.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

// Stand-in for SmartRefreshLayout 1.x's layout view (not served by any registry): a plain pull-to-refresh container.
// Children: one = the content; two = header above the content + content; three = header, content, footer below it.
// A child added later (a list's state page beside it) is measured and laid out as the content is.
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private View headerView;
    private View contentView;
    private View footerView;
    private final int touchSlop;
    private final int defaultEdgeHeight;

    private float dragRate = 0.5f;
    private float headerMaxDragRate = 2.5f;
    private int reboundDuration = 300;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableHeaderTranslationContent = true;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private RefreshState state = RefreshState.None;
    private int spinner;
    private ValueAnimator animator;
    private float downX;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private boolean pullingDown;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultEdgeHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // region settings

    /** Share of the finger's move that the header (footer) follows, 0..1. */
    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    /** How far the header can be pulled, as a multiple of its height. */
    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    /** Milliseconds the header (footer) takes to move back. */
    public SmartRefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    /** true: the content moves down with the header; false: the header comes down over the content. */
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
        if (!enabled && headerView != null) {
            headerView.bringToFront();
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    // endregion

    // region finishing

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    /** Ends a running refresh after the given milliseconds. */
    public SmartRefreshLayout finishRefresh(int delayed) {
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing) {
                    setState(RefreshState.RefreshFinish);
                    if (multiPurposeListener != null) {
                        multiPurposeListener.onHeaderFinish(header(), true);
                    }
                    animateSpinner(0, RefreshState.None);
                }
            }
        });
        return this;
    }

    private void runAfter(int delayed, Runnable action) {
        if (delayed > 0) {
            postDelayed(action, delayed);
        } else {
            action.run();
        }
    }

    // endregion

    // region children and layout

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    private void findParts() {
        int count = getChildCount();
        if (contentView != null || count == 0) {
            return;
        }
        if (count == 1) {
            contentView = getChildAt(0);
        } else {
            headerView = getChildAt(0);
            contentView = getChildAt(1);
            footerView = count > 2 ? getChildAt(2) : null;
        }
    }

    private RefreshHeader header() {
        return headerView instanceof RefreshHeader ? (RefreshHeader) headerView : null;
    }

    private RefreshFooter footer() {
        return footerView instanceof RefreshFooter ? (RefreshFooter) footerView : null;
    }

    private int headerHeight() {
        return headerView != null && headerView.getMeasuredHeight() > 0 ? headerView.getMeasuredHeight()
                : defaultEdgeHeight;
    }

    private int footerHeight() {
        return footerView != null && footerView.getMeasuredHeight() > 0 ? footerView.getMeasuredHeight()
                : defaultEdgeHeight;
    }

    private int headerMaxDrag() {
        return Math.max(headerHeight(), (int) (headerHeight() * headerMaxDragRate));
    }

    /** The footer takes the header's drag rate. */
    private int footerMaxDrag() {
        return Math.max(footerHeight(), (int) (footerHeight() * headerMaxDragRate));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findParts();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView && child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(
                resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                        widthMeasureSpec),
                resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()),
                        heightMeasureSpec));
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View edge : new View[]{headerView, footerView}) {
            if (edge != null && edge.getVisibility() != GONE) {
                measureChild(edge, widthMeasureSpec, unbounded);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView && child.getVisibility() != GONE) {
                bottom = Math.max(bottom, top + child.getMeasuredHeight());
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        if (headerView != null && headerView.getVisibility() != GONE) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null && footerView.getVisibility() != GONE) {
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(),
                    bottom + footerView.getMeasuredHeight());
        }
    }

    // endregion

    // region dragging

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleTouch(ev, false) || super.onTouchEvent(ev);
    }

    /** The pull is watched for even when the content asked not to be intercepted. */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    private boolean handleTouch(MotionEvent ev, boolean intercepting) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Untouched views let the layout see the whole gesture.
                return !intercepting;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev);
                    return dragging;
                }
                int offset = (int) ((ev.getY() - dragStartY) * dragRate);
                if (pullingDown) {
                    offset = Math.max(0, Math.min(offset, headerMaxDrag()));
                    moveSpinner(offset, true);
                    setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh
                            : RefreshState.PullDownToRefresh);
                } else {
                    offset = Math.min(0, Math.max(offset, -footerMaxDrag()));
                    moveSpinner(offset, true);
                    setState(-offset >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    animateSpinner(0, RefreshState.None);
                }
                return true;
            default:
                return dragging;
        }
    }

    private void startDragIfPulled(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (state != RefreshState.None || contentView == null || Math.abs(dy) <= touchSlop
                || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && enableRefresh && !canScroll(contentView, -1, downX, downY)) {
            pullingDown = true;
        } else if (dy < 0 && enableLoadMore && !canScroll(contentView, 1, downX, downY)) {
            pullingDown = false;
        } else {
            return;
        }
        dragging = true;
        dragStartY = ev.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Whether the view under (x, y), given in the coordinates of view's parent, can still scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE || x < view.getLeft() || x >= view.getRight() || y < view.getTop()
                || y >= view.getBottom()) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float childX = x - view.getLeft() + view.getScrollX() - view.getTranslationX();
            float childY = y - view.getTop() + view.getScrollY() - view.getTranslationY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (canScroll(group.getChildAt(i), direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void startRefresh() {
        int height = headerHeight();
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderReleased(header(), height, headerMaxDrag());
        }
        setState(RefreshState.Refreshing);
        animateSpinner(height, null);
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderStartAnimator(header(), height, headerMaxDrag());
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        int height = footerHeight();
        if (multiPurposeListener != null) {
            multiPurposeListener.onFooterReleased(footer(), height, footerMaxDrag());
        }
        setState(RefreshState.Loading);
        animateSpinner(-height, null);
        if (multiPurposeListener != null) {
            multiPurposeListener.onFooterStartAnimator(footer(), height, footerMaxDrag());
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
    }

    // endregion

    // region moving

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState != newState) {
            state = newState;
            if (multiPurposeListener != null) {
                multiPurposeListener.onStateChanged(this, oldState, newState);
            }
        }
    }

    /** Moves the header (offset > 0) or the footer (offset < 0) into view by offset pixels. */
    private void moveSpinner(int offset, boolean isDragging) {
        int old = spinner;
        spinner = offset;
        if (contentView != null) {
            contentView.setTranslationY(offset > 0 && !enableHeaderTranslationContent ? 0 : offset);
        }
        if (headerView != null) {
            headerView.setTranslationY(Math.max(offset, 0));
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(offset, 0));
        }
        if (multiPurposeListener == null) {
            return;
        }
        if (offset > 0 || old > 0) {
            int height = headerHeight();
            multiPurposeListener.onHeaderMoving(header(), isDragging, Math.max(offset, 0) / (float) height,
                    Math.max(offset, 0), height, headerMaxDrag());
        }
        if (offset < 0 || old < 0) {
            int height = footerHeight();
            multiPurposeListener.onFooterMoving(footer(), isDragging, Math.max(-offset, 0) / (float) height,
                    Math.max(-offset, 0), height, footerMaxDrag());
        }
    }

    /** Moves to the given offset over the rebound duration, then turns to endState (if not null). */
    private void animateSpinner(int to, final RefreshState endState) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(Math.max(reboundDuration, 0));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endState != null) {
                    setState(endState);
                }
            }
        });
        animator.start();
    }

    // endregion
}
