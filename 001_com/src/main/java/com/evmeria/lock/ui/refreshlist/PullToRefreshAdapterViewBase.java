package com.evmeria.lock.ui.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh over a list or grid: the pull may start when the first item is fully shown (or
 * the last one, for the end), and the empty view is shown inside the pullable area.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    private View emptyView;

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the empty view into the wrapper around the list, so the user can pull on it too, and
     * gives it to the list.
     */
    public final void setEmptyView(View newEmptyView) {
        FrameLayout wrapper = getRefreshableViewWrapper();
        if (emptyView != null && emptyView.getParent() == wrapper) {
            wrapper.removeView(emptyView);
        }
        if (newEmptyView != null) {
            newEmptyView.setClickable(true);
            ViewParent parent = newEmptyView.getParent();
            if (parent != wrapper) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(newEmptyView);
                }
                wrapper.addView(newEmptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        T list = getRefreshableView();
        if (list instanceof EmptyViewHost) {
            ((EmptyViewHost) list).setEmptyViewInternal(newEmptyView);
        } else {
            list.setEmptyView(newEmptyView);
        }
        emptyView = newEmptyView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        T list = getRefreshableView();
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        if (list.getFirstVisiblePosition() == 0) {
            View first = list.getChildAt(0);
            if (first != null) {
                return first.getTop() >= list.getPaddingTop();
            }
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T list = getRefreshableView();
        Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        final int lastItemPosition = list.getCount() - 1;
        final int lastVisiblePosition = list.getLastVisiblePosition();
        if (lastVisiblePosition >= lastItemPosition) {
            View last = list.getChildAt(lastVisiblePosition - list.getFirstVisiblePosition());
            if (last != null) {
                return last.getBottom() <= list.getHeight() - list.getPaddingBottom();
            }
        }
        return false;
    }
}
