/*
 * When a pull starts, it reloads the themes and restarts the banner subject loading, using the
 * activity as the context; the end of a pull needs no action.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.ui.refreshlist.OnPullEventListener;
import com.evmeria.lock.ui.refreshlist.PullToRefreshBase;

class ThemeTagRefreshListener implements OnPullEventListener {
    final ThemeTagFragment fragment;

    ThemeTagRefreshListener(final ThemeTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullStart(PullToRefreshBase refreshView) {
        fragment.loadData(false);
        fragment.loadSubjects(fragment.activity);
    }

    @Override
    public void onPullEnd(PullToRefreshBase refreshView) {

    }
}
