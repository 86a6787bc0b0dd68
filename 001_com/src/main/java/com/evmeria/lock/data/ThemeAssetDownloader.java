package com.evmeria.lock.data;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Image requests whose extra names a theme package ("packageName") and an asset path in it
 * ("path") are read from that package's assets when the package is installed; otherwise, and for
 * every other request, the URL is loaded as usual.
 */
public class ThemeAssetDownloader extends BaseImageDownloader {

	public ThemeAssetDownloader(Context context) {
		super(context);
	}

	@Override
	protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
		if (extra instanceof Map) {
			Map map = (Map) extra;
			Object packageName = map.get("packageName");
			Object path = map.get("path");
			if (packageName != null && path != null) {
				try {
					Context themeContext = context.createPackageContext(packageName.toString(), 0);
					return themeContext.getAssets().open(path.toString());
				} catch (Exception e) {
					// not installed or no such asset: load the URL
				}
			}
		}
		return super.getStreamFromNetwork(imageUri, extra);
	}
}
