package com.evmeria.lock.ui.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * What PinnedHeaderListView needs from its adapter to find and draw the group header of a row.
 */
public interface SectionedAdapterCallback {

    public int getGroupForPosition(int position);

    public boolean isGroupHeader(int position);

    public View getGroupView(int group, View convertView, ViewGroup parent);

    public int getGroupViewType(int group);

    public int getCount();
}
