package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.content.Intent;

/**
 * The main button: this app, the main pack of the themes.
 */
public class MainClickListener extends CallerClickListener {

	public MainClickListener(SystemCallerView callerView) {
		super(callerView, SystemChecker.TYPE_MAIN);
	}

	@Override
	Intent createIntent(Context context) {
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}
}
