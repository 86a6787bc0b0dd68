/*
 * Result holder filled by DiyUtils.getDownloadState: status is a DownloadManager status constant,
 * and localPath is set only for a successful download whose file exists.
 */
package com.ralvavex.main.diy.download;

/**
 * 下载状态及本地文件地址
 */
public class DownloadStatus {

    // DownloadManager.STATUS_PENDING
    // DownloadManager.STATUS_PAUSED
    // DownloadManager.STATUS_RUNNING
    // DownloadManager.STATUS_SUCCESSFUL
    // DownloadManager.STATUS_FAILED
    int status;
    String localPath;

    public int getStatus() {
        return status;
    }

    public String getLocalPath() {
        return localPath;
    }
}
