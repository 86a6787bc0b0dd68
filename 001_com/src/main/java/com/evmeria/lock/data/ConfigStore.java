package com.evmeria.lock.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.database.PreferenceStore;
import com.evmeria.lock.model.LockConfig;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.FileNameUtil;
import com.evmeria.lock.util.Logger;
import com.ralvavex.common.download.ResumableDownloadManager;

import java.io.File;

import org.json.JSONObject;

/**
 * 保存服务器下发的锁屏配置 (xml), 配置中字符串资源的版本更新时下载新的资源
 * 
 */
public class ConfigStore {

	private static final String PREFS = "lock_config";
	private static final String KEY_CONFIG = "config";
	/** PreferenceStore 中已下载字符串资源的版本 */
	static final String KEY_STRINGS_VERSION = "strings_ver_code";

	private static ConfigStore instance;

	private final Context context;
	boolean checkingVersion = false;
	final AppDataManager appDataManager;

	private ConfigStore(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.appDataManager = new AppDataManager(this.context);
	}

	public static synchronized ConfigStore getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigStore(context);
		}
		return instance;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void save(LockConfig config) {
		if (config == null || config.json == null) {
			return;
		}
		prefs(context).edit().putString(KEY_CONFIG, config.json.toString()).commit();
		applyConfig(config);
	}

	/**
	 * 配置中的字符串资源比本地的新时下载, 下载完成后由 ResourceDownloadListener 解密并记录版本
	 */
	void applyConfig(LockConfig config) {
		if (config == null || config.url == null || config.url.length() == 0) {
			return;
		}
		PreferenceStore store = new PreferenceStore(context);
		int localVersion = -1;
		try {
			String saved = store.getString(KEY_STRINGS_VERSION);
			if (saved != null) {
				localVersion = Integer.parseInt(saved);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		File target = AppUtils.getLocalStringsFile();
		if (config.verCode <= localVersion && target.exists()) {
			return;
		}
		target.getParentFile().mkdirs();
		File temp = new File(FilePaths.tempDir, FileNameUtil.getFileName(config.url));
		ResumableDownloadManager.getInstance(context).download(config.url, FilePaths.tempDir, config.md5,
				new ResourceDownloadListener(this, target, temp, store, KEY_STRINGS_VERSION, config));
	}

	/**
	 * 已保存配置中 key 的值; 没有时为 null
	 */
	static String getValue(String key) {
		Context context = ThemeRepository.appContext;
		if (context == null || key == null) {
			return null;
		}
		try {
			String saved = prefs(context).getString(KEY_CONFIG, null);
			if (saved == null) {
				return null;
			}
			JSONObject json = new JSONObject(saved);
			return json.has(key) ? json.optString(key) : null;
		} catch (Exception e) {
			Logger.logException(e);
			return null;
		}
	}
}
