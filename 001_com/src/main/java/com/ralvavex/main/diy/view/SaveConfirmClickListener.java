/*
 * Reads the entered scene name and, only if it is non-empty, passes it to the save listener and
 * dismisses the dialog.
 */
package com.ralvavex.main.diy.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralvavex.res.Ids;

class SaveConfirmClickListener implements View.OnClickListener {

	final SaveDialog dialog;

	SaveConfirmClickListener(SaveDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String sceneName = ((EditText)dialog.findViewById(Ids.diy_edit_sence_name)).getText().toString();
		// An empty field leaves the dialog open; a name made only of spaces still passes.
		if (!TextUtils.isEmpty(sceneName)) {
			if (dialog.saveListener != null) {
				dialog.saveListener.onSave(sceneName);
			}
			dialog.dismiss();
		}
	}
}
