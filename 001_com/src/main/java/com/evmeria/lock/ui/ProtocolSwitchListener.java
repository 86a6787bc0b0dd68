/*
 * Enables the activity's confirm button while the switch is checked and disables it when
 * unchecked.
 */
package com.evmeria.lock.ui;

import android.widget.CompoundButton;

class ProtocolSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final ProtocolActivity activity;

    ProtocolSwitchListener(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.confirmButton.setEnabled(b);
    }

}
