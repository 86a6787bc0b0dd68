package org.apache.cordova.api;

/**
 * Stand-in for the Cordova 2.x host's callback (org.apache.cordova.api), written from its callers:
 * a plug-in answers one call of the page with success; the host keeps the answer for the page, which
 * reads it once the call is finished.
 */
public class CallbackContext {

	private boolean finished;
	private String message;

	public void success() {
		success(null);
	}

	public void success(String message) {
		this.message = message;
		this.finished = true;
	}

	public boolean isFinished() {
		return finished;
	}

	/** The answer of a finished call (null for one without a message). */
	public String getMessage() {
		return message;
	}
}
