/*
 * Send-button handler for FeedbackDialog. submit logs the chosen tags and typed text, then
 * dismisses the dialog.
 */
package com.evmeria.lock.ui.dialog;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final FeedbackDialog dialog;

    SubmitClickListener(FeedbackDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.submit();
    }

}
