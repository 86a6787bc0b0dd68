/*
 * Pull listener for ThemesListFragment. Starting a pull reloads themes from page 1 and starts a
 * fresh subject load. Ending a pull sends 4100 for the next page when hasMore is set.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.ui.refreshlist.OnPullEventListener;
import com.evmeria.lock.ui.refreshlist.PullToRefreshBase;

class ThemesLoadMoreListener implements OnPullEventListener {
    final ThemesListFragment fragment;

    ThemesLoadMoreListener(ThemesListFragment fragment) {
        this.fragment = fragment;
    }

    public void onPullStart(PullToRefreshBase view) {
        fragment.loadData(false);
        fragment.loadSubjects(fragment.activity);
    }

    public void onPullEnd(PullToRefreshBase view) {
        if (fragment.hasMore)
            fragment.handler.sendEmptyMessage(4100);
    }
}
