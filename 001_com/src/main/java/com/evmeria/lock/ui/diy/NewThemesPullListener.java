/*
 * Handles pull gestures on NewThemesFragment's list: the start of a pull reloads the first page
 * with loadData(false), and the end requests the next page through message 4100 while hasMore is
 * true.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.ui.refreshlist.OnPullEventListener;
import com.evmeria.lock.ui.refreshlist.PullToRefreshBase;

class NewThemesPullListener implements OnPullEventListener {
    final NewThemesFragment fragment;

    NewThemesPullListener(NewThemesFragment newthemesfragment) {
        fragment = newthemesfragment;
    }

    @Override
    public void onPullStart(PullToRefreshBase pulltorefreshbase) {
        fragment.loadData(false);
    }

    @Override
    public void onPullEnd(PullToRefreshBase pulltorefreshbase) {
        // With no more pages, the refresh indicator is simply closed.
        if (fragment.hasMore)
            fragment.handler.sendEmptyMessage(4100);
        else
            fragment.refreshList.onRefreshComplete();
    }
}
