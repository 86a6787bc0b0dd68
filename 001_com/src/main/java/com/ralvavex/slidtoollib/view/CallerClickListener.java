package com.ralvavex.slidtoollib.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A button of the bottom row: a tap asks the host's SystemChecker (by the button's type) to run
 * it, and running it starts the button's screen in a new task.
 */
public abstract class CallerClickListener implements View.OnClickListener, Runnable {

	final SystemCallerView callerView;
	final int type;

	CallerClickListener(SystemCallerView callerView, int type) {
		this.callerView = callerView;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		callerView.runWithChecker(this, type);
	}

	@Override
	public void run() {
		Context context = callerView.getContext();
		Intent intent = createIntent(context);
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** The screen to start, or null for none. */
	abstract Intent createIntent(Context context);
}
