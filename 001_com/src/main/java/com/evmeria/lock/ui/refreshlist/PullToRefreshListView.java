package com.evmeria.lock.ui.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 可下拉刷新的 ListView。
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new OverscrollInternalListView(this, context, attrs);
        // The wrapper's XML id belongs to the wrapper; the list gets the framework's list id.
        listView.setId(android.R.id.list);
        return listView;
    }

    /**
     * List hosted by PullToRefreshListView; the empty view is owned by the wrapper.
     */
    static class InternalListView extends ListView implements EmptyViewHost {

        final PullToRefreshListView refreshView;

        public InternalListView(PullToRefreshListView refreshView, Context context, AttributeSet attrs) {
            super(context, attrs);
            this.refreshView = refreshView;
        }

        @Override
        public void setEmptyView(View emptyView) {
            refreshView.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }
    }
}
