/*
 * Holder tying a LockMainActivity to a public BaseFragment and ThemeData, both unset here.
 */
package com.evmeria.lock.ui;

class MainViewHolder {

    public com.evmeria.lock.ui.diy.BaseFragment stateHelper;
    public com.evmeria.lock.model.ThemeData themeData;

    final LockMainActivity activity;

    MainViewHolder(LockMainActivity activity) {
        this.activity = activity;
    }

}
