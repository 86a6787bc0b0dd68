package com.ralvavex.main.diy;

class SaveFailureAction implements Runnable {
	final SaveCallback saveCallback;

	SaveFailureAction(SaveCallback saveCallback) {
		this.saveCallback = saveCallback;
	}

	@Override
	public void run() {
		// Same as the success action; the failure reason is never shown.
		saveCallback.saveClickListener.activity.dismissProgressDialog();
		saveCallback.saveClickListener.activity.showControls();
	}
}
