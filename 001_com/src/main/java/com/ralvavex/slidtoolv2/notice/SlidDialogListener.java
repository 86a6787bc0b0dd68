package com.ralvavex.slidtoolv2.notice;

/** Told which button of a SlidDilalog was tapped. */
public interface SlidDialogListener {

	void onSure();

	void onCancel();
}
