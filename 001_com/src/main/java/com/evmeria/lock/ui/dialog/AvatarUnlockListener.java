/*
 * Passes each unlock event to the dialog's callback when one is set. Success and cancel then close
 * the dialog, while failure leaves it open for another try.
 */
package com.evmeria.lock.ui.dialog;

import com.evmeria.lock.listener.LockListener;

class AvatarUnlockListener implements LockListener {

    final AvatarPwdDialog dialog;

    AvatarUnlockListener(AvatarPwdDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onUnlockSuccess(int code) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onUnlockSuccess(code);
        }
        // Dismiss runs after forwarding, so the callback sees the event while the dialog is still
        // showing.
        dialog.dismiss();
    }

    @Override
    public void onUnlockFailed(int code) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onUnlockFailed(code);
        }
    }

    @Override
    public void onUnlockCancelled(int code) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onUnlockCancelled(code);
        }

        this.dialog.dismiss();
    }

}
