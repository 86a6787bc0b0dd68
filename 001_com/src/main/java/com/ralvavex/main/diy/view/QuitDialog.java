/*
 * A four-button quit dialog. Abandon, save and new report options 1, 2 and 3 to a
 * QuitOptionListener and then dismiss. The cancel button, back or an outside touch cancel the
 * dialog without reporting any option. The button listeners read the package-visible listener
 * field at click time.
 */
package com.ralvavex.main.diy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.ralvavex.res.Styles;

public class QuitDialog extends Dialog {
	QuitOptionListener listener;
	public QuitDialog(Context context) {
		super(context, Styles.DiyDialog);
		setContentView(Layouts.diy_dialog_quit_layout);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		findViewById(Ids.diy_dialog_btn_abandon).setOnClickListener(new QuitAbandonClickListener(QuitDialog.this));
		findViewById(Ids.diy_dialog_btn_save).setOnClickListener(new QuitSaveClickListener(QuitDialog.this));
		findViewById(Ids.diy_dialog_btn_new).setOnClickListener(new QuitNewClickListener(QuitDialog.this));
		findViewById(Ids.diy_dialog_btn_cancel).setOnClickListener(new QuitCancelClickListener(QuitDialog.this));
	}
	
	public void setQuitListener(QuitOptionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Hiding uses GONE, so the remaining buttons close the gap.
	 */
	public void setNewButtonVisible(boolean visible) {
		if (visible) {
			findViewById(Ids.diy_dialog_btn_new).setVisibility(View.VISIBLE);
		} else {
			findViewById(Ids.diy_dialog_btn_new).setVisibility(View.GONE);
		}
	}
}
