/*
 * Callback that SenceManagerAdapter.setMode invokes with the new mode whenever it changes.
 */
package com.evmeria.lock.ui.adapter;

public interface OnModeChangedListener {
	public void onModeChanged(int mode);
}
