package org.apache.cordova.api;

import android.app.Activity;

/**
 * Stand-in for the Cordova 2.x host (org.apache.cordova.api), written from its callers: what the
 * host hands a plug-in, here only the activity that shows the page.
 */
public interface CordovaInterface {

	Activity getActivity();
}
