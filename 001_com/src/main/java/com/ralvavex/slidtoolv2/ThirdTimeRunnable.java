package com.ralvavex.slidtoolv2;

/** The third hide of the drop zone: the expand hint plays. */
class ThirdTimeRunnable implements Runnable {

	final SlidToolMainView mainView;

	ThirdTimeRunnable(SlidToolMainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public void run() {
		if (mainView.expandView != null) {
			mainView.expandView.startAnimation();
		}
	}
}
