package com.ralvavex.slidtoolv2.notice;

import android.view.View;
import android.view.animation.Animation;

/** An icon's animation ended: it plays again while the icon is tracked and animations are on. */
class StartIconAnimationListener implements Animation.AnimationListener {

	final View view;

	StartIconAnimationListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
		final NoticeView noticeView = NoticeView.getInstance();
		if (noticeView != null && NoticeView.animationEnabled && noticeView.animatingViews.contains(view)) {
			view.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (NoticeView.animationEnabled && noticeView.animatingViews.contains(view)) {
						view.startAnimation(animation);
					}
				}
			}, 2000);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
