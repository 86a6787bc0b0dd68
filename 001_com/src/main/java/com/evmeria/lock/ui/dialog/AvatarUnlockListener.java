package com.evmeria.lock.ui.dialog;

import com.evmeria.lock.listener.LockListener;

/**
 * Forwards results to the caller. Success and cancel then dismiss; failure leaves the dialog open.
 */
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
        dialog.dismiss();
    }

    @Override
    public void onUnlockFail(int code) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onUnlockFail(code);
        }
    }

    @Override
    public void onUnlockCancel(int code) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onUnlockCancel(code);
        }

        this.dialog.dismiss();
    }

}
