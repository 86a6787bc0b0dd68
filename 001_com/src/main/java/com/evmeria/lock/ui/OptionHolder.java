/*
 * Holds one secret-mode option: its mode number, display value and enabled flag.
 */
package com.evmeria.lock.ui;

class OptionHolder {
    int mode;
    String value;
    boolean enabled;

    final SetSecretActivity activity;

    OptionHolder(SetSecretActivity activity) {
        this.activity = activity;
    }
}
