/*
 * Clears ThemeManager's battery dialog field when that dialog closes, so that showNetDialog can
 * build a new one next time.
 */
package com.evmeria.lock.data;

import android.content.DialogInterface;

class BatteryDismissListener implements DialogInterface.OnDismissListener {

    final ThemeManager manager;

    BatteryDismissListener(ThemeManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        manager.batteryDialog = null;
    }
}
