/*
 * Tapping the empty view reloads themes from page 1 with initialLoad false, so the refreshing
 * toast is shown.
 */
package com.evmeria.lock.ui.diy;

import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {
    final ThemesListFragment fragment;

    EmptyViewClickListener(ThemesListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.loadData(false);
    }
}
