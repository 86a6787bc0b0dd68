package com.ralvavex.slidtoollib;

import android.view.animation.Animation;

/**
 * The same hand-over as FrameFirstAnimListener, for the second alpha step.
 */
public class FrameSecondAnimListener extends FrameFirstAnimListener {

	public FrameSecondAnimListener(SlidToolLayout layout, Animation next) {
		super(layout, next);
	}
}
