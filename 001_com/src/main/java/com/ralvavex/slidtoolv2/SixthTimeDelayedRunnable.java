package com.ralvavex.slidtoolv2;

/** The expand hint of the sixth hide, played again 3 s later. */
final class SixthTimeDelayedRunnable extends SixthTimeRunnable {

	SixthTimeDelayedRunnable(SlidToolMainView mainView) {
		super(mainView);
	}
}
