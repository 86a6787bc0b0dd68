/*
 * A loading indicator with a text line and a row of square images, lighting one more square every
 * 300 ms. The timing comes from delayed messages on a main-looper Handler. startAnimation and
 * stopAnimation own the message chain. setVisibility maps VISIBLE to start and INVISIBLE or GONE
 * to stop, and detaching from the window also stops it.
 */
package com.ralvavex.main.diy.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavex.res.Drawables;
import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.ralvavex.res.Strings;

public class ProgressBarView extends LinearLayout {

	public TextView textView = null;

	// 存放方块
	private LinearLayout rectContainer = null;

	private final int lightRectRes = Drawables.loading_rect_light;

	private final int dimRectRes = Drawables.loading_rect_dim;

	private Handler handler;

	private String text = null;

	/**
	 * Guards updateFrame, so a message still pending after stopAnimation draws nothing and
	 * schedules no more.
	 */
	private boolean running = false;

	private int currentIndex = 0;

	public ProgressBarView(Context context) {
		super(context);
		init(context);
	}

	public ProgressBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// The callback field initializer has already run at this point, because field initializers
		// run before the constructor body.
		handler = new Handler(Looper.getMainLooper(), callback);
		ProgressBarView.this.requestFocus();
		ProgressBarView.this.setOnKeyListener(new ProgressBarKeyListener(ProgressBarView.this));
		initViews();
	}

	private void initViews() {
		inflate(getContext(), Layouts.loading_progress, this);
		textView = (TextView) findViewById(Ids.loading_progress_text);
		rectContainer = (LinearLayout) findViewById(Ids.loading_rect_container);
		text = getContext().getString(Strings.diy_loading);
		textView.setText(text);
	}

	private Handler.Callback callback = new ProgressBarHandler(ProgressBarView.this);

	final void updateFrame() {
		if (running) {
			int count = rectContainer.getChildCount();
			// Wraps the index back to the first square; the container needs at least one child
			// because count is the divisor. With 4 squares, the frames light 1, 2, 3, 4, then 1
			// square again.
			currentIndex = currentIndex % count;
			for (int i = 0; i < count; i++) {
				if (i <= currentIndex) {
					((ImageView)rectContainer.getChildAt(i)).setImageResource(lightRectRes);
				} else {
					((ImageView)rectContainer.getChildAt(i)).setImageResource(dimRectRes);
				}
			}
			currentIndex++;
			handler.sendEmptyMessageDelayed(1, 300);
		}
	}

	public void startAnimation() {
		// Clears any pending frame first, so repeated starts do not run two message chains side by
		// side.
		handler.removeMessages(1);
		running = true;
		currentIndex = 0;
		handler.sendEmptyMessageDelayed(1, 300);
	}

	public void stopAnimation() {
		running = false;
		handler.removeMessages(1);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopAnimation();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	public void setText(String text) {
		textView.setText(text);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		switch (visibility) {
		case View.VISIBLE:
			startAnimation();
			break;
		case View.INVISIBLE:
		case View.GONE:
			stopAnimation();
			break;
		}
	}

}
