package com.ralvavex.slidtoolv2;

/** The drop zone's hide, on the overlay's own queue (its hides are counted there). */
final class DropzoneHiddenRunnable extends DropzoneShownRunnable {

	DropzoneHiddenRunnable(SlidToolMainView mainView, boolean visible) {
		super(mainView, visible);
	}
}
