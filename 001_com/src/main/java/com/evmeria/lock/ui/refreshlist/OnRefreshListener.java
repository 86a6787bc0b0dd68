/*
 * Refresh callback with no arguments; unlike OnPullRefreshListener it gets no view.
 */
package com.evmeria.lock.ui.refreshlist;

public interface OnRefreshListener {
    void onRefresh();
}
