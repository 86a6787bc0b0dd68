package com.ralvavex.slidtoolv2;

import android.content.Context;
import android.view.animation.Animation;

/** When the slide tool window has slid in, its image ad gets its chance to show. */
final class EnterAnimationListener implements Animation.AnimationListener {

	final SlidToolMainView mainView;
	final Context context;

	EnterAnimationListener(SlidToolMainView mainView, Context context) {
		this.mainView = mainView;
		this.context = context;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (mainView.slidToolView != null) {
			mainView.slidToolView.dismissRecommend();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
