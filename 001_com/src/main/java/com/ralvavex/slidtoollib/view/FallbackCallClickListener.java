package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.content.Intent;

/**
 * The call button where no dialer answers its call button: the dial screen.
 */
public class FallbackCallClickListener extends CallerClickListener {

	public FallbackCallClickListener(SystemCallerView callerView) {
		super(callerView, SystemChecker.TYPE_FALLBACK_CALL);
	}

	@Override
	Intent createIntent(Context context) {
		return new Intent(Intent.ACTION_DIAL);
	}
}
