/*
 * Closes FigurePwdDialog for four specific action codes, then forwards every event, those
 * included, to the dialog's widgetCallback when one is set.
 */
package com.evmeria.lock.ui.dialog;

import com.evmeria.lock.ui.widget.PasswordListener;

class FigureWidgetListener implements PasswordListener {

    final FigurePwdDialog dialog;

    FigureWidgetListener(FigurePwdDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onPasswordEvent(int action, String password) {
        // these actions close the dialog
        switch (action) {
            case 98305:
            case 98306:
            case 98307:
            case 98308: {
                dialog.dismiss();
                break;
            }
            default:
                break;
        }
        // Forwarding comes after dismiss, so for those four codes the callback sees the dialog
        // already closed.
        if (dialog.widgetCallback != null) {
            dialog.widgetCallback.onPasswordEvent(action, password);
        }
    }

}
