package com.evmeria.lock.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.SpecialThemesCallback;

import java.util.ArrayList;

/**
 * 在后台取推荐的主题, 在主线程把结果交给回调
 * 
 */
public class SpecialThemeLoader {

	private final Context context;

	public SpecialThemeLoader(Context context) {
		this.context = context;
	}

	public void load(final SpecialThemesCallback callback, final int count) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList packages = new AppDataManager(context).loadByFlagAndType(false, count);
				final ArrayList<ThemeInfo> themes = new ArrayList<ThemeInfo>();
				for (Object pkg : packages) {
					ThemeInfo info = ThemeRepository.getTheme((String) pkg);
					if (info != null && !info.isApp) {
						themes.add(info);
					}
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onLoaded(themes);
					}
				});
			}
		}).start();
	}
}
