package com.ralvavex.slidtoollib.view;

import android.content.Context;

import com.ralvavex.slidtoollib.settings.SystemSettingsHelper;

/**
 * Sound on or off.
 */
public class SoundModeClickListener extends SettingClickListener {

	public SoundModeClickListener(SystemSettingView settingView) {
		super(settingView);
	}

	@Override
	void toggle(Context context) {
		SystemSettingsHelper.setSoundOn(context, !SystemSettingsHelper.isSoundOn(context));
	}
}
