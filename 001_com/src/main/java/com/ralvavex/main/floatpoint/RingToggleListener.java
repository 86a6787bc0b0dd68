/*
 * Click handler that flips the window's cached ringOn flag, calls AppLauncher to disable or enable
 * ring to match, then redraws the ring icon from the new flag.
 */
package com.ralvavex.main.floatpoint;

import android.view.View;

import com.evmeria.lock.util.AppLauncher;
import com.ralvavex.main.R;

class RingToggleListener implements View.OnClickListener {

	final MyFloatWindow window;

	RingToggleListener(MyFloatWindow window) {
		this.window = window;
	}

	@Override
	public void onClick(View v) {
			if (window.ringOn) {
					window.ringOn = false;
					AppLauncher.disableRing(window.getContext());
			}
			else {
					window.ringOn = true;
					AppLauncher.enableRing(window.getContext());
			}
			
			window.ringIcon.setImageResource(window.ringOn ? R.drawable.ring_on : R.drawable.ring_off);
	}
}
