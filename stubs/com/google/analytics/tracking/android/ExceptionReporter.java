// Stand-in for Google Analytics SDK v3 com.google.analytics.tracking.android.ExceptionReporter (the
// SDK is not on the registry): an uncaught-exception handler that sends an exception hit, with the
// text its ExceptionParser makes, then hands the exception on to the handler it replaced.
package com.google.analytics.tracking.android;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
	private final Tracker tracker;
	private final Thread.UncaughtExceptionHandler originalHandler;
	private ExceptionParser exceptionParser;

	public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler originalHandler) {
		this.tracker = tracker;
		this.originalHandler = originalHandler;
	}

	public void setExceptionParser(ExceptionParser exceptionParser) {
		this.exceptionParser = exceptionParser;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		String description = exceptionParser != null
				? exceptionParser.getDescription(thread.getName(), throwable) : throwable.toString();
		tracker.send(MapBuilder.createException(description, true).build());
		if (originalHandler != null) {
			originalHandler.uncaughtException(thread, throwable);
		}
	}
}
