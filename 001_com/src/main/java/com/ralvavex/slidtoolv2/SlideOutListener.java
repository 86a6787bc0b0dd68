package com.ralvavex.slidtoolv2;

import android.view.View;
import android.view.animation.Animation;

/** The content side slides out: it is hidden at the end. */
final class SlideOutListener implements Animation.AnimationListener {

	final SlidToolViewV2 toolView;

	SlideOutListener(SlidToolViewV2 toolView) {
		this.toolView = toolView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		toolView.contentLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
