/*
 * Pattern callback for SetSecretActivity: each handled code (94209, 94210, 94211) first hides the
 * loading view; 94210 saves the pattern as the secret password and checks the pattern switch,
 * while 94211 clears the secret mode, unchecks it and shows a toast. Those two also queue
 * analytics events 1 and 3.
 */
package com.evmeria.lock.ui;

import android.view.View;

import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.ui.view.PatternListener;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.ToastUtil;

class SecretStateListener implements PatternListener {

    final SetSecretActivity activity;

    SecretStateListener(SetSecretActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternEvent(int what, Object object) {

        switch (what) {
            case 94210:
                activity.loadingView.setVisibility(View.GONE);
                OfflineEventQueue.getInstance().add(AnalyticsAgent.secretEvent(1));
                // The stored value is object.toString(), so this code needs a non-null object.
                AppSettings.saveSecretPassword(object.toString());
                activity.patternSwitch.setChecked(true);
                break;
            case 94209:
                activity.loadingView.setVisibility(View.GONE);
                break;
            case 94211:
                activity.loadingView.setVisibility(View.GONE);
                OfflineEventQueue.getInstance().add(AnalyticsAgent.secretEvent(3));
                AppSettings.clearSecretMode();
                activity.patternSwitch.setChecked(false);
                ToastUtil.getToast(activity.context).show(activity.toastMessage);
                break;
            default:
                break;
        }
    }
}
