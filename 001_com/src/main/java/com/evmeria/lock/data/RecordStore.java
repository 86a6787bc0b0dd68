package com.evmeria.lock.data;

import android.content.Context;

import com.evmeria.lock.database.PreferenceStore;
import com.evmeria.lock.model.ActionRecord;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.FileNameUtil;
import com.evmeria.lock.util.Logger;
import com.ralvavex.common.download.DownloadListener;
import com.ralvavex.common.download.ResumableDownloadManager;
import com.ralvavex.common.download.DownloadProgress;

import java.io.File;

/**
 * 广告记录: 保存在 PreferenceStore 的 getKey() 下 (value 为配置, extra 为过期时间),
 * 广告包下载后解压到 FilePaths.adDir/<id>/, LockMainActivity 从那里打开 index.html。
 * 
 */
public class RecordStore {

	private static final String KEY = "ad_record";

	private static RecordStore instance;

	private final Context context;

	private RecordStore(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized RecordStore getInstance(Context context) {
		if (instance == null) {
			instance = new RecordStore(context);
		}
		return instance;
	}

	public String getKey() {
		return KEY;
	}

	public void save(final ActionRecord record) {
		PreferenceStore store = new PreferenceStore(context);
		String oldValue = store.getValue(KEY);
		store.save(KEY, record.json, String.valueOf(record.expireTime));
		if (record.url == null || record.url.length() == 0) {
			return;
		}
		final File adDir = new File(FilePaths.adDir, String.valueOf(record.id));
		if (record.json.equals(oldValue) && adDir.exists()) {
			return;
		}
		final File zipFile = new File(FilePaths.tempDir, FileNameUtil.getFileName(record.url));
		ResumableDownloadManager.getInstance(context).download(record.url, FilePaths.tempDir, record.md5, new DownloadListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onProgress(DownloadProgress progress) {
			}

			@Override
			public void onError(String message) {
				Logger.log("ad download failed: " + message);
				zipFile.delete();
			}

			@Override
			public void onPause() {
			}

			@Override
			public void onComplete() {
				// 只保留当前的广告
				deleteTree(new File(FilePaths.adDir));
				adDir.mkdirs();
				AppUtils.unzip(zipFile, adDir);
				zipFile.delete();
				ResumableDownloadManager.getInstance(context).removeTask(record.url);
			}

			@Override
			public void onCancel() {
				zipFile.delete();
			}
		});
	}

	private static void deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteTree(child);
			}
		}
		file.delete();
	}
}
