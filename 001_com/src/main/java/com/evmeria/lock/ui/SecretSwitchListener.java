/*
 * Switch callback that passes each checked state straight on to the activity's secretSwitch.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.ui.widget.SwitchListener;

class SecretSwitchListener implements SwitchListener {

    final SetSecretActivity activity;

    SecretSwitchListener(SetSecretActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(boolean checked) {
        activity.secretSwitch.setChecked(checked);
    }

}
