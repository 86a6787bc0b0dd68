/*
 * Reloads DiySenceFragment's data, without the progress bar, as soon as a pull starts. The pull's
 * end does nothing; the posted load tasks end the refresh instead.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.ui.refreshlist.OnPullEventListener;
import com.evmeria.lock.ui.refreshlist.PullToRefreshBase;

class PullDownListener implements OnPullEventListener {
    final DiySenceFragment fragment;

    PullDownListener(DiySenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullStart(PullToRefreshBase refreshView) {
        this.fragment.loadData(false);
    }

    @Override
    public void onPullEnd(PullToRefreshBase refreshView) {
    }
}
