/*
 * Callback for the update dialog: confirm opens the market listing when tryInstallLocal allows it
 * and otherwise starts a foreground download; cancel and close clear the updater's dialog.
 */
package com.evmeria.lock.util;

import android.content.DialogInterface;

import com.evmeria.lock.listener.DialogCallback;

class UpdateDialogListener implements DialogCallback{
	final VersionUpdater updater;
	
	UpdateDialogListener(VersionUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public void onCancel() {
		updater.dialog = null;
	}

	@Override
	public void onConfirm(DialogInterface dialog) {
		if (!updater.tryInstallLocal()) {
			updater.doUpdate(false);
		}
	}
	
	@Override
	public void onClose() {
		updater.dialog = null;
	}
}
