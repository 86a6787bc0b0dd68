package com.evmeria.lock.data;

import android.content.DialogInterface;

/**
 * 无网络对话框关闭后允许再次显示
 */
class NoNetFindDismissListener implements DialogInterface.OnDismissListener {

    final ThemeManager manager;

    NoNetFindDismissListener(ThemeManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        manager.noNetDialog = null;
    }
}
