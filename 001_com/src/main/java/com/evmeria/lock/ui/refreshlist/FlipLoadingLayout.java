package com.evmeria.lock.ui.refreshlist;

import android.content.Context;
import android.content.res.TypedArray;

import com.ralvavex.screen.lock.screenlock.R;

/**
 * The arrow points along the pull, flips over once a release would refresh, and gives way to the
 * spinner while refreshing.
 */
class FlipLoadingLayout extends LoadingLayout {

    static final int FLIP_ANIMATION_DURATION = 150;

    public FlipLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
    }

    /**
     * The drawable points down; the footer's arrow is turned to point up.
     */
    private float getBaseRotation() {
        return mode == Mode.PULL_FROM_END ? 180f : 0f;
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.default_ptr_flip;
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
    }

    @Override
    protected void pullToRefreshImpl() {
        headerImage.animate().rotation(getBaseRotation()).setDuration(FLIP_ANIMATION_DURATION);
    }

    @Override
    protected void releaseToRefreshImpl() {
        headerImage.animate().rotation(getBaseRotation() + 180f).setDuration(FLIP_ANIMATION_DURATION);
    }

    @Override
    protected void refreshingImpl() {
        headerImage.animate().cancel();
        headerImage.setVisibility(INVISIBLE);
        headerProgress.setVisibility(VISIBLE);
    }

    @Override
    protected void resetImpl() {
        headerImage.animate().cancel();
        headerImage.setRotation(getBaseRotation());
    }
}
