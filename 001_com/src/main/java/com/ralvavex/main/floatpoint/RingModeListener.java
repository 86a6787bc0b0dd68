/*
 * Click handler for the ring mode icon: it advances the window's cached mode through vibrate plus
 * ring, ring, vibrate, then silent, updates the icon to match, and saves the new mode through
 * AppLauncher.
 */
package com.ralvavex.main.floatpoint;

import android.view.View;

import com.evmeria.lock.model.LockMode;
import com.evmeria.lock.util.AppLauncher;
import com.ralvavex.main.R;

class RingModeListener implements View.OnClickListener {

	final MyFloatWindow window;

	RingModeListener(MyFloatWindow window) {
		this.window = window;
	}

	@Override
	public void onClick(View v) {
			if (window.ringMode == LockMode.MODEL_VIB_RING) {
				window.ringMode = LockMode.MODEL_RING;
				window.modeIcon.setImageResource(R.drawable.mode_ring);
			}
			else if (window.ringMode == LockMode.MODEL_RING) {
				window.ringMode = LockMode.MODEL_VIB;
				window.modeIcon.setImageResource(R.drawable.mode_vibrate);
			}
			else if (window.ringMode == LockMode.MODEL_VIB) {
				window.ringMode = LockMode.MODEL_SLIENT;
				window.modeIcon.setImageResource(R.drawable.mode_silent);
			}
			else {
				window.ringMode = LockMode.MODEL_VIB_RING;
				window.modeIcon.setImageResource(R.drawable.mode_vib_ring);
			}
			AppLauncher.setRingMode(window.getContext(), window.ringMode);
	}
}
