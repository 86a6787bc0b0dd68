package com.ralvavex.slidtoolv2.notice;

import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;

/** The drop zone's move ended: it stays at lastLeft and lastTop when laid out again. */
final class DropZoneAnimatorListener implements Animator.AnimatorListener {

	final NoticeView noticeView;

	DropZoneAnimatorListener(NoticeView noticeView) {
		this.noticeView = noticeView;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) noticeView.dropZone.getLayoutParams();
		params.leftMargin = noticeView.lastLeft;
		params.topMargin = noticeView.lastTop;
		noticeView.dropZone.setLayoutParams(params);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
