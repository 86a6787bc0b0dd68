package com.ralvavex.main.diy;

class SaveFailureAction implements Runnable {
	final SaveCallback saveCallback;

	SaveFailureAction(SaveCallback saveCallback) {
		this.saveCallback = saveCallback;
	}

	@Override
	public void run() {
		// The editor stays as it was; the failure reason is never shown.
		saveCallback.saveClickListener.activity.dismissProgressDialog();
		saveCallback.saveClickListener.activity.showControls();
	}
}
