/*
 * A cancelable download dialog whose cancel button reports through OnDownloadCancelListener.
 * Touching outside or pressing back closes it without calling that listener.
 */
package com.ralvavex.main.diy.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.ralvavex.res.Styles;

public class DownloadDialog extends Dialog {

	/**
	 * Read by the button's click listener at click time; null skips the callback.
	 */
	OnDownloadCancelListener cancelListener;

	public DownloadDialog(Context context) {
		super(context, Styles.DiyDialog);
		setContentView(Layouts.diy_dialog_download);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		findViewById(Ids.diy_dialog_btn_cancel).setOnClickListener(new DownloadCancelClickListener(DownloadDialog.this));
	}
	
	public void setDownloadImage(int resId) {
		((ImageView)findViewById(Ids.diy_dialog_download_img)).setImageResource(resId);
	}

	public void setCancelListener(OnDownloadCancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}
	
	
}
