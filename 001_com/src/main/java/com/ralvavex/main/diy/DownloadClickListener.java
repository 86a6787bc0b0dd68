/*
 * Handles the download dialog's button for a category pack. If the Play Store is installed, it
 * opens the market page; otherwise it acts on the pack's DownloadManager status.
 */
package com.ralvavex.main.diy;

import android.app.DownloadManager;
import android.net.Uri;

import com.ralvavex.main.diy.download.DiyUtils;
import com.ralvavex.main.diy.download.DownloadStatus;
import com.ralvavex.main.diy.view.OnDownloadCancelListener;
import com.ralvavex.res.Strings;

import java.io.File;

class DownloadClickListener implements OnDownloadCancelListener {
	final DownloadDialogRunnable parent;
	
	DownloadClickListener(DownloadDialogRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onDownloadCancel() {

		if(DiyUtils.isPlayStoreInstalled(parent.activity)) {
			parent.activity.presenter.openMarketPage(parent.category);
		} else {
			DownloadStatus st = parent.activity.presenter.getCategoryPack(parent.category);

			// Successful with the file still on disk installs the APK. Successful with the file
			// gone, or failed, shows the downloading toast and starts the download again. Any
			// other status, such as pending or running, only shows the toast.
			switch(st.getStatus()) {
			case DownloadManager.STATUS_SUCCESSFUL:

				// The stored local path is a URI string, so it is parsed to get a plain file path.
				File f = new File(Uri.parse(st.getLocalPath()).getPath());

				if(f.exists()) {
					DiyUtils.installApk(parent.activity, f);
				} else {
					parent.activity.toast.setText(Strings.diy_res_downloading);
					parent.activity.toast.show();
					parent.activity.presenter.downloadPack(parent.category);
				}

				break;
			case DownloadManager.STATUS_FAILED:
				parent.activity.toast.setText(Strings.diy_res_downloading);
				parent.activity.toast.show();
				parent.activity.presenter.downloadPack(parent.category);
				break;
			default:
				parent.activity.toast.setText(Strings.diy_res_downloading);
				parent.activity.toast.show();
			}
		}	
	
	}
}
