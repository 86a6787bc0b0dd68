/*
 * Builds a translucent black overlay holding one preview image of the current theme, loaded by
 * that theme's package name. The image is a third of the screen width, 9:16 in shape, and pinned
 * to the top-left, pushed down by lockBottomY.
 */
package com.evmeria.lock.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.util.AppUtils;

public class LocalThemeGuideView extends RelativeLayout{
	public LocalThemeGuideView(Context context, int lockBottomY)
	{
		super(context);
		// Alpha 204 of 255, about 80% opaque.
		this.setBackgroundColor(Color.argb(204, 00, 00, 00));
		this.setPadding(0, 0, 0, 0);
		
		AppDataManager dataManager = new AppDataManager(context);
		Bitmap themeBitmap = AppUtils.loadThemePreview(dataManager.loadCurrentItem().packageName);
		
		ImageView themeImage = new ImageView(context);
		themeImage.setScaleType(ImageView.ScaleType.FIT_XY);
		
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
	
		int padding = AppUtils.dpToPx(3);
		themeImage.setPadding(padding, padding, padding, padding);
		
		// Example: a 1080px screen gives an image 360 wide and 360/9*16 = 640 tall; dividing
		// before multiplying makes the height a multiple of 16.
		RelativeLayout.LayoutParams paramsDouble = new RelativeLayout.LayoutParams((screenWidth)/3, ((screenWidth)/3/9)*16); 
		
		
		paramsDouble.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		paramsDouble.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		// lockBottomY is applied as a top margin in pixels.
		paramsDouble.topMargin = lockBottomY;
		
		themeImage.setLayoutParams(paramsDouble);
		themeImage.setImageBitmap(themeBitmap);
		
		addView(themeImage); 

	}
}
