/*
 * Takes a typed city name. A non-empty entry is saved, shown on the city item and passed to
 * WeatherManager, and then the dialog closes.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;

import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.ui.dialog.InputCallback;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.ToastUtil;

class WeatherSettingCityInputListener implements InputCallback {

	WeatherSettingCityInputListener(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInput(DialogInterface dialog, String input) {
		if (!AppUtils.isEmpty(input)) {
			AppSettings.saveCity(input);
			activity.setItemText(activity.cityItem, activity.currentCityText, input);
			WeatherManager.getInstance(activity.context).setCity(input);
			dialog.dismiss();
		} else {
			// Empty input leaves the dialog open and shows a toast; the hint label is looked up
			// once and then kept on the activity.
			if (activity.cityInputHint == null)
				activity.cityInputHint = activity.getLabel("lab_input_city_name");
			ToastUtil.getInstance(activity.context).show(activity.cityInputHint);
		}		
	}

	private final WeatherSettingActivity activity;
}
