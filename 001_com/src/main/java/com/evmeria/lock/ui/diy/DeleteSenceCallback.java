package com.evmeria.lock.ui.diy;

import android.content.DialogInterface;

import com.evmeria.lock.listener.DialogCallback;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;

/**
 * Confirm deletes the sence, then reloads with progress shown so the grid drops it. Neutral does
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
    public void onConfirm() {
        DiySenceUtil.deleteSence(this.fragment.getContext(), this.sence);
        this.fragment.loadData2(true);
    }

    @Override
    public void onNeutral() {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel only dismisses the dialog. The sence is kept.
        dialog.cancel();
    }
}
