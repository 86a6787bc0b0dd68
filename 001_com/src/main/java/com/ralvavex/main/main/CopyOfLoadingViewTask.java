/*
 * Runnable with the same effect as CopyOfLoadingViewCallback: each run calls nextLetter on the
 * view.
 */
package com.ralvavex.main.main;

class CopyOfLoadingViewTask implements Runnable {
    final CopyOfLoadingView view;

    CopyOfLoadingViewTask(CopyOfLoadingView view) {
        this.view = view;
    }

    public void run() {
        view.nextLetter();
    }
}
