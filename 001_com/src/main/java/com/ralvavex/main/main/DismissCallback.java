package com.ralvavex.main.main;

/**
 * The answer of the ROM keyguard's unlock dialog (DialogViewFactory).
 */
interface DismissCallback {
	/** Unlocked: the lock goes and the pending action runs. */
	void onDismiss();

	/** Cancelled: the dialog goes, the lock stays. */
	void onCancel();
}
