package com.ralvavex.slidtoollib;

import android.content.Context;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ThemeApplier;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.ToastUtil;
import com.ralvavex.screen.lock.screenlock.R;

/**
 * Hands the download of a search target that is not installed to the app: ThemeApplier opens the
 * market for download type 2 with a market link, else the app's own downloader fetches downUrl.
 */
public class DownloadHelper {

	/** Tells the user that a target could not be opened and gives nothing to download (error 1). */
	public static void reportError(int error) {
		Context context = ThemeRepository.appContext;
		ToastUtil.getInstance(context).show(context.getString(R.string.slid_open_failed));
	}

	public static void startDownload(int downloadType, String downUrl, String googlePlayDownloadUrl, int id,
			String name, String pkgname) {
		ThemeInfo info = new ThemeInfo();
		info.downloadType = downloadType;
		info.downloadUrl = downUrl;
		info.marketUrl = googlePlayDownloadUrl;
		info.id = id;
		info.name = name;
		info.packageName = pkgname;
		info.isApp = true;
		ThemeApplier.getInstance(ThemeRepository.appContext).apply(info);
	}
}
