package com.ralvavex.slidtoolv2;

import android.view.View;
import android.view.animation.Animation;

/** The content side slides in: it is shown from the start. */
final class SlideInListener implements Animation.AnimationListener {

	final SlidToolViewV2 toolView;

	SlideInListener(SlidToolViewV2 toolView) {
		this.toolView = toolView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		toolView.contentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
