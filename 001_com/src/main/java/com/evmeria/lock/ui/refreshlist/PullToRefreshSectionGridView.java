package com.evmeria.lock.ui.refreshlist;

import android.content.Context;
import android.util.AttributeSet;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

/**
 * 可下拉刷新的分组网格（StickyGridHeadersGridView）。
 */
public class PullToRefreshSectionGridView extends PullToRefreshAdapterViewBase<StickyGridHeadersGridView> {

    public PullToRefreshSectionGridView(Context context) {
        super(context);
    }

    public PullToRefreshSectionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StickyGridHeadersGridView createRefreshableView(Context context, AttributeSet attrs) {
        StickyGridHeadersGridView gridView = new StickyGridHeadersGridView(context, attrs);
        gridView.setId(android.R.id.list);
        return gridView;
    }
}
