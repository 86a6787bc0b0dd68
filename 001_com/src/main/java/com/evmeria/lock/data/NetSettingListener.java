/*
 * Answers the no-network dialog that downloadThemeInternal shows on network type 8210. Button 1
 * opens the system network settings from the stored context, and any other button does nothing
 * here.
 */
package com.evmeria.lock.data;

import android.content.Context;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;
import com.evmeria.lock.util.AppUtil;

class NetSettingListener implements ConfirmDialogListener {

    final ThemeManager manager;
    final Context context;

    NetSettingListener(ThemeManager manager, Context context) {
        super();
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onButtonClick(int which) {
        switch (which) {
            case 1:
                AppUtil.openNetworkSettings(context);
                break;
        }
    }
}
