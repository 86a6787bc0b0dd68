/*
 * Pull listener that reloads the theme list from page 1 when a pull starts, with initialLoad false
 * so the refreshing toast shows. Ending a pull does nothing.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.ui.refreshlist.OnPullEventListener;
import com.evmeria.lock.ui.refreshlist.PullToRefreshBase;

class ThemesRefreshListener implements OnPullEventListener {
    final ThemesListFragment fragment;

    ThemesRefreshListener(ThemesListFragment fragment) {
        this.fragment = fragment;
    }

    public void onPullStart(PullToRefreshBase view) {
        fragment.loadData(false);
    }

    public void onPullEnd(PullToRefreshBase view) {
    }
}
