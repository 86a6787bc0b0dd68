/*
 * Close-button handler for SingleChoiceDialog. Dismissing there also reports onItemSelected to the
 * dialog's callback.
 */
package com.evmeria.lock.ui.dialog;

import android.view.View;

class DismissListener implements View.OnClickListener {

    final SingleChoiceDialog dialog;

    DismissListener(SingleChoiceDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
