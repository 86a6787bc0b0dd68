package com.evmeria.lock.util;

import android.view.animation.AlphaAnimation;

/**
 * Small animations built in code.
 */
public class AlphaAnimationUtils {

	/** Alpha from fromAlpha to toAlpha over duration ms; fillAfter keeps the end value. */
	public static AlphaAnimation createAlphaAnimation(float fromAlpha, float toAlpha, long duration, boolean fillAfter) {
		AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
		animation.setDuration(duration);
		animation.setFillAfter(fillAfter);
		return animation;
	}

	public static AlphaAnimation createAlpha(float fromAlpha, float toAlpha, long duration, boolean fillAfter) {
		return createAlphaAnimation(fromAlpha, toAlpha, duration, fillAfter);
	}

	public static AlphaAnimation createFade(float fromAlpha, float toAlpha, long duration, boolean fillAfter) {
		return createAlphaAnimation(fromAlpha, toAlpha, duration, fillAfter);
	}
}
