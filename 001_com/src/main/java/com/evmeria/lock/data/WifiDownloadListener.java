/*
 * Answers the dialog that downloadThemeInternal shows on network type 8208 for a forced request.
 * Button 1 downloads at once through startDownloadOrPrompt. Button 2 queues the theme in
 * cachedThemes to wait for 8209 and tells the user with a toast. Other buttons do nothing.
 */
package com.evmeria.lock.data;

import android.content.Context;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.dialog.ConfirmDialogListener;

class WifiDownloadListener implements ConfirmDialogListener {

    final ThemeManager manager;
    final ThemeInfo theme;
    final Context context;
    final boolean silent;

    WifiDownloadListener(ThemeManager manager, ThemeInfo theme, Context context, boolean silent) {
        super();
        this.manager = manager;
        this.theme = theme;
        this.context = context;
        this.silent = silent;
    }

    @Override
    public void onButtonClick(int which) {
        switch (which) {
            case 1:
                manager.startDownloadOrPrompt(context, theme, silent);
                break;
            case 2:
                ThemeManager.cachedThemes.put(theme.packageName, theme);
                manager.showToast(manager.getString("lab_cached_waitfor_wifi"));
                break;
        }
    }
}
