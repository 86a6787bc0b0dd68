/*
 * Reacts to the outcome of a location request for the weather settings. On success, the city is
 * stored, shown and passed to WeatherManager, with auto location checked. On failure, manual city
 * entry is checked and message 1 is sent. Both paths stop the LocationHelper and close the shared
 * dialog.
 */
package com.evmeria.lock.ui;

import android.location.Location;

import com.evmeria.lock.data.LocationCallback;
import com.evmeria.lock.data.LocationHelper;
import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.model.LocationInfo;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.LockPrefs;

class WeatherLocationListener implements LocationCallback {

	WeatherLocationListener(WeatherSettingActivity activity,
			LocationHelper callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onLocated(LocationInfo info) {
		LockPrefs.setLocated(true);
		
		activity.setItemText(activity.cityItem, activity.currentCityText, info.city);
		activity.setItemChecked(activity.cityItem, false);
		activity.setItemChecked(activity.autoLocationItem, true);

		AppSettings.saveCity(info.city);
		WeatherManager.getInstance(activity.context).setCity(info.city);

		callback.stop();
		DialogUtil.dismissDialog();
	}

	@Override
	public boolean onLocationUpdate(Location ll) {
		// Raw location updates are ignored and answered with false.
		return false;
	}

	@Override
	public void onLocateFailed(Location reason) {
		LockPrefs.setLocated(false);
		
		activity.setItemChecked(activity.cityItem, true);
		activity.setItemChecked(activity.autoLocationItem, false);
		// Message 1 asks the activity's handler to report the failure.
		activity.handler.sendEmptyMessage(1);

		callback.stop();
		DialogUtil.dismissDialog();
	}

	private final WeatherSettingActivity activity;
	private final LocationHelper callback;
}
