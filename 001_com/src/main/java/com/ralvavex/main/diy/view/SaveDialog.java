/*
 * A dialog for entering a scene name. Confirm hands a non-empty name to OnSaveNameListener and
 * closes the dialog. Cancel, back or an outside touch close it without a callback. setSceneName
 * pre-fills the same text field that the confirm listener reads.
 */
package com.ralvavex.main.diy.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.ralvavex.res.Styles;

public class SaveDialog extends Dialog {

	OnSaveNameListener saveListener;

	public SaveDialog(Context context) {
		super(context, Styles.DiyDialog);
		setContentView(Layouts.diy_dialog_save_layout);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		findViewById(Ids.diy_dialog_btn_cancel).setOnClickListener(new SaveCancelClickListener(SaveDialog.this));
		findViewById(Ids.diy_dialog_btn_save).setOnClickListener(new SaveConfirmClickListener(SaveDialog.this));
	}

	public void setSaveListener(OnSaveNameListener saveListener) {
		this.saveListener = saveListener;
	}

	public void setSceneName(String sceneName) {
		((EditText)findViewById(Ids.diy_edit_sence_name)).setText(sceneName);
	}

}
