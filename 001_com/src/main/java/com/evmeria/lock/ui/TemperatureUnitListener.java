/*
 * Handles the choice made in the temperature unit dialog. The chosen index is saved, mapped to a
 * unit for WeatherManager, shown on the settings item, and then the dialog closes.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;

import com.evmeria.lock.data.LockType;
import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.listener.ChoiceListener;
import com.evmeria.lock.util.AppSettings;

class TemperatureUnitListener implements ChoiceListener {

	TemperatureUnitListener(WeatherSettingActivity activity) {
		this.activity = activity;
	}

	public void onTemperatureChosen(DialogInterface dialog, Integer unit) {
		AppSettings.saveTemperatureUnit(unit.intValue());
		String _unit = "F";
		// Index 0 maps to F; any other value, such as 1, maps to C.
		if (unit.intValue() == 0) {
			_unit = "F";
			WeatherManager.getInstance(activity.context).setUnit(LockType.F);
		} else {
			_unit = "C";
			WeatherManager.getInstance(activity.context).setUnit(LockType.C);
		}

		activity.setItemText(activity.showTypeItem, activity.showUnitLabel, _unit);
		dialog.dismiss();
	}

	@Override
	public void onChosen(DialogInterface dialog, Object obj) {
		// The chosen object must be an Integer, or the cast throws before anything is saved.
		onTemperatureChosen(dialog, (Integer) obj);
	}

	@Override
	public void onItemSelected(Object obj) {
	}

	private final WeatherSettingActivity activity;
}
