/*
 * An expandable list with pinned headers that sends setEmptyView calls to its owning
 * pull-to-refresh view. setEmptyViewInternal still reaches the parent class's empty-view handling.
 */
package com.evmeria.lock.ui.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evmeria.lock.ui.view.PinnedHeaderExpandableListView;

class InternalPinnedHeaderExpandableListView extends PinnedHeaderExpandableListView implements EmptyViewHost {

    /**
     * Owner that receives the redirected empty view; subclasses also pass it to OverscrollHelper.
     */
    final PullToRefreshPinnedHeaderExpandableListView refreshView;

    public InternalPinnedHeaderExpandableListView(PullToRefreshPinnedHeaderExpandableListView refreshView, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.refreshView = refreshView;
    }

    @Override
    public void setEmptyView(View view) {
        refreshView.setEmptyView(view);
    }

    @Override
    public void setEmptyViewInternal(View view) {
        // super skips the override above, so this call does not go back to refreshView.
        super.setEmptyView(view);
    }

}
