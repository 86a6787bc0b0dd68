package com.evmeria.lock.ui.diy;

import com.evmeria.lock.ui.refreshlist.OnRefreshListener2;
import com.evmeria.lock.ui.refreshlist.PullToRefreshBase;

/**
 * Pull-down and pull-up both reload the same way, without the progress bar.
 */
class PullReloadListener implements OnRefreshListener2 {
    final DesignPage fragment;

    PullReloadListener(DesignPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.loadData2(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        this.fragment.loadData2(false);
    }
}
