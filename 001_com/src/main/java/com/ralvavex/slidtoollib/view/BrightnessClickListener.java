package com.ralvavex.slidtoollib.view;

import android.content.Context;

import com.ralvavex.slidtoollib.settings.SystemSettingsHelper;

/**
 * Brightness round the cycle auto, low, medium, high, auto.
 */
public class BrightnessClickListener extends SettingClickListener {

	public BrightnessClickListener(SystemSettingView settingView) {
		super(settingView);
	}

	@Override
	void toggle(Context context) {
		int brightness = SystemSettingsHelper.getBrightness(context);
		if (SystemSettingsHelper.isAutoBrightness(context.getContentResolver())) {
			SystemSettingsHelper.setBrightness(context, false, SystemSettingsHelper.BRIGHTNESS_LOW);
		} else if (brightness <= 85) {
			SystemSettingsHelper.setBrightness(context, false, SystemSettingsHelper.BRIGHTNESS_MEDIUM);
		} else if (brightness <= 170) {
			SystemSettingsHelper.setBrightness(context, false, SystemSettingsHelper.BRIGHTNESS_HIGH);
		} else {
			SystemSettingsHelper.setBrightness(context, true, brightness);
		}
	}
}
