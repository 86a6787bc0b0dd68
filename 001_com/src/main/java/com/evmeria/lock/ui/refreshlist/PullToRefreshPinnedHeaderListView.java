package com.evmeria.lock.ui.refreshlist;

import android.content.Context;
import android.util.AttributeSet;

import com.evmeria.lock.ui.view.PinnedHeaderListView;

/**
 * 可下拉刷新的 PinnedHeaderListView（分组标题固定在顶部的列表）。
 */
public class PullToRefreshPinnedHeaderListView extends PullToRefreshAdapterViewBase<PinnedHeaderListView> {

    public PullToRefreshPinnedHeaderListView(Context context) {
        super(context);
    }

    public PullToRefreshPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected PinnedHeaderListView createRefreshableView(Context context, AttributeSet attrs) {
        PinnedHeaderListView listView = new PinnedHeaderListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }
}
