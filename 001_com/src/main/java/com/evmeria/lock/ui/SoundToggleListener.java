/*
 * Switch callback that copies each checked state to both the sound and vibrate switches, so one
 * change sets both.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.ui.widget.SwitchListener;

class SoundToggleListener implements SwitchListener {

    final SetSoundActivity activity;

    SoundToggleListener(SetSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(boolean checked) {
        activity.soundSwitch.setChecked(checked);
        activity.vibrateSwitch.setChecked(checked);
    }

}
