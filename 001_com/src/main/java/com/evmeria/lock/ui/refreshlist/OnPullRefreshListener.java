/*
 * Refresh callback that receives the view whose pull started the refresh.
 */
package com.evmeria.lock.ui.refreshlist;

public interface OnPullRefreshListener {

    /**
     * 当下拉刷新时调用
     */
    void onPullRefresh(PullToRefreshBase refreshView);
}
