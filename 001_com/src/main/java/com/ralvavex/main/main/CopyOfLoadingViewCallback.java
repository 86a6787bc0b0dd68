/*
 * Runnable that moves the given CopyOfLoadingView on to its next letter each time it runs.
 */
package com.ralvavex.main.main;

class CopyOfLoadingViewCallback implements Runnable {
    final CopyOfLoadingView view;

    CopyOfLoadingViewCallback(CopyOfLoadingView view) {
        this.view = view;
    }

    public void run() {
        view.nextLetter();
    }
}
