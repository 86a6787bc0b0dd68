/*
 * Takes a typed update interval in hours. Digit-only input is parsed, saved, shown on the
 * update-delay item and given to WeatherManager.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;

import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.ui.dialog.InputCallback;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.ToastUtil;

class WeatherSettingIntervalInputListener implements InputCallback {

	WeatherSettingIntervalInputListener(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInput(DialogInterface dialog, String input) {
		if (AppUtils.isDigits(input)) {
			try {
				// Digit-only text can still be too large for an int, for example 99999999999,
				// which makes parseInt throw; the catch prints the error and nothing is saved.
				int hours = Integer.parseInt(input);
				AppSettings.saveIntervalHours(hours);
				activity.setItemText(activity.updateDelayItem, activity.currentUpdateDelayText, hours);
				WeatherManager.getInstance(activity.context).setIntervalHours(hours);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The dialog closes after any digit-only input, whether parsing and saving worked
				// or not.
				dialog.dismiss();
			}
		} else {
			// Other input keeps the dialog open and shows the number hint as a toast; the hint is
			// looked up once and then kept on the activity.
			if (activity.intervalInputHint == null)
				activity.intervalInputHint = activity.getLabel("lab_input_number");
			ToastUtil.getInstance(activity.context).show(
					activity.intervalInputHint);
		}		
	}
	
	private final WeatherSettingActivity activity;
}
