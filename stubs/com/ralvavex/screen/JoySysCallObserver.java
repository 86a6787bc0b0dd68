// Stand-in for the "Joy" lock-script engine's host interface com.ralvavex.screen.JoySysCallObserver:
// the calls the engine makes into the app (only those the stand-in engine and its callers use).
package com.ralvavex.screen;

public interface JoySysCallObserver {
	boolean isThemeOld();

	boolean isThemeTranslucent();

	String getCurrentTheme();

	/** The DIY scene config the engine plays (JSON), or null for a plain theme. */
	String getDIYConfig();

	/** A message from the engine's DIY script (JSON). */
	void notifyDIYMessage(String message);

	/** The user unlocked; the argument says what to launch (JSON, may be empty). */
	void Unlock(String serializeLaunchInfo);

	/** The theme's scene has loaded (or failed to). */
	default void onLoadFinish(boolean success) {
	}

	/** The engine runs again after a resume. */
	default void onResumeFinish() {
	}
}
