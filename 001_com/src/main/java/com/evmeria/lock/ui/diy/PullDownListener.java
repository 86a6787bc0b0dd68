package com.evmeria.lock.ui.diy;

import com.evmeria.lock.ui.refreshlist.OnRefreshListener2;
import com.evmeria.lock.ui.refreshlist.PullToRefreshBase;

/**
 * The grid uses PULL_FROM_START, so only a pull-down ever reloads here. Pull-up stays empty.
 */
class PullDownListener implements OnRefreshListener2 {
    final DiySenceFragment fragment;

    PullDownListener(DiySenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.loadData2(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
