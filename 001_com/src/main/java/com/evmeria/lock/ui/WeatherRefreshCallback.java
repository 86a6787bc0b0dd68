/*
 * In the confirm dialog, only button 1 opens the set-city dialog; any other button just returns.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;

class WeatherRefreshCallback implements ConfirmDialogListener {

	WeatherRefreshCallback(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(int which) {
		if (which == 1)
			activity.showSetCityDialog();
	}

	private final WeatherSettingActivity activity;

}
