/*
 * Click handler that steps the window's cached screen timeout through auto (-1), 30, 60, 120 and
 * 240 seconds, updates the icon, and saves the new value through AppLauncher.
 */
package com.ralvavex.main.floatpoint;

import android.view.View;

import com.evmeria.lock.util.AppLauncher;
import com.ralvavex.main.R;

class TimeoutListener implements View.OnClickListener {
	
	final MyFloatWindow window;

	TimeoutListener(MyFloatWindow window) {
		this.window = window;
	}

	@Override
	public void onClick(View v) {
			if (window.timeout == -1) {
					window.timeout = 30;
					window.timeoutIcon.setImageResource(R.drawable.s2_nvs_time_30s);
			}
			else if (window.timeout <= 30) {
					window.timeout = 60;
					window.timeoutIcon.setImageResource(R.drawable.s2_nvs_time_60s);
			}
			else if (window.timeout <= 60) {
					window.timeout = 120;
					window.timeoutIcon.setImageResource(R.drawable.s2_nvs_time_120s);
			}
			else if (window.timeout <= 120) {
					window.timeout = 240;
					window.timeoutIcon.setImageResource(R.drawable.s2_nvs_time_240s);
			}
			else {
					window.timeout = -1;
					window.timeoutIcon.setImageResource(R.drawable.s2_nvs_time_auto);
			}
			// When auto is chosen, -1 itself is passed on as the timeout.
			AppLauncher.setTimeout(window.getContext(), window.timeout);
	}
}
