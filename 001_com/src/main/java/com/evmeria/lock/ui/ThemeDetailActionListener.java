/*
 * Confirm-dialog callback for ThemeDetailActivity that opens the network settings through AppUtil
 * when button position 1 is clicked; other positions do nothing.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;

class ThemeDetailActionListener implements ConfirmDialogListener {

    final ThemeDetailActivity activity;

    ThemeDetailActionListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onButtonClick(int position) {
        if (position == 1)
            com.evmeria.lock.util.AppUtil.openNetworkSettings(activity.context);
    }

}
