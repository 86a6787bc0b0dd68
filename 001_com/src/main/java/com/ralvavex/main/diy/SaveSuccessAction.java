package com.ralvavex.main.diy;

class SaveSuccessAction implements Runnable {
	final SaveCallback saveCallback;

	SaveSuccessAction(SaveCallback saveCallback) {
		this.saveCallback = saveCallback;
	}

	@Override
	public void run() {
		// Hides the progress and refreshes the views without closing the editor.
		saveCallback.saveClickListener.activity.dismissProgressDialog();
		saveCallback.saveClickListener.activity.showControls();
	}
}
