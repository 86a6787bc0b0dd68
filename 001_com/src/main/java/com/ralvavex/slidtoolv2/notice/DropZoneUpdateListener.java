package com.ralvavex.slidtoolv2.notice;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

/** Moves the drop zone from where it was let go (dropRect) towards lastLeft and lastTop. */
final class DropZoneUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final NoticeView noticeView;

	DropZoneUpdateListener(NoticeView noticeView) {
		this.noticeView = noticeView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float fraction = noticeView.animatorBean.getObj_value() / 0.99f;
		View zone = noticeView.dropZone;
		int left = (int) (noticeView.dropRect.left + (noticeView.lastLeft - noticeView.dropRect.left) * fraction);
		int top = (int) (noticeView.dropRect.top + (noticeView.lastTop - noticeView.dropRect.top) * fraction);
		zone.offsetLeftAndRight(left - zone.getLeft());
		zone.offsetTopAndBottom(top - zone.getTop());
	}
}
