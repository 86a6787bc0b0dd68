/*
 * When a scene name is saved, stores it in the presenter, shows the loading dialog and starts a
 * thumbnail capture with true.
 */
package com.ralvavex.main.diy;

import com.ralvavex.main.diy.view.OnSaveNameListener;
import com.ralvavex.res.Strings;

class NameInputListener implements OnSaveNameListener {
	final LockDiyActivity activity;
	
	NameInputListener(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSave(String name) {
		activity.presenter.setSenceName(name);
		activity.showProgressDialog(activity.getString(Strings.diy_loading));
		activity.captureThumbnail(true);
	}

}
