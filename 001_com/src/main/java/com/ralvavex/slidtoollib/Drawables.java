package com.ralvavex.slidtoollib;

import com.ralvavex.screen.lock.screenlock.R;

/**
 * Drawables of the slide tool layout: the blinking alert strips at the screen edges.
 */
public class Drawables {
	public static final int slid_alert_frame = R.drawable.slid_alert_frame;
	public static final int slid_alert_frame_left = R.drawable.slid_alert_frame_left;
}
