package com.ralvavex.slidtoolv2;

import android.view.MotionEvent;

/**
 * Set by the host: the touches on the overlay's notice area that are not the drop zone's go on
 * to the lock screen's engine through it.
 */
public interface JoyTouchListener {

	boolean onJoyTouch(MotionEvent event);
}
