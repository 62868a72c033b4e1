// Stand-in for the pull-to-refresh library in this project: the refresh container's API,
// handed to refresh / load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh();
    RefreshLayout finishRefresh();
    RefreshLayout finishLoadMore();
    RefreshLayout finishLoadMoreWithNoMoreData();
    RefreshLayout setEnableLoadMore(boolean enabled);
}
