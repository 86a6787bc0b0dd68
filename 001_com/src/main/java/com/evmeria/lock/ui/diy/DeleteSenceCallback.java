package com.evmeria.lock.ui.diy;

import android.content.DialogInterface;

import com.evmeria.lock.listener.DialogCallback;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;

/**
 * Confirm deletes the sence, then reloads with progress shown so the grid drops it. Close does
 * nothing.
 */
class DeleteSenceCallback implements DialogCallback {
    final DIYSence sence;
    final DiySenceFragment fragment;

    DeleteSenceCallback(DiySenceFragment fragment, DIYSence sence) {
        this.fragment = fragment;
        this.sence = sence;
    }

    @Override
    public void onConfirm(DialogInterface dialog) {
        DiySenceUtil.deleteSence(this.fragment.getContext(), this.sence);
        this.fragment.loadData(true);
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onCancel() {
        // Cancel only dismisses the dialog (MessageDialog dismisses itself). The sence is kept.
    }
}
