/*
 * Builds a floating panel of four icons for the ring, vibration, ring mode and screen timeout
 * settings, plus a message text and a progress bar. refresh reads each setting through AppLauncher
 * into the package-visible fields and picks the matching icon; it runs at construction and each
 * time the panel is made visible. The click listeners bound in bindListeners read and change those
 * same fields, so they rely on refresh having run first to hold the current setting. Touches on
 * the message content area are consumed by WindowTouchBlocker.
 */
package com.ralvavex.main.floatpoint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeria.lock.model.LockMode;
import com.evmeria.lock.util.AppLauncher;
import com.ralvavex.main.R;

public class MyFloatWindow extends RelativeLayout {

	ImageView ringIcon;
	ImageView vibrateIcon;
	ImageView modeIcon;
	ImageView timeoutIcon;
	boolean ringOn;
	boolean vibrateOn;
	LockMode ringMode;
	/**
	 * Screen timeout as read from AppLauncher, or -1 when automatic timeout is on; TimeoutListener
	 * advances it from here.
	 */
	int timeout;
	
	private TextView messageView;
	private ProgressBar progressBar;
	
	public MyFloatWindow(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.float_point_layout, this, true);
		findViewById(R.id.float_msg_content).setOnTouchListener(new WindowTouchBlocker(this));
		ringIcon = (ImageView) findViewById(R.id.float_toggle_ring);
		vibrateIcon = (ImageView) findViewById(R.id.float_toggle_vibrate);
		modeIcon = (ImageView) findViewById(R.id.float_ringmode);
		timeoutIcon = (ImageView) findViewById(R.id.float_ringtimeout);
		messageView = (TextView) findViewById(R.id.float_message);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		// refresh runs before the listeners are bound, so the cached fields already hold real
		// settings when the first click arrives.
		refresh();
		bindListeners();
	}

	private void bindListeners() {
		ringIcon.setOnClickListener(new RingToggleListener(this));
		vibrateIcon.setOnClickListener(new VibrateToggleListener(this));
		modeIcon.setOnClickListener(new RingModeListener(this));
		timeoutIcon.setOnClickListener(new TimeoutListener(this));
	}

	private void refreshRing() {
		ringOn = AppLauncher.isRingOn(getContext());
		ringIcon.setImageResource(ringOn ? R.drawable.ring_on : R.drawable.ring_off);
	}

	private void refreshVibrate() {
		vibrateOn = AppLauncher.isVibrateOn(getContext());
		vibrateIcon.setImageResource(vibrateOn ? R.drawable.vibrate_on : R.drawable.vibrate_off);
	}

	private void refreshMode() {
		ringMode = AppLauncher.getRingMode(getContext());
		if (ringMode == LockMode.MODEL_VIB_RING) {
			modeIcon.setImageResource(R.drawable.mode_vib_ring);
		}
		else if (ringMode == LockMode.MODEL_RING) {
			modeIcon.setImageResource(R.drawable.mode_ring);
		}
		else if (ringMode == LockMode.MODEL_VIB) {
			modeIcon.setImageResource(R.drawable.mode_vibrate);
		}
		else {
			modeIcon.setImageResource(R.drawable.mode_silent);
		}
	}

	private void refreshTimeout() {
		boolean isAuto = AppLauncher.isAutoTimeout(getContext().getContentResolver());
		if (isAuto) {
			timeout = -1;
			timeoutIcon.setImageResource(R.drawable.s2_nvs_time_auto);
		}
		else {
			timeout = AppLauncher.getTimeout(getContext());
			// Each timeout goes to the smallest bucket at or above it: 45 shows the 60s icon, and
			// anything over 120 shows the 240s icon.
			if (timeout <= 30) {
				timeoutIcon.setImageResource(R.drawable.s2_nvs_time_30s);
			}
			else if (timeout <= 60) {
				timeoutIcon.setImageResource(R.drawable.s2_nvs_time_60s);
			}
			else if (timeout <= 120) {
				timeoutIcon.setImageResource(R.drawable.s2_nvs_time_120s);
			}
			else {
				timeoutIcon.setImageResource(R.drawable.s2_nvs_time_240s);
			}
		}
	}
	
	public void refresh() {
		refreshRing();
		refreshVibrate();
		refreshMode();
		refreshTimeout();
	}
	
	public ProgressBar getProgressBar() {
		return progressBar;
	}
	
	public void setText(CharSequence text) {
		messageView.setText(text);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Re-reading on show picks up settings changed elsewhere while the panel was hidden.
		if (visibility == View.VISIBLE) {
			refresh();
		}
	}

}
