/*
 * Save button handler: shows a progress dialog and asks the presenter for the current config.
 * SaveCallback receives the result, and the success and failure actions it posts close the dialog.
 */
package com.ralvavex.main.diy;

import android.view.View;

import com.ralvavex.res.Strings;

class SaveClickListener implements View.OnClickListener {
	final LockDiyActivity activity;

	SaveClickListener(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showProgressDialog(activity.getString(Strings.diy_loading));
		activity.presenter.requestConfig(new SaveCallback(this));
	}
}
