/*
 * Password callback created by SecretVerifyListener: on code 98306 it queues analytics event 2,
 * saves the entered password and moves the activity from pattern to password by unchecking one
 * switch and checking the other; other codes are ignored.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.ui.widget.PasswordListener;
import com.evmeria.lock.util.AppSettings;

class SecretConfirmListener implements PasswordListener {

    final SecretVerifyListener outer;

    SecretConfirmListener(SecretVerifyListener secretVerifyListener) {
        outer = secretVerifyListener;
    }

    @Override
    public void onPasswordEvent(int what, String password) {

        switch (what) {
            case 98306:
                OfflineEventQueue.getInstance().add(AnalyticsAgent.secretEvent(2));
                AppSettings.saveSecretPasswordInput(password);
                // The activity is reached through the outer listener's field, since this class
                // holds no activity of its own.
                outer.activity.patternSwitch.setChecked(false);
                outer.activity.passwordSwitch.setChecked(true);
                break;
            default:
                break;
        }
    }
}
