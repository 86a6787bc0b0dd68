/*
 * Receives the new mode whenever ThemeManagerAdapter.setMode changes it.
 */
package com.evmeria.lock.ui.adapter;

public interface OnModeChangeListener {
	abstract void onModeChanged(int mode);
}
