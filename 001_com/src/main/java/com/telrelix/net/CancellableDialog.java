/*
 * Progress dialog that, whenever it is cancelled, first cancels its HttpTask with thread
 * interruption unless already cancelled, then closes.
 */
package com.telrelix.net;

import android.app.ProgressDialog;
import android.content.Context;

class CancellableDialog extends ProgressDialog {
    final HttpTask task;

    CancellableDialog(HttpTask task, Context context) {
        super(context);
        this.task = task;
    }

    @Override
    public void cancel() {
        if (!task.isCancelled()) {
            task.cancel(true);
        }
        super.cancel();
    }
}
