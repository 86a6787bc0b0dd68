/*
 * Handles system download-complete broadcasts, but only for downloads recorded in the
 * diy_id_to_url preferences. It queries DownloadManager for the download's status. On success it
 * opens the file, deferring through LockViewManager.runWhenReady when the lock state is 1. If a
 * successful download's file no longer exists, its id entry and the matching diy_url_to_id entry
 * are removed so the two maps stay in step.
 */
package com.ralvavex.main.lock.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.evmeria.lock.util.AppUtil;
import com.ralvavex.main.main.LockViewManager;

import java.io.File;

public class DownloadStatusReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
				// The id is -1 when the extra is absent; an id is acted on only if it is a key in
				// the map.
				long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				SharedPreferences idToUrl = context.getSharedPreferences("diy_id_to_url", Context.MODE_PRIVATE);
				// Keys are the download id as a decimal string, so id 42 is stored under "42".
				if (idToUrl.contains("" + downloadId)) {
					DownloadManager dlmgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
					Cursor cursor = dlmgr.query(new DownloadManager.Query().setFilterById(downloadId));
					try {
			        // An id unknown to DownloadManager gives an empty cursor and nothing happens;
			        // the finally block closes the cursor either way.
			        if (cursor.moveToFirst()) {
			            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
			            int status = cursor.getInt(columnIndex);
			            switch (status) {
			                case DownloadManager.STATUS_PAUSED:
			                case DownloadManager.STATUS_PENDING:
			                case DownloadManager.STATUS_RUNNING:
			                    break;
			                case DownloadManager.STATUS_SUCCESSFUL:
			                	 String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
			                	 // The local URI is parsed, and its path part names the file on
			                	 // disk.
			                	 File file = new File(Uri.parse(uriString).getPath());
			                	 if (file.exists()) {
			                		 if (LockViewManager.getState() == 1) {
				                		 LockViewManager.getInstance(context).runWhenReady(new DownloadOpenTask(this, context, file));
				                	 }
			                		 else {
				                		 AppUtil.openFile(context, file);
				                	 }
			                	 }
			                	 else {
			                		 // The URL is read before the id entry is removed, so the
			                		 // reverse entry can still be found.
			                		 String url = idToUrl.getString("" + downloadId, null);
			                		 idToUrl.edit().remove("" + downloadId).commit();
			                		 if (!TextUtils.isEmpty(url)) {
			                			 SharedPreferences urlToId = context.getSharedPreferences("diy_url_to_id", Context.MODE_PRIVATE);
			                			 if (urlToId.contains(url)) {
			                				 urlToId.edit().remove(url).commit();
			                			 }
			                		 }
			                	 }
			                    break;
			                case DownloadManager.STATUS_FAILED:
			                // Failed downloads keep both of their map entries.
			                default:
			                    break;
			            }
			        }
					} finally {
			        cursor.close();
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
