/*
 * Receives the dialog and its untrimmed text when confirm is pressed.
 */
package com.evmeria.lock.ui.dialog;

import android.content.DialogInterface;

public abstract interface InputCallback {

	public abstract void onInput(DialogInterface dialog, String text);
	
}
