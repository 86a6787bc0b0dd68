package com.evmeria.lock.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.evmeria.lock.cache.ThemeRepository;

/**
 * Sizes in pixels of the screen and of drawables, and scaling of a size to a given width.
 */
public class DrawableSizes {

	public static ItemSize getScreenSize() {
		DisplayMetrics metrics = ThemeRepository.context.getResources().getDisplayMetrics();
		return new ItemSize(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * A size with the proportions of the screen: upright (width the short side), or lying when
	 * landscape is true.
	 */
	public static ItemSize create(boolean landscape) {
		ItemSize screen = getScreenSize();
		int shortSide = Math.min(screen.width, screen.height);
		int longSide = Math.max(screen.width, screen.height);
		return landscape ? new ItemSize(longSide, shortSide) : new ItemSize(shortSide, longSide);
	}

	/** A theme screenshot has the proportions of the upright screen. */
	public static ItemSize getScreenShotSize() {
		return create(false);
	}

	/** The intrinsic size of a drawable resource; 0 x 0 when it has none. */
	public static ItemSize getDrawableSize(int resId) {
		Context context = ThemeRepository.context;
		ItemSize size = new ItemSize();
		try {
			Drawable drawable = context.getResources().getDrawable(resId);
			size.width = Math.max(0, drawable.getIntrinsicWidth());
			size.height = Math.max(0, drawable.getIntrinsicHeight());
		} catch (Exception e) {
			Logger.logException(e);
		}
		return size;
	}

	public static ItemSize getSize(int resId) {
		return getDrawableSize(resId);
	}

	/** Sets the width and changes the height in the same proportion. */
	public static void setWidth(ItemSize size, int width) {
		if (size.width > 0) {
			size.height = (int) ((long) size.height * width / size.width);
		}
		size.width = width;
	}

	public static void fitWidth(ItemSize size, int width) {
		setWidth(size, width);
	}

	public static void scaleToWidth(ItemSize size, int width) {
		setWidth(size, width);
	}
}
