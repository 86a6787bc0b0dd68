package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.view.View;

/**
 * A toggle of the quick settings bar: a tap changes its setting to the next state, then the bar
 * shows the settings as they now are (unchanged where the system refused).
 */
public abstract class SettingClickListener implements View.OnClickListener {

	final SystemSettingView settingView;

	SettingClickListener(SystemSettingView settingView) {
		this.settingView = settingView;
	}

	@Override
	public void onClick(View v) {
		try {
			toggle(settingView.getContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		settingView.refreshAll();
	}

	abstract void toggle(Context context);
}
