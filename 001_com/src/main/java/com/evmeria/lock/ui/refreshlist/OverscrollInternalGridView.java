/*
 * An API 9+ grid that reports each over-scroll to OverscrollHelper with its owning
 * PullToRefreshGridView. The pull-to-refresh wrapper can react at the grid's edges, and the grid's
 * own over-scroll return value is kept.
 */
package com.evmeria.lock.ui.refreshlist;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

@TargetApi(9)
final class OverscrollInternalGridView extends InternalGridView {

    public OverscrollInternalGridView(PullToRefreshGridView refreshView, Context context, AttributeSet attrs) {
        super(refreshView, context, attrs);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // super runs first; its boolean is what the caller gets back.
        boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        // The arguments are ordered deltaX, scrollX, deltaY, scrollY, not in overScrollBy's order.
        OverscrollHelper.overScrollBy(refreshView, deltaX, scrollX, deltaY, scrollY, isTouchEvent);
        return returnValue;
    }

}
