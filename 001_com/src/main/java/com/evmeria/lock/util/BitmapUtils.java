package com.evmeria.lock.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

/**
 * The background that marks the applied theme in the lists: a rounded frame drawn over the
 * whole cell, at the cell's size.
 */
public class BitmapUtils {
	private static final int FRAME_COLOR = Color.rgb(0x5f, 0xb3, 0x36);

	public static Bitmap createBackgroundBitmap(Resources res, int width, int height) {
		width = Math.max(width, 1);
		height = Math.max(height, 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, res.getDisplayMetrics());
		float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, res.getDisplayMetrics());
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(FRAME_COLOR);
		float half = stroke / 2;
		canvas.drawRoundRect(new RectF(half, half, width - half, height - half), radius, radius, paint);
		return bitmap;
	}

	public static Bitmap createBackground(Resources res, int width, int height) {
		return createBackgroundBitmap(res, width, height);
	}

	public static Bitmap createBitmap(Resources res, int width, int height) {
		return createBackgroundBitmap(res, width, height);
	}
}
