/*
 * Confirm-dialog callback for TagThemesActivity that opens the network settings through AppUtil
 * when button position 1 is clicked; other positions do nothing.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;
import com.evmeria.lock.util.AppUtil;

class TagThemesActionListener implements ConfirmDialogListener {

    final TagThemesActivity activity;

    TagThemesActionListener(TagThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(int position) {
        if (position == 1)
            AppUtil.openNetworkSettings(activity.context);
    }
}
