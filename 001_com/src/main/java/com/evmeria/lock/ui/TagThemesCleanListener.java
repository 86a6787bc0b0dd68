/*
 * Confirm-dialog callback for TagThemesActivity that calls
 * BatteryNetConfig.closeBatteryLowNetConfig with the activity's context on button position 1;
 * other positions do nothing.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.data.BatteryNetConfig;
import com.evmeria.lock.ui.dialog.ConfirmDialogListener;

class TagThemesCleanListener implements ConfirmDialogListener {

    final TagThemesActivity activity;

    TagThemesCleanListener(TagThemesActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onButtonClick(int position) {
        if (position == 1)
            BatteryNetConfig.closeBatteryLowNetConfig(activity.context);
    }
}
