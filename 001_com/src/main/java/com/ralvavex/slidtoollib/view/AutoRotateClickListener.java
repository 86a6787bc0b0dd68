package com.ralvavex.slidtoollib.view;

import android.content.Context;

import com.ralvavex.slidtoollib.settings.SystemSettingsHelper;

/**
 * Auto-rotate on or off.
 */
public class AutoRotateClickListener extends SettingClickListener {

	public AutoRotateClickListener(SystemSettingView settingView) {
		super(settingView);
	}

	@Override
	void toggle(Context context) {
		SystemSettingsHelper.setAutoRotate(context, !SystemSettingsHelper.isAutoRotate(context));
	}
}
