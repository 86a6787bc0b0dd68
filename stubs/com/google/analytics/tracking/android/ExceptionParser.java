// Stand-in for Google Analytics SDK v3 com.google.analytics.tracking.android.ExceptionParser (the
// SDK is not on the registry): turns an uncaught exception into the text of an exception hit.
package com.google.analytics.tracking.android;

public interface ExceptionParser {
	String getDescription(String threadName, Throwable throwable);
}
