/*
 * Hooks HttpTask calls: onStart first, parseResponse for 200 bodies, onResult last.
 */
package com.telrelix.net;

public interface ResultCallback {

    int parseResponse(String resString);

    void onStart();

    void onResult(int code);

}
