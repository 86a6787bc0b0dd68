package com.evmeria.lock.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose adapter (a SectionedAdapterCallback) groups rows under header rows; the header of
 * the group at the top is drawn pinned over the list and pushed up by the next header.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    private OnScrollListener onScrollListener;
    private SectionedAdapterCallback adapter;
    private View currentHeader;
    private int currentHeaderViewType = -1;
    private float headerOffset;
    private boolean shouldPin = true;
    private int currentGroup = -1;

    public PinnedHeaderListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public void setPinHeaders(boolean shouldPin) {
        this.shouldPin = shouldPin;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        currentHeader = null;
        currentHeaderViewType = -1;
        currentGroup = -1;
        this.adapter = adapter instanceof SectionedAdapterCallback ? (SectionedAdapterCallback) adapter : null;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        onScrollListener = l;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        updateHeader(firstVisibleItem, visibleItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Picks the header of the group of the first visible row (list header views such as banners
     * come before the adapter's rows and have no group) and how far the next group's header
     * pushes it up.
     */
    private void updateHeader(int firstVisibleItem, int visibleItemCount) {
        int position = firstVisibleItem - getHeaderViewsCount();
        if (adapter == null || !shouldPin || adapter.getCount() == 0 || position < 0 || visibleItemCount == 0) {
            currentHeader = null;
            headerOffset = 0;
            invalidate();
            return;
        }
        int group = adapter.getGroupForPosition(position);
        int viewType = adapter.getGroupViewType(group);
        View header = adapter.getGroupView(group, currentHeaderViewType == viewType ? currentHeader : null, this);
        if (header != currentHeader || group != currentGroup || header.isLayoutRequested()) {
            measureHeader(header);
        }
        currentHeader = header;
        currentHeaderViewType = viewType;
        currentGroup = group;
        headerOffset = 0;
        for (int i = 1; i < visibleItemCount; i++) {
            int next = position + i;
            if (next >= adapter.getCount()) {
                break;
            }
            if (adapter.isGroupHeader(next)) {
                View nextHeader = getChildAt(i);
                float headerTop = nextHeader.getTop();
                float pinnedHeaderHeight = currentHeader.getMeasuredHeight();
                if (pinnedHeaderHeight >= headerTop && headerTop > 0) {
                    headerOffset = headerTop - pinnedHeaderHeight;
                }
                break;
            }
        }
        invalidate();
    }

    private void measureHeader(View header) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentHeader == null || !shouldPin) {
            return;
        }
        int saveCount = canvas.save();
        canvas.translate(getPaddingLeft(), headerOffset);
        canvas.clipRect(0, 0, getWidth(), currentHeader.getMeasuredHeight());
        currentHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
