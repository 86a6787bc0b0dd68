/*
 * On dismiss, clears the updater's dialog reference and its pendingDialogs entry for the current
 * context, so showUpdateDialog can show a new dialog.
 */
package com.evmeria.lock.util;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener{
	final VersionUpdater updater;
	DialogDismissListener(VersionUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		updater.dialog = null;
		updater.pendingDialogs.remove(updater.context);
	}
}
