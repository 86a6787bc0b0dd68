package com.ralvavex.slidtoolv2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ralvavex.slidtoolv2.folder.FolderLayout;

/** Icons of the server's entries, taken from the image caches the loader filled. */
public class IconUtil {

	/** The cached image of an icon URL, or null when it has not been loaded. */
	public static Bitmap decodeBitmap(String url) {
		return TextUtils.isEmpty(url) ? null : FolderLayout.loadCachedBitmap(url);
	}
}
