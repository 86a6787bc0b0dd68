package com.ralvavex.module.bitmapfun.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the modules' icons into image views: from the disk cache (where the list also puts the
 * icons of installed modules), else from their URL on a worker thread, then kept in the cache.
 */
public class ImageFetcher {

	private final DiskLruCache diskCache;
	private final Handler main = new Handler(Looper.getMainLooper());
	private final ExecutorService workers = Executors.newFixedThreadPool(2);
	/** The key each view waits for: a recycled view shows only its last request. */
	private final Map<ImageView, String> requests = new WeakHashMap<ImageView, String>();

	ImageFetcher(DiskLruCache diskCache) {
		this.diskCache = diskCache;
	}

	public void loadImage(Object data, final ImageView imageView) {
		final String key = String.valueOf(data);
		imageView.setImageDrawable(null);
		requests.put(imageView, key);
		workers.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = fetch(key);
				main.post(new Runnable() {
					public void run() {
						if (bitmap != null && key.equals(requests.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private Bitmap fetch(String key) {
		Bitmap bitmap = diskCache == null ? null : diskCache.get(key);
		if (bitmap != null) {
			return bitmap;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(key).openConnection();
			try {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					bytes.write(buffer, 0, n);
				}
				in.close();
				bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
			} finally {
				conn.disconnect();
			}
			if (bitmap != null && diskCache != null) {
				diskCache.put(key, bitmap);
			}
		} catch (Exception e) {
			// no icon: the view stays empty
		}
		return bitmap;
	}
}
