package com.ralvavex.slidtoolv2;

import android.view.View;
import android.view.animation.Animation;

/** When the slide tool window has slid out, its container goes. */
final class ExitAnimationListener implements Animation.AnimationListener {

	final SlidToolMainView mainView;

	ExitAnimationListener(SlidToolMainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		mainView.slidContainer.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
