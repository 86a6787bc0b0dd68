/*
 * A dialog offering cam and dcmi background sources, reported as 1 and 2 through
 * OnSelectBgListener. Cancel, back or an outside touch close it with no report. The listeners read
 * the package-visible field when clicked, so setSelectListener may be called after construction.
 */
package com.ralvavex.main.diy.view;

import android.app.Dialog;
import android.content.Context;

import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.ralvavex.res.Styles;

public class SelectBgDialog extends Dialog {
	OnSelectBgListener listener;
	public SelectBgDialog(Context context) {
		super(context, Styles.DiyDialog);
		setContentView(Layouts.diy_dialog_select_bg_layout);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		findViewById(Ids.diy_dialog_btn_cam).setOnClickListener(new SelectBgCamClickListener(SelectBgDialog.this));
		findViewById(Ids.diy_dialog_btn_dcmi).setOnClickListener(new SelectBgDcmiClickListener(SelectBgDialog.this));
		findViewById(Ids.diy_dialog_btn_cancel).setOnClickListener(new SelectBgCancelClickListener(SelectBgDialog.this));
	}
	
	public void setSelectListener(OnSelectBgListener listener) {
		this.listener = listener;
	}
}
