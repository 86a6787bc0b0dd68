package com.ralvavex.slidtoolv2.reflect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * The ripple beside the message panel's last view: rings that grow from its left edge and fade,
 * up to the height set by setMaxHeight, while startAnimation() runs.
 */
public class BowenView extends ImageView implements ValueAnimator.AnimatorUpdateListener {

	private static final int RINGS = 3;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ValueAnimator animator;
	private float phase;
	private int maxHeight;

	public BowenView(Context context) {
		super(context);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(0xffffffff);
	}

	@Override
	public void setMaxHeight(int maxHeight) {
		super.setMaxHeight(maxHeight);
		this.maxHeight = maxHeight;
	}

	public void startAnimation() {
		stopAnimation();
		animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(1500);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(this);
		animator.start();
	}

	public void stopAnimation() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		phase = 0;
		invalidate();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		phase = (Float) animation.getAnimatedValue();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (animator == null) {
			return;
		}
		float radius = (maxHeight > 0 ? maxHeight : getHeight()) / 2f;
		for (int i = 0; i < RINGS; i++) {
			float f = (phase + (float) i / RINGS) % 1f;
			paint.setAlpha((int) (255 * (1 - f)));
			canvas.drawCircle(0, getHeight() / 2f, radius * f, paint);
		}
	}
}
