/*
 * Animator listener for LoadingView that acts only when the animation ends; start, cancel and
 * repeat do nothing.
 */
package com.ralvavex.main.main;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class LoadingViewAnimatorListener implements Animator.AnimatorListener {
    final LoadingView view;

    LoadingViewAnimatorListener(LoadingView view) {
        this.view = view;
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // Marks the view started and hides it.
        this.view.started = true;
        // GONE rather than INVISIBLE, so the view stops taking layout space as well as stopping
        // drawing.
        this.view.setVisibility(View.GONE);
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
