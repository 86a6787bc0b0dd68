package com.ralvavex.slidtoollib;

import android.view.animation.Animation;

/**
 * The same hand-over as FrameFirstAnimListener, for the third alpha step.
 */
public class FrameThirdAnimListener extends FrameFirstAnimListener {

	public FrameThirdAnimListener(SlidToolLayout layout, Animation next) {
		super(layout, next);
	}
}
