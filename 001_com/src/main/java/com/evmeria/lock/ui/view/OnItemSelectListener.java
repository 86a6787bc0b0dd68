package com.evmeria.lock.ui.view;

import com.evmeria.lock.model.AppInfo;

/**
 * Told which app was picked in an app grid.
 */
public interface OnItemSelectListener {

	public void onItemSelect(AppInfo item);
}
