/*
 * Passes unlock success, failure and cancel to the dialog's unlockCallback when one is set. Only a
 * success with mode 3 closes the dialog; in other modes closing is left to the caller.
 */
package com.evmeria.lock.ui.dialog;

import com.evmeria.lock.listener.LockListener;

class FigureUnlockListener implements LockListener {

    final FigurePwdDialog dialog;

    FigureUnlockListener(FigurePwdDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onUnlockSuccess(int code) {
        // The callback runs before dismiss, so it learns of success while the dialog is still
        // showing.
        if (this.dialog.unlockCallback != null) {
            this.dialog.unlockCallback.onUnlockSuccess(code);
        }
        // mode 3 closes the dialog once unlocked
        if (this.dialog.mode == 3) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onUnlockFailed(int code) {
        if (this.dialog.unlockCallback != null) {
            this.dialog.unlockCallback.onUnlockFailed(code);
        }
    }

    @Override
    public void onUnlockCancelled(int code) {
        if (this.dialog.unlockCallback != null) {
            this.dialog.unlockCallback.onUnlockCancelled(code);
        }
    }

}
