package com.ralvavex.slidtoolv2;

/** The expand hint of the third hide, played again 3 s later. */
final class ThirdTimeDelayedRunnable extends ThirdTimeRunnable {

	ThirdTimeDelayedRunnable(SlidToolMainView mainView) {
		super(mainView);
	}
}
