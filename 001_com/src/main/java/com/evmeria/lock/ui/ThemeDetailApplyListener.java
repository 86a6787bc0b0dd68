/*
 * Confirm-dialog callback for ThemeDetailActivity: on button position 1 it sets the dialog state
 * to 1 and then starts VersionUpdater's update with the activity and true; other positions do
 * nothing.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.VersionUpdater;

class ThemeDetailApplyListener implements ConfirmDialogListener {

    final ThemeDetailActivity activity;

    ThemeDetailApplyListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(int position) {
        if (position == 1) {
            DialogUtil.setDialogState(activity.context, 1);
            VersionUpdater.getInstance(activity.context).startUpdate(activity, true);
        }
    }

}
