/*
 * Applies the sprite on/off choice: onChosen casts the value to Integer for applySpriteToggle,
 * which saves the off flag, sends an on or off intent when a sprite package is set, refreshes the
 * activity and dismisses the dialog.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.evmeria.lock.listener.ChoiceListener;
import com.evmeria.lock.model.ChannelOption;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.LockPrefs;

class QuickAppChoiceListener implements ChoiceListener {

    final SetQuickAppActivity activity;
    final ChannelOption quickApp;

    QuickAppChoiceListener(SetQuickAppActivity activity, ChannelOption quickApp) {
        this.activity = activity;
        this.quickApp = quickApp;
    }

    @Override
    public void onItemSelected(Object value) {

    }

    public void applySpriteToggle(DialogInterface dialogInterface, Integer value) {
        Intent intent = new Intent("lock.sprite.service");
        String pkg = AppSettings.getSpritePackage();
        if (pkg != null && !"".equals(pkg))
            intent.setPackage(pkg);

        // Only a value equal to quickApp.type turns the sprite off; every other value turns it on.
        if (value.intValue() == quickApp.type) {
            LockPrefs.setSpriteOff(true);
            // setAction replaces the action given to the constructor, so only the on or off action
            // is sent.
            intent.setAction("com.evmeria.sprite_off");
        } else {
            LockPrefs.setSpriteOff(false);
            intent.setAction("com.evmeria.sprite_on");
        }
        // Without a configured package the intent would be implicit, which startService rejects.
        if (pkg != null && !"".equals(pkg))
            activity.startService(intent);
        // refreshState runs whether or not an intent was sent.
        activity.refreshState();

        dialogInterface.dismiss();
    }

    @Override
    public void onChosen(DialogInterface dialogInterface, Object value) {
        applySpriteToggle(dialogInterface, Integer.class.cast(value));
    }
}
