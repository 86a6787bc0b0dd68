package com.ralvavex.main.main;

import android.content.Context;

/**
 * The activation of a ROM build that ships with the lock closed (see ActivationTask): the calls
 * counted, the last try, whether it is activated. Only what the lock's call listener uses so far.
 */
public class ActiveUtil {
	private static ActiveUtil instance;

	final Context context;
	boolean activated;
	int callNum;
	long lastTime;
	private boolean stopped;

	private ActiveUtil(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized ActiveUtil getInstance(Context context) {
		if (instance == null) {
			instance = new ActiveUtil(context);
		}
		return instance;
	}

	/** A call is on: no activation try until it is over. */
	public void stop() {
		stopped = true;
	}
}
