/*
 * Receives the result of the editor's config request and moves each outcome onto the UI thread. A
 * loaded config leads to the quit dialog and an empty one restores the controls; the config string
 * itself is not read here.
 */
package com.ralvavex.main.diy;

import com.ralvavex.main.diy.editor.ConfigCallback;

class LockDiyCallback implements ConfigCallback {
	final LockDiyActivity activity;

	LockDiyCallback(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfigLoaded(String data) {
		activity.runOnUiThread(new LockDiyCallbackSuccess(this));
	}

	@Override
	public void onConfigEmpty() {
		activity.runOnUiThread(new LockDiyCallbackFailure(this));
	}
}
