package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The SMS button where no messaging app is installed: a new mail.
 */
public class FallbackMailClickListener extends CallerClickListener {

	public FallbackMailClickListener(SystemCallerView callerView) {
		super(callerView, SystemChecker.TYPE_FALLBACK_MAIL);
	}

	@Override
	Intent createIntent(Context context) {
		return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
	}
}
