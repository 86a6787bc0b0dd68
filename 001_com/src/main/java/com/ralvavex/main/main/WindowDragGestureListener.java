package com.ralvavex.main.main;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class WindowDragGestureListener extends GestureDetector.SimpleOnGestureListener {
	final LockViewManager manager;
	final WindowManager.LayoutParams params;
	int startX;
	int startY;

	WindowDragGestureListener(LockViewManager lvm, WindowManager.LayoutParams windowParams) {
		manager = lvm;
		params = windowParams;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		startX = params.x;
		startY = params.y;
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		params.x = startX + (int) (e2.getRawX() - e1.getRawX());
		params.y = startY + (int) (e2.getRawY() - e1.getRawY());
		manager.windowManager.updateViewLayout(manager.floatContainer, params);
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		manager.floatView.clearAnimation();
		manager.floatContainer.setVisibility(View.GONE);
		manager.floatWindow.setVisibility(View.VISIBLE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			manager.floatWindow.setSystemUiVisibility(manager.modernVisibility);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			manager.floatWindow.setSystemUiVisibility(manager.lockRootVisibility);
		}

		return true;
	}

}
