/*
 * Reloads NewThemesFragment's first page when its empty view is tapped; loadData(false) also shows
 * the refreshing toast.
 */
package com.evmeria.lock.ui.diy;

import android.view.View;

class EmptyViewReloadListener implements android.view.View.OnClickListener {

    final NewThemesFragment fragment;

    EmptyViewReloadListener(NewThemesFragment newthemesfragment) {
        fragment = newthemesfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadData(false);
    }
}
