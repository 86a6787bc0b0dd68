/*
 * Reflects the adapter's mode in the UI. Selection mode (2) turns off long clicks on the grid and
 * shows LockMainActivity's action; normal mode (1) reverses both; other values do nothing.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.ui.adapter.OnModeChangeListener;

/**
 * 选择模式切换的监听器
 */
class LocalThemeSelectionListener implements OnModeChangeListener {
    final LocalThemeFragment fragment;

    LocalThemeSelectionListener(final LocalThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModeChanged(int newMode) {
        if (newMode == 2) {
            fragment.gridView.setLongClickable(false);
            // With any other host activity, only the grid setting changes.
            if (fragment.activity instanceof LockMainActivity) {
                ((LockMainActivity) fragment.activity).setActionVisible(true);
            }
        } else if (newMode == 1) {
            fragment.gridView.setLongClickable(true);
            if (fragment.activity instanceof LockMainActivity) {
                ((LockMainActivity) fragment.activity).setActionVisible(false);
            }
        }
    }
}
