/*
 * Stand-in for the outside library Android-PullToRefresh (com.handmark.pulltorefresh.library,
 * 2.1.x), which no registry serves. A small working replacement with only the members the app
 * calls: a vertical layout holding the refreshable view between a top and a bottom indicator.
 * A drag down at the start (or up at the end) past a threshold calls the listener once; the
 * indicator stays until onRefreshComplete().
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH;

        boolean allowsStart() {
            return this != DISABLED;
        }

        boolean allowsEnd() {
            return this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int PULL_NONE = 0, PULL_START = 1, PULL_END = 2;

    private final T refreshableView;
    private final TextView startIndicator;
    private final TextView endIndicator;
    private final int touchSlop;
    private final int threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private boolean refreshing;
    private boolean built;
    private int pulling = PULL_NONE;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        startIndicator = createIndicator(context);
        endIndicator = createIndicator(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(startIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(endIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        built = true;
    }

    /** Children given in a layout go into the refreshable view (e.g. a ScrollView's content). */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        if (built && refreshableView instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    private static TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setVisibility(GONE);
        return view;
    }

    /** Builds the view that scrolls inside this one. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the content shows its first row / top edge. */
    protected boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    /** True when the content shows its last row / bottom edge. */
    protected boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
        this.listener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
        this.listener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing indicator at the top; calls no listener. */
    public final void setRefreshing() {
        refreshing = true;
        showIndicator(startIndicator, "正在刷新…");
    }

    /** Ends a refresh: hides the indicators and allows the next pull. */
    public final void onRefreshComplete() {
        refreshing = false;
        startIndicator.setVisibility(GONE);
        endIndicator.setVisibility(GONE);
    }

    /** A completed pull from the start: what the gesture does when released past the threshold. */
    public final void onPullFromStart() {
        if (refreshing || !mode.allowsStart()) {
            return;
        }
        refreshing = true;
        showIndicator(startIndicator, "正在刷新…");
        if (listener != null) {
            listener.onRefresh(this);
        } else if (listener2 != null) {
            listener2.onPullDownToRefresh(this);
        }
    }

    /** A completed pull from the end (mode BOTH only). */
    public final void onPullFromEnd() {
        if (refreshing || !mode.allowsEnd()) {
            return;
        }
        refreshing = true;
        showIndicator(endIndicator, "正在加载…");
        if (listener != null) {
            listener.onRefresh(this);
        } else if (listener2 != null) {
            listener2.onPullUpToRefresh(this);
        }
    }

    private static void showIndicator(TextView indicator, String text) {
        indicator.setText(text);
        indicator.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
                    pulling = PULL_START;
                } else if (dy < -touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
                    pulling = PULL_END;
                }
                break;
            default:
                break;
        }
        return pulling != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pulling == PULL_NONE) {
            return super.onTouchEvent(event);
        }
        float distance = Math.abs(event.getY() - downY);
        TextView indicator = pulling == PULL_START ? startIndicator : endIndicator;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                String hint = pulling == PULL_START ? "下拉刷新" : "上拉加载更多";
                showIndicator(indicator, distance >= threshold ? "松开刷新" : hint);
                return true;
            case MotionEvent.ACTION_UP:
                int pulled = pulling;
                pulling = PULL_NONE;
                indicator.setVisibility(GONE);
                if (distance >= threshold) {
                    if (pulled == PULL_START) {
                        onPullFromStart();
                    } else {
                        onPullFromEnd();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = PULL_NONE;
                indicator.setVisibility(GONE);
                return true;
            default:
                return true;
        }
    }
}
