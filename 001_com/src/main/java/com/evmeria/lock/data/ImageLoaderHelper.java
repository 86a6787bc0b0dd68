package com.evmeria.lock.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.d.a.b.j;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.FileNameUtil;
import com.evmeria.lock.util.ItemSize;

import java.io.File;
import java.util.Map;

/**
 * Keeps one shared loader that is configured once. The display options are built again on every
 * call.
 */
public class ImageLoaderHelper {

	protected g_2 imageLoader = g_2.a();
	private d_2 displayOptions;

	/**
	 * Private, so the loader configuration runs only when getInstance creates the instance.
	 */
	private ImageLoaderHelper(Context context) {
		j conf = new j(context);
		conf.a(10);
		imageLoader.a(conf.a());

		displayOptions = new f_2().a(true).b(true).c(true).a(Bitmap.Config.RGB_565).a();
	}

	private static ImageLoaderHelper instance = null;

	private d_2 buildOptions(int error, Map cacheKey) {
		d_2 options = new f_2().a(true).b(true).c(true).a(Bitmap.Config.RGB_565).a(error).b(error)
				.c(error).a(cacheKey).a();
		return options;
	}

	/**
	 * Same as buildOptions, except that the second builder flag comes from mselfCache instead of
	 * always being true.
	 */
	private d_2 buildOptionsNoCache(int error, Map cacheKey, boolean mselfCache) {
		d_2 options = new f_2().a(true).b(mselfCache).c(true).a(Bitmap.Config.RGB_565).a(error)
				.b(error).c(error).a(cacheKey).a();
		return options;
	}

	/**
	 * Only the first Context ever configures the loader. Context arguments passed on later calls
	 * are ignored.
	 */
	public static ImageLoaderHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoaderHelper(context);
		}
		return instance;
	}

	/**
	 * Returns null for a null or empty URL without calling the loader.
	 */
	public Bitmap loadBitmap(String imageUrl, ItemSize size) {
		Bitmap result = null;
		if (imageUrl != null && !"".equals(imageUrl)) {
			String cacheKey = FileNameUtil.getFileName(imageUrl);
			File cacheFile = new File(FilePaths.iconsDir, cacheKey);

			if (size != null) {
				int width = size.width;
				int height = size.height;
			}

			result = this.imageLoader.a(imageUrl, this.displayOptions);

		}
		return result;
	}

	public d_2 createDisplayOptions(int errid) {
		return new f_2().a(true).b(true).c(true).a(Bitmap.Config.RGB_565).a(errid).b(errid).c(errid)
				.a();
	}


	/**
	 * Unlike the other display methods, a null or empty URL leaves the view as it is.
	 */
	public void displayImage(ImageView v, String url) {
		if (v != null && !TextUtils.isEmpty(url)) {
			imageLoader.a(url, v, displayOptions);
		}
	}

	/**
	 * Does nothing for a null view. An empty URL shows errid directly and starts no request.
	 */
	public void displayImageWithPlaceholder(String url, ImageView v, int errid, ItemSize size, Map cacheKey) {
		if (v == null) {
			return;
		}
		if (AppUtils.isEmpty(url)) {
			v.setImageResource(errid);
		} else {
			d_2 options = buildOptions(errid, cacheKey);
			imageLoader.a(url, v, options);
		}
	}

	public void displayImageWithOptions(String url, ImageView v, d_2 options,
			int placeholder, ItemSize size) {

		if (v == null) {
			return;
		}
		if (AppUtils.isEmpty(url)) {
			v.setImageResource(placeholder);
		} else {
			imageLoader.a(url, v, options);
		}
	}

	/**
	 * Returns null when loadBitmap yields nothing or a recycled bitmap, because a recycled bitmap
	 * cannot be drawn.
	 */
	public Drawable loadDrawable(String imageUrl, ItemSize size) {
		Bitmap bitmap = loadBitmap(imageUrl, size);
		if (bitmap != null && !(bitmap.isRecycled())) {
			return new BitmapDrawable(bitmap);
		}
		return null;
	}

	
	/**
	 * Identical to displayImageWithPlaceholder except that mselfCache is passed as false.
	 */
	public void displayImageNoCache(String url, ImageView v, int errid, ItemSize size, Map cacheKey) {
		if (v == null) {
			return;
		}
		if (AppUtils.isEmpty(url)) {
			v.setImageResource(errid);
		} else {
			d_2 options = buildOptionsNoCache(errid, cacheKey, false);
			imageLoader.a(url, v, options);
		}
	}

	
}
