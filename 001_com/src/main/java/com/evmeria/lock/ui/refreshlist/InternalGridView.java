/*
 * A GridView that sends setEmptyView calls to its owning PullToRefreshGridView.
 * setEmptyViewInternal still reaches GridView's own empty-view handling.
 */
package com.evmeria.lock.ui.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

class InternalGridView extends GridView implements EmptyViewHost {

    final PullToRefreshGridView refreshView;

    public InternalGridView(PullToRefreshGridView refreshView, Context context, AttributeSet attrs) {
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
