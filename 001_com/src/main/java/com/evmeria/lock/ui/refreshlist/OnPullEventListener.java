package com.evmeria.lock.ui.refreshlist;

/**
 * Simple Listener that allows you to be notified when the user has started or
 * finished a pull.
 */
public interface OnPullEventListener {

    /**
     * 下拉/拉动开始时调用
     */
    public void onPullStart(PullToRefreshBase refreshView);

    /**
     * 下拉/拉动结束时调用
     */
    public void onPullEnd(PullToRefreshBase refreshView);

}
