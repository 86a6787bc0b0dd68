package com.ralvavex.slidtoolv2.notice;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * Drags the drop zone over the screen. Let go over the middle band (dropLeft to dropRight), it
 * goes back where it was and the notice panel opens; let go elsewhere, it moves to the nearer
 * side. The move is animated (dropRect holds where it starts, lastLeft and lastTop where it ends).
 */
final class DropZoneDragCallback extends ViewDragHelper.Callback {

	final NoticeView noticeView;

	DropZoneDragCallback(NoticeView noticeView) {
		this.noticeView = noticeView;
	}

	@Override
	public boolean tryCaptureView(View child, int pointerId) {
		return child == noticeView.dropZone;
	}

	@Override
	public int getViewHorizontalDragRange(View child) {
		return Math.max(1, noticeView.container.getWidth() - child.getWidth());
	}

	@Override
	public int getViewVerticalDragRange(View child) {
		return Math.max(1, noticeView.container.getHeight() - child.getHeight());
	}

	@Override
	public int clampViewPositionHorizontal(View child, int left, int dx) {
		return Math.max(0, Math.min(left, noticeView.container.getWidth() - child.getWidth()));
	}

	@Override
	public int clampViewPositionVertical(View child, int top, int dy) {
		return Math.max(0, Math.min(top, noticeView.container.getHeight() - child.getHeight()));
	}

	@Override
	public void onViewCaptured(View child, int pointerId) {
		noticeView.dropRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
	}

	@Override
	public void onViewReleased(View child, float xvel, float yvel) {
		int centerX = child.getLeft() + child.getWidth() / 2;
		if (centerX > noticeView.dropLeft && centerX < noticeView.dropRight) {
			noticeView.lastLeft = noticeView.dropRect.left;
			noticeView.lastTop = noticeView.dropRect.top;
			noticeView.show();
		} else {
			boolean left = centerX < noticeView.container.getWidth() / 2;
			noticeView.lastLeft = left ? 0 : noticeView.container.getWidth() - child.getWidth();
			noticeView.lastTop = child.getTop();
		}
		noticeView.dropRect.offsetTo(child.getLeft(), child.getTop());
		noticeView.animator.start();
	}
}
