// Stand-in for the lock engine's Android backend graphics (libGDX-like AndroidGraphics): owns the
// View the engine draws into. Here a plain View drawn with a Canvas by the game (CanvasRenderer).
package com.ralvavex.engine.backends.android;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.ralvavex.engine.ApplicationListener;
import com.ralvavex.engine.Graphics;

public class AndroidGraphics implements Graphics {

	private final EngineView view;
	final ApplicationListener listener;
	private boolean continuous = true;
	boolean running = false;

	AndroidGraphics(Context context, ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		this.view = new EngineView(context);
		if (config.isTranslucent) {
			view.setBackgroundColor(0);
		}
	}

	public View getView() {
		return view;
	}

	@Override
	public void setContinuousRendering(boolean continuous) {
		this.continuous = continuous;
		requestRendering();
	}

	public boolean isContinuousRendering() {
		return continuous;
	}

	/** Asks for one more frame; frames are drawn only while the application runs. */
	public void requestRendering() {
		if (running) {
			view.postInvalidate();
		}
	}

	final class EngineView extends View {
		private int lastWidth = -1;
		private int lastHeight = -1;

		EngineView(Context context) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (getWidth() != lastWidth || getHeight() != lastHeight) {
				lastWidth = getWidth();
				lastHeight = getHeight();
				listener.resize(lastWidth, lastHeight);
			}
			listener.render();
			if (listener instanceof CanvasRenderer) {
				((CanvasRenderer) listener).draw(canvas, getWidth(), getHeight());
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (listener instanceof CanvasRenderer && running) {
				boolean used = ((CanvasRenderer) listener).touch(event, getWidth(), getHeight());
				requestRendering();
				return used || event.getAction() == MotionEvent.ACTION_DOWN;
			}
			return super.onTouchEvent(event);
		}
	}
}
