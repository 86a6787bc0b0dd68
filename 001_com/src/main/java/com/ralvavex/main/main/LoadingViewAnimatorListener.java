package com.ralvavex.main.main;

import com.nineoldandroids.animation.Animator;

class LoadingViewAnimatorListener implements Animator.AnimatorListener {
    final LoadingView view;

    LoadingViewAnimatorListener(LoadingView view) {
        this.view = view;
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // Marks the view started and hides it; 8 is View.GONE.
        this.view.started = true;
        this.view.setVisibility(8);
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
