/*
 * Handles the system download-complete broadcast for downloads started by DiyUtils.startDownload.
 * Only ids found in diy_id_to_url are handled. For a successful one whose file still exists, it
 * launches the package installer. If the file is gone, it removes the id and its url from both
 * preference files so the download can be queued again. Other statuses are ignored, and any
 * exception is printed rather than thrown.
 */
package com.ralvavex.main.diy.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.ralvavex.main.diy.download.DiyUtils;

import java.io.File;

/**
 * @Description: Diy下载完成监听器
 */
public class DiySorceDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                SharedPreferences sp = context.getSharedPreferences("diy_id_to_url", Context.MODE_PRIVATE);
                // The id key is its decimal string, the same form startDownload writes.
                if (sp.contains(downloadId + "")) {
                    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = dm.query(query);
                    try {
                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        switch (status) {
                            case DownloadManager.STATUS_SUCCESSFUL: {
                                String localPath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                File file = new File(Uri.parse(localPath).getPath());
                                if (file.exists()) {
                                    // The mappings are kept here, so getDownloadState keeps
                                    // reporting success for the url while the file exists.
                                    DiyUtils.installApk(context, file);
                                } else {
                                    // The url is read before the id entry is removed, since it is
                                    // needed to clear the reverse mapping.
                                    String url = sp.getString(downloadId + "", null);
                                    sp.edit().remove(downloadId + "").commit();
                                    if (!TextUtils.isEmpty(url)) {
                                        sp = context.getSharedPreferences("diy_url_to_id", Context.MODE_PRIVATE);
                                        if (sp.contains(url)) {
                                            sp.edit().remove(url).commit();
                                        }
                                    }
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    } finally {
                    // The cursor is closed in finally so it is released even if a column lookup
                    // throws.
                    c.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
