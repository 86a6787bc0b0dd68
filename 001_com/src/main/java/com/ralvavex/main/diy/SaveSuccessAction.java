package com.ralvavex.main.diy;

class SaveSuccessAction implements Runnable {
	final SaveCallback saveCallback;

	SaveSuccessAction(SaveCallback saveCallback) {
		this.saveCallback = saveCallback;
	}

	@Override
	public void run() {
		// With the engine's config in the scene, saves as the quit dialog's save button does.
		saveCallback.saveClickListener.activity.dismissProgressDialog();
		saveCallback.saveClickListener.activity.showControls();
		new ToolbarActionListener(saveCallback.saveClickListener.activity).onQuitOption(2);
	}
}
