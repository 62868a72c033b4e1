// Stand-in for the pull-to-refresh library in this project: a vertical container around one
// list child. Pull down at the top (or autoRefresh()) starts a refresh; reaching the bottom of a
// RecyclerView (scroll or pull up) loads more. A footer line shows loading / no-more-data state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A plain vertical LinearLayout whose first child fills the space and gets a text footer after it;
 * it has no refresh header, unlike the library, whose pull-down shows a header view.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Load-more starts enabled here even with no listener, whereas the library enables it only
     * once a load-more listener is set or setEnableLoadMore(true) is called.
     */
    private boolean refreshing, loading, noMoreData, enableLoadMore = true;
    private View content;
    private TextView footer;
    private float downY;
    private final int threshold, touchSlop;

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = dp(60);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int dp(float v) { return (int) (v * getResources().getDisplayMetrics().density + 0.5f); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && content == null) {
            content = getChildAt(0);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            content.setLayoutParams(lp);
            if (content instanceof RecyclerView) {
                ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        if (dy > 0 && !rv.canScrollVertically(1)) tryLoadMore();
                    }
                });
            }
        }
        footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footer.setTextColor(0xFF999999);
        footer.setPadding(dp(10), dp(10), dp(10), dp(10));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateFooter();
    }

    private void updateFooter() {
        if (footer == null) return;
        if (noMoreData) footer.setText("没有更多数据了");
        else if (loading) footer.setText("正在加载...");
        footer.setVisibility(noMoreData || loading ? VISIBLE : GONE);
    }

    private boolean canScroll(int direction) { return content != null && content.canScrollVertically(direction); }

    private void tryLoadMore() {
        if (!enableLoadMore || loading || refreshing || noMoreData) return;
        loading = true;
        updateFooter();
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return (dy > touchSlop && !canScroll(-1)) || (dy < -touchSlop && !canScroll(1));
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (content != null) content.setTranslationY(Math.max(-threshold, Math.min(threshold, dy / 2)));
                break;
            case MotionEvent.ACTION_UP:
                if (content != null) content.setTranslationY(0);
                if (dy > threshold && !canScroll(-1)) autoRefresh();
                else if (dy < -threshold && !canScroll(1)) tryLoadMore();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                break;
        }
        return true;
    }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }

    @Override
    public boolean autoRefresh() {
        // Only a running refresh blocks this, and the listener runs at once; the library starts
        // only from its idle state and calls onRefresh after its header animation.
        if (refreshing) return false;
        refreshing = true;
        noMoreData = false;
        updateFooter();
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Only clears the flag, while the library also animates its header closed.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }
}
