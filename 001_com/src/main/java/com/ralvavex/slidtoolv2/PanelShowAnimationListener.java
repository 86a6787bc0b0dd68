package com.ralvavex.slidtoolv2;

import android.view.animation.Animation;

/** The panel's showing blink: once faded in, it fades back to its resting alpha. */
final class PanelShowAnimationListener implements Animation.AnimationListener {

	final SlidToolMainView mainView;

	PanelShowAnimationListener(SlidToolMainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (mainView.panelHideAnim != null) {
			mainView.panelView.startAnimation(mainView.panelHideAnim);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
