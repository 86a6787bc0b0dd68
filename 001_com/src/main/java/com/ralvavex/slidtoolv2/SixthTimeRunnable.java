package com.ralvavex.slidtoolv2;

/** The sixth hide of the drop zone: the expand hint plays for the last time. */
class SixthTimeRunnable extends ThirdTimeRunnable {

	SixthTimeRunnable(SlidToolMainView mainView) {
		super(mainView);
	}
}
