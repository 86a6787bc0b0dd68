package org.apache.cordova.api;

/**
 * Stand-in for the Cordova 2.x host's plug-in base (org.apache.cordova.api), written from its
 * callers. The host gives the plug-in its CordovaInterface, hands it the page's calls (execute, with
 * the JSON arguments and the callback that answers the page) and the page's events (onMessage:
 * onPageStarted, onPageFinished). The base handles no action and no message.
 */
public class CordovaPlugin {

	public CordovaInterface cordova;

	public void initialize(CordovaInterface cordova) {
		this.cordova = cordova;
	}

	public boolean execute(String action, org.json.JSONArray args, CallbackContext callbackContext)
			throws org.json.JSONException {
		return false;
	}

	public Object onMessage(String id, Object data) {
		return null;
	}
}
