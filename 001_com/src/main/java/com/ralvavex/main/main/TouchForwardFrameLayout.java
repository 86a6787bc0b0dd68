package com.ralvavex.main.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

@SuppressLint("NewApi")
class TouchForwardFrameLayout extends FrameLayout {
	final LockViewManager manager;
	boolean backPressed;
	boolean volumeUpPressed;
	boolean attachedToWindow;

	public TouchForwardFrameLayout(LockViewManager lvm, Context context) {
		super(context);
		manager = lvm;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_UP) {
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK:
					backPressed = false;
					break;
				case KeyEvent.KEYCODE_VOLUME_UP:
					volumeUpPressed = false;
					break;
			}
		} else if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK:
					Log.i("LockViewManager", "onBackPressed");
					if (manager.dialogView != null) {
						// remove the dialog view from the dialog container
						try {
							manager.dialogContainer.removeView(manager.dialogView);
							manager.dialogView = null;
						} catch (Exception e) {
							e.printStackTrace();
						}

						AnimViewManager.postMessage("resume");
					}
					if (manager.dialogContainer != null) {
						// remove all child views of the dialog container
						manager.dialogContainer.removeAllViews();
					}
					if (!manager.keyInterceptEnabled) {
						return true;
					}
					backPressed = true;
					do {
						if (backPressed && volumeUpPressed) {
							manager.dismiss(null);
						}
					} while (false);
					return true;
				case KeyEvent.KEYCODE_VOLUME_UP:
					if (!manager.keyInterceptEnabled) {
						return super.dispatchKeyEvent(event);
					}
					volumeUpPressed = true;
					do {
						if (backPressed && volumeUpPressed) {
							manager.dismiss(null);
						}
					} while (false);
					break;
				case KeyEvent.KEYCODE_CALL:
				case KeyEvent.KEYCODE_STAR:
				case KeyEvent.KEYCODE_SYM:
					return true;
			}
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// We need to restore the SystemUI.
		LockViewManager.mainHandler.postDelayed(
				new RestoreOverlaySystemUiRunnable(this),
				10);

		// Forward this event to the lock window
		try {
			MotionEvent copiedEvent = MotionEvent.obtain(ev);
			manager.lockRoot.dispatchTouchEvent(copiedEvent);
			copiedEvent.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		attachedToWindow = true;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attachedToWindow = false;
	}
}
