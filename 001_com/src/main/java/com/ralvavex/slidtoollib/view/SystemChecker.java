package com.ralvavex.slidtoollib.view;

/**
 * The host's check before a button of the bottom row runs (for example unlocking first); it runs
 * the action when it allows it. Handed in with SlidToolLayout.setSystemChecker; without one the
 * actions run at once.
 */
public interface SystemChecker {

	int TYPE_CALL = 1;
	int TYPE_SMS = 2;
	int TYPE_MAIN = 3;
	int TYPE_LAST = 4;
	int TYPE_FALLBACK_CALL = 5;
	int TYPE_FALLBACK_MAIL = 6;

	void checkAndRun(Runnable action, int type);
}
