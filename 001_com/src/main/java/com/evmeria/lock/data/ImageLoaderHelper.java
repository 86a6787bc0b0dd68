/*
 * Wraps the shared Universal Image Loader instance for the app. The private constructor, run once
 * through getInstance, configures the global loader with ten threads and a ThemeAssetDownloader
 * and builds the default options. The display methods load URLs asynchronously into ImageViews,
 * while loadBitmap and loadDrawable fetch synchronously. The option builders vary the placeholder
 * resource, disk caching and the extra handed to the downloader.
 */
package com.evmeria.lock.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.FileNameUtil;
import com.evmeria.lock.util.ItemSize;

import java.io.File;
import java.util.Map;

public class ImageLoaderHelper {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;

	private ImageLoaderHelper(Context context) {
		ImageLoaderConfiguration.Builder conf = new ImageLoaderConfiguration.Builder(context);
		conf.threadPoolSize(10);
		conf.imageDownloader(new ThemeAssetDownloader(context));
		imageLoader.init(conf.build());

		// Default options keep images in memory and on disk and decode as RGB_565, two bytes per
		// pixel instead of four for ARGB_8888, halving bitmap memory.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	private static ImageLoaderHelper instance = null;

	/**
	 * The same resource is shown while loading, for an empty URL and on failure; cacheKey reaches
	 * the downloader through extraForDownloader.
	 */
	private DisplayImageOptions buildOptions(int error, Map cacheKey) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(error).showImageForEmptyUri(error)
				.showImageOnFail(error).extraForDownloader(cacheKey).build();
		return options;
	}

	/**
	 * Memory caching stays on in every case; only disk caching follows mselfCache.
	 */
	private DisplayImageOptions buildOptionsNoCache(int error, Map cacheKey, boolean mselfCache) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(mselfCache).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(error)
				.showImageForEmptyUri(error).showImageOnFail(error).extraForDownloader(cacheKey).build();
		return options;
	}

	/**
	 * Only the first caller's context configures the loader; contexts passed later are ignored.
	 */
	public static ImageLoaderHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoaderHelper(context);
		}
		return instance;
	}

	public Bitmap loadBitmap(String imageUrl, ItemSize size) {
		Bitmap result = null;
		if (imageUrl != null && !"".equals(imageUrl)) {
			String cacheKey = FileNameUtil.getFileName(imageUrl);
			File cacheFile = new File(FilePaths.iconsDir, cacheKey);

			if (size != null) {
				int width = size.width;
				int height = size.height;
			}

			// loadImageSync blocks until the image is ready, so callers should stay off the main
			// thread; null or empty URLs return null without any request.
			result = this.imageLoader.loadImageSync(imageUrl, this.displayOptions);

		}
		return result;
	}

	public DisplayImageOptions createDisplayOptions(int errid) {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(errid).showImageForEmptyUri(errid).showImageOnFail(errid)
				.build();
	}


	public void displayImage(ImageView v, String url) {
		if (v != null && !TextUtils.isEmpty(url)) {
			imageLoader.displayImage(url, v, displayOptions);
		}
	}

	/**
	 * URLs that AppUtils.isEmpty reports get the placeholder set directly, without a loader
	 * request; a null view makes the call do nothing.
	 */
	public void displayImageWithPlaceholder(String url, ImageView v, int errid, ItemSize size, Map cacheKey) {
		if (v == null) {
			return;
		}
		if (AppUtils.isEmpty(url)) {
			v.setImageResource(errid);
		} else {
			DisplayImageOptions options = buildOptions(errid, cacheKey);
			imageLoader.displayImage(url, v, options);
		}
	}

	public void displayImageWithOptions(String url, ImageView v, DisplayImageOptions options,
			int placeholder, ItemSize size) {

		if (v == null) {
			return;
		}
		if (AppUtils.isEmpty(url)) {
			v.setImageResource(placeholder);
		} else {
			imageLoader.displayImage(url, v, options);
		}
	}

	public Drawable loadDrawable(String imageUrl, ItemSize size) {
		Bitmap bitmap = loadBitmap(imageUrl, size);
		// A recycled bitmap can't be drawn, so it yields null just like a failed load.
		if (bitmap != null && !(bitmap.isRecycled())) {
			return new BitmapDrawable(bitmap);
		}
		return null;
	}

	
	public void displayImageNoCache(String url, ImageView v, int errid, ItemSize size, Map cacheKey) {
		if (v == null) {
			return;
		}
		if (AppUtils.isEmpty(url)) {
			v.setImageResource(errid);
		} else {
			// Passing false keeps these images out of the disk cache while still caching them in
			// memory.
			DisplayImageOptions options = buildOptionsNoCache(errid, cacheKey, false);
			imageLoader.displayImage(url, v, options);
		}
	}

	
}
