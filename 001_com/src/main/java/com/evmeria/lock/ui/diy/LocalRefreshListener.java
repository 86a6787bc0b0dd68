/*
 * Connects the local theme grid's pull-to-refresh gesture to a reload of the installed themes, and
 * takes no action when the pull ends.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.ui.refreshlist.OnPullEventListener;
import com.evmeria.lock.ui.refreshlist.PullToRefreshBase;

class LocalRefreshListener implements OnPullEventListener {
    final LocalThemeFragment fragment;

    LocalRefreshListener(final LocalThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullStart(PullToRefreshBase refreshView) {
        // Passes false, so loadData does not show its own loading spinner during a pull.
        fragment.loadData(false);
    }

    @Override
    public void onPullEnd(PullToRefreshBase refreshView) {
    }
}
