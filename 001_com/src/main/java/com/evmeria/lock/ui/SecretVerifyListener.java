/*
 * Pattern callback for SetSecretActivity: on code 94211 it hides the loading view and opens the
 * password dialog with a SecretConfirmListener built on this listener; every other code is
 * ignored.
 */
package com.evmeria.lock.ui;

import android.view.View;

import com.evmeria.lock.ui.view.PatternListener;

class SecretVerifyListener implements PatternListener {

    final SetSecretActivity activity;

    SecretVerifyListener(SetSecretActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternEvent(int what, Object object) {

        switch (what) {
            case 94211:
                activity.loadingView.setVisibility(View.GONE);
                activity.showPasswordDialog(new SecretConfirmListener(this));
                break;
            default:
                break;
        }
    }
}
