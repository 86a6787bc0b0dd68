/*
 * Posted by LoadDataThread only when the paged theme request returns a non-empty list. It hands
 * those themes to the adapter and ends any pull-refresh.
 */
package com.evmeria.lock.ui.diy;

import java.util.ArrayList;

class ApplyThemesTask implements Runnable {
    final LoadDataThread loader;
    final ArrayList themes;

    ApplyThemesTask(LoadDataThread loader, ArrayList themes) {
        this.loader = loader;
        this.themes = themes;
    }

    @Override
    public void run() {
        // Unlike ApplyLocalDataTask, this leaves the sence list, the applied id and the progress
        // bar unchanged.
        this.loader.fragment.adapter.setThemeList(this.themes);
        if (this.loader.fragment.refreshGrid != null)
            this.loader.fragment.refreshGrid.onRefreshComplete();
    }
}
