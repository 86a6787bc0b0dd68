package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.content.Intent;

/**
 * The call button: the dialer (its call button screen).
 */
public class CallClickListener extends CallerClickListener {

	public CallClickListener(SystemCallerView callerView) {
		super(callerView, SystemChecker.TYPE_CALL);
	}

	@Override
	Intent createIntent(Context context) {
		return new Intent(Intent.ACTION_CALL_BUTTON);
	}
}
