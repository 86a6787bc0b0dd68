package com.ralvavex.module.bitmapfun.util;

import android.content.Context;

/** Holds the one ImageFetcher of the module screens, over the disk cache "my_module". */
public class MyFetcherHolder {

	private static ImageFetcher mImageFetcher;

	public static void init(Context context) {
		mImageFetcher = new ImageFetcher(DiskLruCache.openCache(context,
				DiskLruCache.getDiskCacheDir(context, "my_module"), 1024 * 1024 * 50));
	}

	public static ImageFetcher getmImageFetcher() {
		return mImageFetcher;
	}
}
