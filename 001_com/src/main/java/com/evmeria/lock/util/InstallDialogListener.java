/*
 * Callback for the install dialog: confirming calls installPackage, which still checks the package
 * signature; cancel and close do nothing.
 */
package com.evmeria.lock.util;

import android.content.DialogInterface;

import com.evmeria.lock.listener.DialogCallback;

class InstallDialogListener implements DialogCallback{
	final VersionUpdater updater;
	
	InstallDialogListener(VersionUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public void onCancel() {
	}

	@Override
	public void onConfirm(DialogInterface dialog) {
		updater.installPackage();
	}

	@Override
	public void onClose() {
	}
}
