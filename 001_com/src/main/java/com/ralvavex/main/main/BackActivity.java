package com.ralvavex.main.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's empty screen kept under the lock's windows while the lock is up, so that Back and the
 * recent apps stay on the lock; the lock closes it when it goes.
 */
public class BackActivity extends Activity {

	private static BackActivity current;

	public static void close() {
		if (current != null) {
			current.finish();
			current = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}
}
