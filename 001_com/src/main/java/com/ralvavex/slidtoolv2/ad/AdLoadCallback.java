package com.ralvavex.slidtoolv2.ad;

/** Told by an IconLoader, on the main thread, when the icons of a list are loaded. */
public interface AdLoadCallback {

	/** The icons are loaded (those that could be). */
	void onFinish();

	/** Some icons failed: load the list again. */
	void reloadIcons();
}
