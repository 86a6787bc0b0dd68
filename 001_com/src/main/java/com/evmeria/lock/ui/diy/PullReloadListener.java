/*
 * Pull listener for DesignPage that calls loadData(false) both when a pull starts and when it
 * ends. One pull therefore asks for two loads, and whether the second runs is decided inside
 * DesignPage.loadData.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.ui.refreshlist.OnPullEventListener;
import com.evmeria.lock.ui.refreshlist.PullToRefreshBase;

class PullReloadListener implements OnPullEventListener {
    final DesignPage fragment;

    PullReloadListener(DesignPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullStart(PullToRefreshBase refreshView) {
        this.fragment.loadData(false);
    }

    @Override
    public void onPullEnd(PullToRefreshBase refreshView) {
        this.fragment.loadData(false);
    }
}
