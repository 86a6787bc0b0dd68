package com.ralvavex.slidtoolv2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.ralvavex.slidtoolv2.common.IconLoader;

import java.io.File;

/** Icons of the server's entries, taken from the image caches the loader filled. */
public class IconUtil {

	/** The cached image of an icon URL, or null when it has not been loaded. */
	public static Bitmap decodeBitmap(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		Bitmap bitmap = IconLoader.imageLoader.getMemoryCache().get(MemoryCacheUtils.generateKey(url, IconLoader.imageSize));
		if (bitmap == null) {
			File file = IconLoader.imageLoader.getDiskCache().get(url);
			if (file != null && file.exists()) {
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			}
		}
		return bitmap;
	}
}
