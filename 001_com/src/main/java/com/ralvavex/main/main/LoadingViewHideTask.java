/*
 * Runnable that hides a LoadingView and then removes it from its parent.
 */
package com.ralvavex.main.main;

import android.view.View;
import android.view.ViewGroup;

class LoadingViewHideTask implements Runnable {
    final LoadingView view;

    LoadingViewHideTask(LoadingView view) {
        this.view = view;
    }

    public void run() {
        // The view must still have a ViewGroup parent when this runs, because the parent is cast
        // and used without a check.
        this.view.setVisibility(View.GONE);
        ((ViewGroup) this.view.getParent()).removeView(this.view);
    }
}
