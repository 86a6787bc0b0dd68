package com.ralvavex.common.download;

/**
 * 下载状态回调, 在下载线程中调用
 * 
 */
public interface DownloadListener {

	void onStart();

	void onProgress(DownloadProgress progress);

	void onError(String message);

	void onPause();

	void onComplete();

	void onCancel();
}
