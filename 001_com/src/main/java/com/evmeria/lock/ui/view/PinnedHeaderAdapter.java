package com.evmeria.lock.ui.view;

import android.view.View;

/**
 * Supplies and refreshes the group header that PinnedHeaderExpandableListView keeps at its top.
 */
public interface PinnedHeaderAdapter {

    /**
     * @return a new group view used as the pinned header.
     */
    public View getPinnedHeader();

    /**
     * Binds the pinned header to the first visible group.
     */
    public void updatePinnedHeader(View pinnedHeader, int firstVisibleGroupPosition, boolean isExpanded);
}
