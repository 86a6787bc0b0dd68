package com.ralvavex.common.download;

/**
 * 下载进度 (字节)
 * 
 */
public class DownloadProgress {

	public int downloaded;
	public int total;

	public DownloadProgress(int downloaded, int total) {
		this.downloaded = downloaded;
		this.total = total;
	}
}
