package com.ralvavex.slidtoolv2.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evmeria.lock.data.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.ralvavex.R;
import com.ralvavex.slidtoolv2.SlidToolMainView;
import com.ralvavex.slidtoolv2.ad.AdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the slide tool's icons and ad images through the app's image loader (memory and disk
 * cache). An instance made with a list of URLs loads them all on the executor, then tells its
 * callback on the main thread; when some failed, the callback is asked to reload a minute later.
 */
public class IconLoader {

	public static final ImageLoader imageLoader = ImageLoader.getInstance();
	public static final ExecutorService executor = Executors.newSingleThreadExecutor();
	public static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	/** The size icons are loaded at; it is part of their memory-cache key. */
	public static final ImageSize imageSize = new ImageSize(96, 96);
	public static final int defaultIcon = R.drawable.slid_access_default;
	public static final IconLoader instance = new IconLoader();
	private static final long RELOAD_DELAY = 60000L;

	private IconLoader() {
	}

	public IconLoader(final List<String> urls, final AdLoadCallback callback) {
		final List<String> list = new ArrayList<String>(urls);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				boolean failed = false;
				for (String url : list) {
					failed |= imageLoader.loadImageSync(url, imageSize, displayOptions) == null;
				}
				SlidToolMainView.mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.onFinish();
					}
				});
				if (failed) {
					SlidToolMainView.mainHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							callback.reloadIcons();
						}
					}, RELOAD_DELAY);
				}
			}
		});
	}

	/** Configures the shared image loader (once for the app). */
	public static void init(Context context) {
		ImageLoaderHelper.getInstance(context);
	}

	/** Starts loading an image into the caches, so that it shows at once later. */
	public static void preload(String url) {
		imageLoader.loadImage(url, imageSize, displayOptions, null);
	}

	/** Shows the image of a URL in a view, the default icon until it is loaded or when it fails. */
	public void displayImage(String url, ImageView view, int defaultIcon) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cloneFrom(displayOptions)
				.showImageOnLoading(defaultIcon).showImageForEmptyUri(defaultIcon).showImageOnFail(defaultIcon).build();
		imageLoader.displayImage(url, view, options);
	}
}
