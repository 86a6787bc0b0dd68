package com.ralvavex.main.main;

import com.c.a.a_2;
import com.c.a.b;

class LoadingViewAnimatorListener implements b {
    final LoadingView view;

    LoadingViewAnimatorListener(LoadingView view) {
        this.view = view;
    }

    public void a(a_2 animator) {
    }

    public void b(a_2 animator) {
        // Marks the view started and hides it; 8 is View.GONE.
        this.view.started = true;
        this.view.setVisibility(8);
    }

    public void c(a_2 animator) {
    }

    public void d(a_2 animator) {
    }
}
