/*
 * Handles the low-battery dialog: button 1 turns off the battery-low network setting through
 * BatteryNetConfig, and any other button does nothing here.
 */
package com.evmeria.lock.data;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;

class BatteryLowListener implements ConfirmDialogListener {

    final ThemeManager manager;

    BatteryLowListener(ThemeManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onButtonClick(int which) {
        if (which == 1) {
            BatteryNetConfig.closeBatteryLowNetConfig(ThemeManager.appContext);
        }
    }
}
