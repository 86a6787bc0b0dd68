package com.evmeria.lock.ui.refreshlist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvavex.screen.lock.screenlock.R;

/**
 * Header (PULL_FROM_START) or footer (PULL_FROM_END) of a pull-to-refresh view: an indicator image,
 * a spinner and a label that follows the State. Subclasses animate the image.
 */
abstract class LoadingLayout extends FrameLayout {

    static final int CONTENT_PADDING_DP = 12;

    protected final ImageView headerImage;
    protected final ProgressBar headerProgress;
    private final TextView headerText;

    protected final Mode mode;
    protected final Orientation scrollDirection;

    LoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        super(context);
        this.mode = mode;
        this.scrollDirection = scrollDirection;

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CONTENT_PADDING_DP,
                getResources().getDisplayMetrics());
        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.HORIZONTAL);
        inner.setGravity(Gravity.CENTER);
        inner.setPadding(padding, padding, padding, padding);

        FrameLayout indicator = new FrameLayout(context);
        headerImage = new ImageView(context);
        headerImage.setScaleType(ImageView.ScaleType.CENTER);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgress.setVisibility(GONE);
        indicator.addView(headerImage, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        indicator.addView(headerProgress, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        inner.addView(indicator);

        headerText = new TextView(context);
        headerText.setPadding(padding, 0, 0, 0);
        inner.addView(headerText);

        // The footer sits at the bottom of its slot and the header at the top, so the part nearest
        // the list shows first.
        addView(inner, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                mode == Mode.PULL_FROM_END ? Gravity.TOP : Gravity.BOTTOM));

        Drawable drawable = null;
        if (attrs != null && attrs.hasValue(R.styleable.PullToRefresh_ptrDrawable)) {
            drawable = attrs.getDrawable(R.styleable.PullToRefresh_ptrDrawable);
        }
        if (drawable == null) {
            drawable = getResources().getDrawable(getDefaultDrawableResId());
        }
        headerImage.setImageDrawable(drawable);
        reset();
    }

    /**
     * Height (width when horizontal) that must be pulled before a release refreshes.
     */
    final int getContentSize() {
        return scrollDirection == Orientation.HORIZONTAL ? getWidth() : getHeight();
    }

    final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    final void pullToRefresh() {
        headerText.setText(R.string.pull_to_refresh_pull_label);
        pullToRefreshImpl();
    }

    final void releaseToRefresh() {
        headerText.setText(R.string.pull_to_refresh_release_label);
        releaseToRefreshImpl();
    }

    final void refreshing() {
        headerText.setText(R.string.pull_to_refresh_refreshing_label);
        refreshingImpl();
    }

    final void reset() {
        headerText.setText(R.string.pull_to_refresh_pull_label);
        headerImage.setVisibility(VISIBLE);
        headerProgress.setVisibility(GONE);
        resetImpl();
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void resetImpl();
}
