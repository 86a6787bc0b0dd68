/*
 * Config result handler for the editor's save button. Each outcome is moved to the UI thread: a
 * loaded config goes on to the save, and an empty one only restores the controls.
 */
package com.ralvavex.main.diy;

import com.ralvavex.main.diy.editor.ConfigCallback;

class SaveCallback implements ConfigCallback {
	final SaveClickListener saveClickListener;

	SaveCallback(SaveClickListener saveClickListener) {
		this.saveClickListener = saveClickListener;
	}

	@Override
	public void onConfigLoaded(String data) {
		saveClickListener.activity.runOnUiThread(new SaveSuccessAction(this));
	}

	@Override
	public void onConfigEmpty() {
		saveClickListener.activity.runOnUiThread(new SaveFailureAction(this));
	}
}
