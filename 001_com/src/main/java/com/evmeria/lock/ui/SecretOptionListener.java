/*
 * Handles the secret-mode choice: onChosen casts the value to OptionHolder, and applyOption saves
 * its enabled flag, reads the mode back into activeMode, shows its text and dismisses.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;

import com.evmeria.lock.listener.ChoiceListener;
import com.evmeria.lock.util.LockPrefs;

class SecretOptionListener implements ChoiceListener {

    final SetSecretActivity activity;

    SecretOptionListener(SetSecretActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object value) {

    }

    public void applyOption(DialogInterface dialogInterface, OptionHolder getClick) {
        LockPrefs.secretMode(getClick.enabled);
        // activeMode is read back from LockPrefs rather than taken from the holder.
        activity.activeMode = LockPrefs.secretMode();
        activity.setModeText(getClick.value);
        dialogInterface.dismiss();
    }

    @Override
    public void onChosen(DialogInterface dialogInterface, Object value) {
        applyOption(dialogInterface, (OptionHolder) value);
    }
}
