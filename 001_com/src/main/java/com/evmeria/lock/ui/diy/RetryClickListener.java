/*
 * Click handler that asks a ThemeTagFragment to reload its data with initialLoad false.
 */
package com.evmeria.lock.ui.diy;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ThemeTagFragment fragment;

    RetryClickListener(ThemeTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData(false);
    }
}
