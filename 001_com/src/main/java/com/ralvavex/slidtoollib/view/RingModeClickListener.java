package com.ralvavex.slidtoollib.view;

import android.content.Context;

import com.ralvavex.slidtoollib.settings.RingerMode;
import com.ralvavex.slidtoollib.settings.SystemSettingsHelper;

/**
 * The ringer mode round the cycle silent, vibrate, ring, ring and vibrate, silent.
 */
public class RingModeClickListener extends SettingClickListener {

	public RingModeClickListener(SystemSettingView settingView) {
		super(settingView);
	}

	@Override
	void toggle(Context context) {
		RingerMode[] modes = RingerMode.values();
		RingerMode mode = SystemSettingsHelper.getRingerMode(context);
		SystemSettingsHelper.setRingerMode(context, modes[(mode.ordinal() + 1) % modes.length]);
	}
}
