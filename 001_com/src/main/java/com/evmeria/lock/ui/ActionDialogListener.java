/*
 * Confirm-dialog callback for SetAdvancedActivity that opens the city dialog when button position
 * 1 is clicked and ignores every other position.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;

class ActionDialogListener implements ConfirmDialogListener {

    final SetAdvancedActivity activity;

    ActionDialogListener(SetAdvancedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(int position) {
        if (position == 1)
            activity.showCityDialog();
    }
}
