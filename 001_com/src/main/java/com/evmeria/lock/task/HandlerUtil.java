package com.evmeria.lock.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the calling thread (execute) or on the main thread (post).
 */
public class HandlerUtil {
	private static final ExecutorService executor = Executors.newCachedThreadPool();
	private static Handler mainHandler = null;

	/** Runs the task on a background thread. */
	public static void execute(Runnable task) {
		executor.execute(task);
	}

	/** Runs the task on the main thread. */
	public static synchronized void post(Runnable task) {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		mainHandler.post(task);
	}
}
