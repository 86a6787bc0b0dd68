package com.ralvavex.main.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Drawn over the lock while the theme loads: three arcs turn, the top one against the other two,
 * then a ring grows over them. The animation plays once (angle 0..300) and the listener hears
 * when it has played; hide() takes the view away.
 */
class LoadingView extends View {

	boolean started;
	final Matrix topMatrix = new Matrix();
	final Matrix middleMatrix = new Matrix();
	final Matrix bottomMatrix = new Matrix();
	final float[] topPosition = new float[2];
	final float[] middlePosition = new float[2];
	final float[] bottomPosition = new float[2];
	int circleRadius;
	int maxRadius;

	private Callback listener;
	private boolean hidden;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final ValueAnimator animator = ValueAnimator.ofInt(0, 300);

	LoadingView(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		animator.setDuration(1500);
		animator.addUpdateListener(new LoadingViewUpdateListener(this));
		animator.addListener(new LoadingViewAnimatorListener(this));
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (listener != null) {
					listener.onFinished();
				}
			}
		});
		animator.start();
	}

	void setListener(Callback listener) {
		this.listener = listener;
	}

	void hide() {
		if (!hidden) {
			hidden = true;
			new Handler(Looper.getMainLooper()).post(new LoadingViewHideTask(this));
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float step = Math.min(w, h) / 8f;
		topPosition[0] = middlePosition[0] = bottomPosition[0] = w / 2f;
		topPosition[1] = h / 2f - step;
		middlePosition[1] = h / 2f;
		bottomPosition[1] = h / 2f + step;
		maxRadius = (int) Math.hypot(w / 2f, h / 2f);
		paint.setStrokeWidth(Math.max(2, step / 8));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight()) / 20f;
		drawArc(canvas, topMatrix, topPosition, size);
		drawArc(canvas, middleMatrix, middlePosition, size);
		drawArc(canvas, bottomMatrix, bottomPosition, size);
		if (circleRadius > 0) {
			canvas.drawCircle(middlePosition[0], middlePosition[1], circleRadius, paint);
		}
	}

	private void drawArc(Canvas canvas, Matrix matrix, float[] position, float size) {
		canvas.save();
		canvas.concat(matrix);
		canvas.drawArc(new RectF(position[0] - size, position[1] - size, position[0] + size, position[1] + size),
				0, 270, false, paint);
		canvas.restore();
	}
}
