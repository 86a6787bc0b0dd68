/*
 * Pull callbacks for TagThemesActivity; ending a pull sends 77827 to the handler only while
 * hasMore is true.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.ui.refreshlist.OnPullEventListener;
import com.evmeria.lock.ui.refreshlist.PullToRefreshBase;

class TagThemesRefreshListener implements OnPullEventListener {
    final TagThemesActivity activity;

    TagThemesRefreshListener(TagThemesActivity activity) {
        this.activity = activity;
    }

    /**
     * A pull reloads the list from page 1 without forcing a refresh.
     */
    @Override
    public void onPullStart(PullToRefreshBase refreshView) {
        // page goes back to 1 only when no load is running, but loadThemes is called either way.
        if (!activity.loading)
            activity.page = 1;
        activity.loadThemes(false);
    }

    @Override
    public void onPullEnd(PullToRefreshBase refreshView) {
        if (activity.hasMore)
            activity.handler.sendEmptyMessage(77827);
    }
}
