/*
 * A WeatherUpdateListener that adds no methods and only holds the settings activity.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.data.WeatherUpdateListener;

class WeatherEmptyListener implements WeatherUpdateListener {

	WeatherEmptyListener(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	private final WeatherSettingActivity activity;
}
