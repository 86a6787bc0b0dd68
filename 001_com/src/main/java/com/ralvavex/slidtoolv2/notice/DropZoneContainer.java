package com.ralvavex.slidtoolv2.notice;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Holds the drop zone over the whole screen: its drag goes to the panel's drag helper, and the
 * touches that are not a drag go on to the lock screen's engine (the host's JoyTouchListener).
 */
final class DropZoneContainer extends RelativeLayout {

	final NoticeView noticeView;

	DropZoneContainer(NoticeView noticeView, Context context) {
		super(context);
		this.noticeView = noticeView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return noticeView.dragHelper.shouldInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		noticeView.dragHelper.processTouchEvent(event);
		if (noticeView.dragHelper.getCapturedView() != null) {
			return true;
		}
		return noticeView.joyTouchListener != null && noticeView.joyTouchListener.onJoyTouch(event);
	}
}
