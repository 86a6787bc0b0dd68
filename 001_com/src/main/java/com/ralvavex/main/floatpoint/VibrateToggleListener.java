/*
 * Click handler that inverts the window's cached vibrateOn flag, stores it through
 * AppLauncher.setVibrate, and swaps the vibrate icon to match.
 */
package com.ralvavex.main.floatpoint;

import android.view.View;

import com.evmeria.lock.util.AppLauncher;
import com.ralvavex.main.R;

class VibrateToggleListener implements View.OnClickListener {
	
	final MyFloatWindow window;

	VibrateToggleListener(MyFloatWindow window) {
		this.window = window;
	}

	@Override
	public void onClick(View v) {
			window.vibrateOn = !window.vibrateOn;
			AppLauncher.setVibrate(window.getContext(), window.vibrateOn);
			window.vibrateIcon.setImageResource(window.vibrateOn ? R.drawable.vibrate_on : R.drawable.vibrate_off);
	}
	
}
