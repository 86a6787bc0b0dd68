/*
 * Password callback for SetSecretActivity reacting to two codes: 98306 saves the entered password
 * and checks the password switch, while 98307 clears the stored secret, unchecks the switch and
 * shows the activity's toast message; each first queues its own analytics event, 2 or 3.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.ui.widget.PasswordListener;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.ToastUtil;

class SecretInputListener implements PasswordListener {

    final SetSecretActivity activity;

    SecretInputListener(SetSecretActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordEvent(int what, String password) {

        switch (what) {
            case 98306:
                OfflineEventQueue.getInstance().add(AnalyticsAgent.secretEvent(2));
                AppSettings.saveSecretPasswordInput(password);
                activity.passwordSwitch.setChecked(true);
                break;
            case 98307:
                OfflineEventQueue.getInstance().add(AnalyticsAgent.secretEvent(3));
                // The password argument is not used for this code.
                AppSettings.clearSecret();
                activity.passwordSwitch.setChecked(false);
                ToastUtil.getToast(activity.context).show(activity.toastMessage);
                break;
            default:
                break;
        }
    }
}
