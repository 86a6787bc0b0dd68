/*
 * Draws a one-line hint, the slid_right_message string followed by " < ", right-aligned in a view
 * measured to the text's width, and animates a highlight that sweeps across its characters. The
 * constructor builds the paint, sums the per-character widths and creates an AnimatorSet of two
 * ObjectAnimators, which drive myValue (the highlighted character) and myAlpha (its brightness).
 * startAnimation shows this view and SlidToolMainView's expandContainer and runs the set. Each
 * frame invalidates the view, onDraw reads both values, and the end of the value run hides both
 * views again.
 */
package com.ralvavex.slidtoolv2.reflect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.ralvavex.res.Strings;
import com.ralvavex.slidtoolv2.AppUtils;
import com.ralvavex.slidtoolv2.SlidToolMainView;

public class ExpandView extends View implements ValueAnimator.AnimatorUpdateListener {
	/**
	 * Starts as 20 dp, and the constructor turns it into pixels. onDraw uses the result both as
	 * the text size and as the baseline y, so the text sits one text size below the top.
	 */
	private float SIZE = 20;
	private float[] widths = null;
	private int length;
	private float width = 0;
	/**
	 * Null when the string lookup throws. In that case no paint, widths or animator are created.
	 */
	private final String messgae;
	TextPaint textPaint;

	public ExpandView(Context context) {
		super(context);
		String temp = null;
		try {
			temp = new StringBuilder().append(getResources().getString(Strings.slid_right_message)).append(" < ")
					.toString();
		} catch (Exception e) {
		}
		messgae = temp;
		try {
			if (messgae != null) {
				textPaint = new TextPaint();
				// Converts 20 dp with the display metrics; for example, at a density of 2 it
				// becomes 40 px.
				SIZE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIZE, AppUtils.getDisplayMetrics());
				textPaint.setTextSize(SIZE);
				textPaint.setColor(0);
				textPaint.setAlpha(80);
				// One advance width per char. onDraw steps left by these widths, so each char
				// drawn on its own lands where it would sit in the whole string.
				widths = new float[messgae.length()];
				textPaint.getTextWidths(messgae, widths);
				// 计算所有宽度
				length = widths.length;
				for (int i = 0; i < length; i++) {
					width += widths[i];
				}
				createAnimator();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The ObjectAnimators write these fields through setMyValue and setMyAlpha, which they find
	 * from the property names "myValue" and "myAlpha". Renaming either setter stops its animation
	 * from reaching the field.
	 */
	float myValue = 0f;
	float myAlpha = 0;

	public float getMyAlpha() {
		return myAlpha;
	}

	public float getMyValue() {
		return myValue;
	}

	public void setMyAlpha(float myAlpha) {
		this.myAlpha = myAlpha;
	}

	public void setMyValue(float myValue) {
		this.myValue = myValue;
	}

	AnimatorSet animatorSet;

	/**
	 * A no-arg method, separate from View.startAnimation(Animation). The set starts only if
	 * isShown() is true, which needs this view and every ancestor to be visible and attached;
	 * otherwise the views become visible but nothing runs.
	 */
	public void startAnimation() {
		try {
			setVisibility(View.VISIBLE);
			SlidToolMainView.getInstance().expandContainer.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
		if (isShown()) {
			animatorSet.start();
		}
	}

	private void createAnimator() {
		try {
			if (animatorSet == null) {
				// Runs from 1 to 0 over 1234 ms and repeats 3 times, so its 4 passes take 4936 ms.
				// Its end is what hides the view.
				final ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(this, "myValue",
						new float[] { 1, 0 }).setDuration(1234);
				valueAnimator.setRepeatCount(3);
				// 设置动画监听
				valueAnimator.addUpdateListener(this);
				// Pulses from 0.5 to 1 over 300 ms, 16 passes or 4800 ms in all, which is just
				// shorter than the value run. It is cancelled when the value run ends in any case.
				final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ExpandView.this, "myAlpha",
						new float[] { 0.5f, 1 }).setDuration(300);
				alphaAnimator.setRepeatCount(15);
				alphaAnimator.addUpdateListener(this);

				animatorSet = new AnimatorSet();
				animatorSet.playTogether(valueAnimator, alphaAnimator);

				valueAnimator.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}

					// When the value run ends, the alpha animator is cancelled, and the view
					// and its container are hidden again.
					@Override
					public void onAnimationEnd(Animator animation) {
						alphaAnimator.cancel();
						try {
							setVisibility(View.GONE);
							SlidToolMainView.getInstance().expandContainer.setVisibility(View.GONE);
						} catch (Exception e) {
						}
					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Both animators report here on every frame, and the redraw request makes onDraw pick up
		// the new myValue and myAlpha.
		try {
			final Rect rect = new Rect();
			ExpandView.this.getHitRect(rect);
			invalidate(rect);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// messgae is tested first. When it is null, animatorSet was never built, and this order
		// keeps isRunning() from being called.
		if (messgae != null && animatorSet.isRunning()) {
			try {
				float scroll = myValue;
				float left = getWidth() - width;
				// Maps the falling myValue to a character index. With length 10, 1.0 gives 10 % 10
				// = 0, 0.95 gives 9 and 0.55 gives 5, so the highlight starts on the first char
				// and then moves from the last char back toward the first.
				short center = (short) (length * scroll % length);
				char text;
				int textLength = messgae.length();
				for (int k = 0; k < textLength; k++) {
					text = messgae.charAt(k);
					if (k == center) {
						// setAlpha after setColor replaces the colour's 0x40 alpha, so the
						// highlighted char goes from alpha 64 to 128 as myAlpha runs from 0.5 to
						// 1. Neighbours at distance 1 get grey and all other chars black, both at
						// alpha 80.
						textPaint.setColor(0x40ffffff);
						textPaint.setAlpha((int) (myAlpha * 128));
					} else {
						int j = Math.abs(k - center);
						if (j == 1) {
							textPaint.setColor(0x40999999);
						} else {
							textPaint.setColor(0x40000000);
						}

						textPaint.setAlpha(80);
					}
					canvas.drawText("" + text, left, SIZE, textPaint);
					left += widths[k];
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// While the set is not running, the whole string is drawn in one call at the same
			// right-aligned spot.
			canvas.drawText("" + messgae, getWidth() - width, SIZE, textPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		// super.onMeasure runs last, so its result replaces the first setMeasuredDimension. The
		// width is forced EXACTLY to the summed text width cut to an int (152.7 becomes 152), and
		// the height comes from the parent's spec.
		super.onMeasure(MeasureSpec.makeMeasureSpec((int) width,
				MeasureSpec.EXACTLY), heightMeasureSpec);
	}
}
