/*
 * Password callback that, only on code 98307, opens the pattern dialog with a SecretOpListener
 * built on this listener so it reaches the same activity; the password is unused.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.ui.widget.PasswordListener;

class SecretPasswordListener implements PasswordListener {

    final SetSecretActivity activity;

    SecretPasswordListener(SetSecretActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordEvent(int what, String password) {

        switch (what) {
            case 98307:
                activity.showPatternDialog(new SecretOpListener(this));
                break;
            default:
                break;
        }
    }
}
