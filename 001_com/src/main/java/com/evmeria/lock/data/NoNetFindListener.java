/*
 * Handles showNetDialog's no-network dialog. Button 1 opens network settings through the
 * application context rather than the dialog's activity, and other buttons do nothing.
 */
package com.evmeria.lock.data;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;
import com.evmeria.lock.util.AppUtil;

class NoNetFindListener implements ConfirmDialogListener {

    final ThemeManager manager;

    NoNetFindListener(ThemeManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onButtonClick(int which) {
        if (which == 1) {
            AppUtil.openNetworkSettings(ThemeManager.appContext);
        }
    }
}
