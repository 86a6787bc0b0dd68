package com.evmeria.lock.ui.widget;

/**
 * 开关项状态变化
 */
public interface SwitchListener {

	public void onSwitchChanged(boolean checked);
}
