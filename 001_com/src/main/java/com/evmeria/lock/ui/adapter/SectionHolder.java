/*
 * Keeps the title, type icon and More views of a section header so recycled headers skip lookups.
 */
package com.evmeria.lock.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SectionHolder {
    public TextView titleView;
    public TextView moreView;
    public ImageView typeIcon;
    final ThemeStoreAdapter owner;

    SectionHolder(ThemeStoreAdapter adapter) {
        owner = adapter;
    }
}
