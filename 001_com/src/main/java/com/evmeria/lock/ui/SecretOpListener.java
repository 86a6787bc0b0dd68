/*
 * Pattern callback created by SecretPasswordListener: codes 94209, 94210 and 94211 each hide the
 * activity's loading view, and only 94210 also queues analytics event 1, saves the pattern as the
 * secret password and moves from password to pattern.
 */
package com.evmeria.lock.ui;

import android.view.View;

import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.ui.view.PatternListener;
import com.evmeria.lock.util.AppSettings;

class SecretOpListener implements PatternListener {

    final SecretPasswordListener outer;

    SecretOpListener(SecretPasswordListener secretPasswordListener) {
        outer = secretPasswordListener;
    }

    @Override
    public void onPatternEvent(int what, Object object) {
        switch (what) {
            case 94210:
                outer.activity.loadingView.setVisibility(View.GONE);
                OfflineEventQueue.getInstance().add(AnalyticsAgent.secretEvent(1));
                // toString is called directly on object, so this code needs a non-null object.
                AppSettings.saveSecretPassword(object.toString());
                outer.activity.patternSwitch.setChecked(true);
                outer.activity.passwordSwitch.setChecked(false);
                break;
            case 94209:
                outer.activity.loadingView.setVisibility(View.GONE);
                break;
            case 94211:
                outer.activity.loadingView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
