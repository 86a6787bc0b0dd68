/*
 * Turns each animated angle into step-by-step rotations of the three LoadingView matrices and,
 * late in the animation, a growing circle radius, then redraws the view.
 */
package com.ralvavex.main.main;

import com.nineoldandroids.animation.ValueAnimator;

class LoadingViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LoadingView view;
    /**
     * Angle seen on the previous update; postRotate adds to the matrix, so only the change since
     * then is applied.
     */
    private int lastAngle;

    LoadingViewUpdateListener(LoadingView view) {
        this.view = view;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        int currentAngle = ((Integer) animation.getAnimatedValue()).intValue();
        // The top piece turns by +delta around its own point, while the middle and bottom turn by
        // -delta, so they spin the opposite way.
        this.view.topMatrix.postRotate((float) (currentAngle - lastAngle),
                this.view.topPosition[0], this.view.topPosition[1]);
        this.view.middleMatrix.postRotate((float) (lastAngle - currentAngle),
                this.view.middlePosition[0], this.view.middlePosition[1]);
        this.view.bottomMatrix.postRotate((float) (lastAngle - currentAngle),
                this.view.bottomPosition[0], this.view.bottomPosition[1]);
        if (currentAngle >= 240) {
            // Example: with maxRadius 100, an angle of 250 gives (250-200)/100*100 = 50, and 300
            // gives 100. Below 240 the radius is left as it was, so at 240 it jumps straight to
            // 40% of maxRadius.
            this.view.circleRadius = (int) ((((float) (currentAngle - 200)) / 100.0f) * ((float) this.view.maxRadius));
        }
        lastAngle = currentAngle;
        this.view.invalidate();
    }
}
