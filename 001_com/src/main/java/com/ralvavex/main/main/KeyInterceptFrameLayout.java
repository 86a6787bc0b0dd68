package com.ralvavex.main.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

@SuppressLint("NewApi")
class KeyInterceptFrameLayout extends FrameLayout {
	final LockViewManager manager;
	boolean backPressed;
	boolean volumeUpPressed;
	boolean attachedToWindow;

	public KeyInterceptFrameLayout(LockViewManager lvm, Context context) {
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
					if (manager.dialogContainer != null
							&& manager.dialogContainer.getChildCount() > 0) {
						// remove all child views of the dialog container
						manager.dialogContainer.removeAllViews();
						AnimViewManager.postMessage("resume");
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
		LockViewManager.mainHandler.postDelayed(new RestoreSystemUiRunnable(this), 10);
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
