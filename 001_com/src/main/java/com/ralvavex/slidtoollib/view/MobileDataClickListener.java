package com.ralvavex.slidtoollib.view;

import android.content.Context;

import com.ralvavex.slidtoollib.settings.SystemSettingsHelper;

/**
 * Mobile data on or off.
 */
public class MobileDataClickListener extends SettingClickListener {

	public MobileDataClickListener(SystemSettingView settingView) {
		super(settingView);
	}

	@Override
	void toggle(Context context) {
		SystemSettingsHelper.setMobileDataEnabled(context,
				!SystemSettingsHelper.isMobileDataEnabled(context));
	}
}
