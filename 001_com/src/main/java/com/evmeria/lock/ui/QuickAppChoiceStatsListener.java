/*
 * Applies and records the sprite on/off choice: onChosen casts the value to Integer for
 * applySpriteToggle, which saves the off flag, queues an analytics event, sends an on or off
 * intent when a sprite package is set, refreshes the activity and dismisses the dialog.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.listener.ChoiceListener;
import com.evmeria.lock.model.ChannelOption;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.LockPrefs;

class QuickAppChoiceStatsListener implements ChoiceListener {

    final SetQuickAppActivity activity;
    final ChannelOption quickApp;

    QuickAppChoiceStatsListener(SetQuickAppActivity activity, ChannelOption quickApp) {
        this.activity = activity;
        this.quickApp = quickApp;
    }

    @Override
    public void onItemSelected(Object value) {

    }

    public void applySpriteToggle(DialogInterface dialogInterface, Integer value) {
        // This action is replaced by setAction below, so it is never the one sent.
        Intent intent = new Intent("lock.sprite.service");
        String pkg = AppSettings.getSpritePackage();
        if (pkg != null && !"".equals(pkg))
            intent.setPackage(pkg);

        // A value equal to quickApp.type turns the sprite off and queues event 3; any other value
        // turns it on and queues event 4.
        if (value.intValue() == quickApp.type) {
            LockPrefs.setSpriteOff(true);
            intent.setAction("com.evmeria.sprite_off");
            // The event is queued even when no package is set and no intent goes out.
            OfflineEventQueue.getInstance().add(AnalyticsAgent.quickAppEvent(3));
        } else {
            LockPrefs.setSpriteOff(false);
            intent.setAction("com.evmeria.sprite_on");
            OfflineEventQueue.getInstance().add(AnalyticsAgent.quickAppEvent(4));
        }
        // Without a configured package the intent would be implicit, which startService rejects.
        if (pkg != null && !"".equals(pkg))
            activity.startService(intent);
        // The activity is refreshed whether or not an intent was sent.
        activity.refreshState();

        dialogInterface.dismiss();
    }

    @Override
    public void onChosen(DialogInterface dialogInterface, Object value) {
        applySpriteToggle(dialogInterface, Integer.class.cast(value));
    }
}
