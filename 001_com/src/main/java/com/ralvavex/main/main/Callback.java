/*
 * Listener with a single method, onFinished, which is called when some work completes.
 */
package com.ralvavex.main.main;

public interface Callback {
    void onFinished();
}
