/*
 * Runnable that LoadDataThread posts to the fragment's handler with its first batch of results. It
 * fills the adapter with the cached subject themes and the local sences, marks the saved sence as
 * applied, hides the progress bar and ends a pull-refresh.
 */
package com.evmeria.lock.ui.diy;

import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;

import java.util.ArrayList;
import java.util.List;

class ApplyLocalDataTask implements Runnable {
    final LoadDataThread loader;
    final ArrayList cachedThemes;
    final List<DIYSence> senceList;

    ApplyLocalDataTask(LoadDataThread loader, ArrayList cachedThemes, List<DIYSence> senceList) {
        this.loader = loader;
        this.cachedThemes = cachedThemes;
        this.senceList = senceList;
    }

    @Override
    public void run() {
        // cachedThemes holds themes resolved from the index-8201 cache. senceList has the current
        // sence moved to the front.
        this.loader.fragment.adapter.setThemeList(this.cachedThemes);
        this.loader.fragment.adapter.setSenceList(this.senceList);
        // The applied id is read from DiySenceUtil when this runs, not when the loader built the
        // list.
        this.loader.fragment.adapter.setAppliedSenceId(DiySenceUtil.getSavedSenceId(this.loader.fragment.getContext()));
        // Hides the bar shown by loadData(true). It does nothing if the view has not been built
        // yet.
        this.loader.fragment.showProgress(false);
        // refreshGrid stays null until onCreateView builds the view.
        if (this.loader.fragment.refreshGrid != null)
            this.loader.fragment.refreshGrid.onRefreshComplete();
    }
}
