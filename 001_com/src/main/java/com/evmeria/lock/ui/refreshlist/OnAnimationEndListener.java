package com.evmeria.lock.ui.refreshlist;

/**
 * Package-private; SmoothScrollRunnable calls it once when a scroll ends, whether by stop or on
 * reaching the target.
 */
interface OnAnimationEndListener {
    /**
     * Called when a smooth scroll has finished.
     */
    public void onAnimationEnd();
}
