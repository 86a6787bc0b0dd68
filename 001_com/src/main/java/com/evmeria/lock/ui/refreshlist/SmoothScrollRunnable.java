/*
 * Animates a PullToRefreshBase's scroll value from fromY to toY over duration ms, one step per
 * animation frame, using the view's scrollInterpolator. It reposts itself until it lands on toY or
 * stop() is called, then tells the listener.
 */
package com.evmeria.lock.ui.refreshlist;

import android.support.v4.view.ViewCompat;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
    private final Interpolator interpolator;
    private final int fromY;
    private final int toY;
    private final long duration;
    private OnAnimationEndListener listener;

    /**
     * startTime -1 means no frame has run yet; currentY -1 is only a starting value.
     */
    private boolean continueRunning;
    private long startTime;
    private int currentY;

    final PullToRefreshBase view;

    public SmoothScrollRunnable(PullToRefreshBase view, int fromY, int toY, long duration,
                                OnAnimationEndListener listener) {
        this.view = view;
        continueRunning = true;
        startTime = -1;
        currentY = -1;

        this.fromY = fromY;
        this.toY = toY;
        this.interpolator = this.view.scrollInterpolator;
        this.duration = duration;
        this.listener = listener;
    }

    public void stop() {
        continueRunning = false;
        this.view.removeCallbacks(this);
    }

    @Override
    public void run() {

        /**
         * Only set startTime if this is the first time we're starting,
         * else actually calculate the Y delta
         */
        if (startTime == -1) {
            // The first frame only records the clock, so scrolling begins on the second frame.
            startTime = System.currentTimeMillis();
        } else {

            // Elapsed time normalized to 0..1000
            long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / duration;
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

            // With fromY 0, toY -100 and interpolation 0.5, deltaY is 50 and currentY becomes -50.
            final int deltaY = Math.round((fromY - toY) * interpolator.getInterpolation(normalizedTime / 1000f));
            currentY = fromY - deltaY;
            this.view.setScrollValue(currentY);
        }

        // If we're not at the target Y, keep going...
        if (continueRunning && toY != currentY) {
            // stop() clears continueRunning and removes the pending post, so the listener fires
            // only from a frame already running.
            ViewCompat.postOnAnimation(view, this);
        } else if (listener != null){
            listener.onAnimationEnd();
        }
    }
}
