package com.evmeria.lock.ui.refreshlist;

import android.content.Context;
import android.util.AttributeSet;

import com.evmeria.lock.ui.view.PinnedHeaderExpandableListView;

/**
 * 可下拉刷新的 PinnedHeaderExpandableListView。
 */
public class PullToRefreshPinnedHeaderExpandableListView extends PullToRefreshAdapterViewBase<PinnedHeaderExpandableListView> {

    public PullToRefreshPinnedHeaderExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshPinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected PinnedHeaderExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        PinnedHeaderExpandableListView listView = new OverscrollInternalExpandableListView(this, context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }
}
