/*
 * Picks the loading-indicator animation and builds the matching LoadingLayout. A stored index
 * becomes a style through fromIndex, and createLoadingLayout then makes a rotate or flip layout
 * for a given mode and scroll direction.
 */
package com.evmeria.lock.ui.refreshlist;

import android.content.Context;
import android.content.res.TypedArray;

public enum LoadingLayoutStyle {
    /**
     * Shows the RotateLoadingLayout Animation
     */
    ROTATE,

    /**
     * Shows the FlipLoadingLayout Animation
     */
    FLIP;

    /**
     * Index 1 gives FLIP; 0 and every other value, negatives included, give ROTATE.
     */
    static LoadingLayoutStyle fromIndex(int index) {
        switch (index) {
            case 1:
                return FLIP;
            case 0:
            default:
                return ROTATE;
        }
    }

    /**
     * @return a copy of {@link #values()}.
     */
    public static LoadingLayoutStyle[] copyValues() {
        return values().clone();
    }

    static LoadingLayoutStyle getDefault() {
        // The default is FLIP, unlike fromIndex, whose fallback for unknown indexes is ROTATE.
        return FLIP;
    }

    LoadingLayout createLoadingLayout(Context context, Mode mode, Orientation scrollDirection,
                                              TypedArray attrs) {
        switch (this) {
            case ROTATE:
            default:
                return new RotateLoadingLayout(context, mode, scrollDirection, attrs);
            case FLIP:
                return new FlipLoadingLayout(context, mode, scrollDirection, attrs);
        }
    }
}
