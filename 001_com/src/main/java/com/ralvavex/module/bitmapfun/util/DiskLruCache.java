package com.ralvavex.module.bitmapfun.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A disk cache of bitmaps, one PNG file per key in one folder, at most maxByteSize bytes: the
 * least recently used files go first when a put passes that size.
 */
public class DiskLruCache {

	private final File cacheDir;
	private final long maxByteSize;
	private long cacheByteSize;
	/** File name -> size, in order of use. */
	private final Map<String, Long> entries = new LinkedHashMap<String, Long>(16, 0.75f, true);

	private DiskLruCache(File cacheDir, long maxByteSize) {
		this.cacheDir = cacheDir;
		this.maxByteSize = maxByteSize;
		File[] files = cacheDir.listFiles();
		Arrays.sort(files, new Comparator<File>() {
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		for (File file : files) {
			entries.put(file.getName(), file.length());
			cacheByteSize += file.length();
		}
	}

	/** The cache in this folder, or null when the folder can't be written. */
	public static DiskLruCache openCache(Context context, File cacheDir, long maxByteSize) {
		cacheDir.mkdirs();
		if (cacheDir.isDirectory() && cacheDir.canWrite()) {
			return new DiskLruCache(cacheDir, maxByteSize);
		}
		return null;
	}

	public static File getDiskCacheDir(Context context, String uniqueName) {
		return new File(context.getCacheDir(), uniqueName);
	}

	private static String fileName(String key) {
		try {
			return "cache_" + URLEncoder.encode(key, "UTF-8").replace("*", "%2A");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public synchronized boolean containsKey(String key) {
		return new File(cacheDir, fileName(key)).exists();
	}

	public synchronized Bitmap get(String key) {
		File file = new File(cacheDir, fileName(key));
		if (!file.exists()) {
			return null;
		}
		entries.get(file.getName());
		return BitmapFactory.decodeFile(file.getPath());
	}

	public synchronized void put(String key, Bitmap bitmap) {
		File file = new File(cacheDir, fileName(key));
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			file.delete();
			return;
		}
		Long old = entries.put(file.getName(), file.length());
		cacheByteSize += file.length() - (old == null ? 0 : old);
		for (Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator(); cacheByteSize > maxByteSize && it.hasNext();) {
			Map.Entry<String, Long> eldest = it.next();
			new File(cacheDir, eldest.getKey()).delete();
			cacheByteSize -= eldest.getValue();
			it.remove();
		}
	}
}
