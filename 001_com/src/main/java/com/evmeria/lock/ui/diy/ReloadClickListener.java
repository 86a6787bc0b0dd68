/*
 * Calls DesignPage.loadData(true) on any click of the view it is attached to.
 */
package com.evmeria.lock.ui.diy;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final DesignPage fragment;

    ReloadClickListener(DesignPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.loadData(true);
    }
}
