package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.content.Intent;

/**
 * The SMS button: the messaging app.
 */
public class SmsClickListener extends CallerClickListener {

	public SmsClickListener(SystemCallerView callerView) {
		super(callerView, SystemChecker.TYPE_SMS);
	}

	@Override
	Intent createIntent(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("vnd.android-dir/mms-sms");
		return intent;
	}
}
