package com.ralvavex.slidtoolv2.notice;

import android.content.Intent;

/** EventBus event: open this intent (an app, a notice, the access guide) from the overlay. */
public class IntentEvent {

	private final Intent intent;

	public IntentEvent(Intent intent) {
		this.intent = intent;
	}

	public Intent getIntent() {
		return intent;
	}
}
