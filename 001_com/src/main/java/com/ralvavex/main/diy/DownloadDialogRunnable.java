/*
 * Builds and shows the download dialog for a category. It picks the dialog's image from the type
 * code and wires the button to a DownloadClickListener, which reads this runnable's activity and
 * category.
 */
package com.ralvavex.main.diy;

import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.view.DownloadDialog;
import com.ralvavex.res.Drawables;

class DownloadDialogRunnable implements Runnable {
	final LockDiyActivity activity;
	final int type;
	final DIYCategory category;

	DownloadDialogRunnable(LockDiyActivity activity, int type, DIYCategory category) {
		this.activity = activity;
		this.type = type;
		this.category = category;
	}
	
	@Override
	public void run() {
        DownloadDialog dlg = new DownloadDialog(activity);
        
        // Types 1 to 5 select the image, unlock, clock, effect and weather pictures; any other
        // type sets no image.
        switch(type) {
        case 1:
        	dlg.setDownloadImage(Drawables.diy_download_img);
        	break;
        case 2:
        	dlg.setDownloadImage(Drawables.diy_download_unlock);
        	break;
        case 3:
        	dlg.setDownloadImage(Drawables.diy_download_clock);
        	break;
        case 4:
        	dlg.setDownloadImage(Drawables.diy_download_effect);
        	break;
        case 5:
        	dlg.setDownloadImage(Drawables.diy_download_weather);
        	break;
		}
        
        dlg.setCancelListener(new DownloadClickListener(this));
        
        dlg.show();
	}
}
