/*
 * Caches the views of one theme slot, found by id in createItemHolder, so bindItem and
 * BackgroundRunnable can update a recycled slot without lookups.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ThemeItemHolder {
    public ImageView downloadStatusView;
    public ImageView tagFlagView;
    public ImageView installedStatusView;
    public ImageView iconView;
    public TextView nameView;
    public View rootView;
    public View flagLayout;
    public View imageContainer;
    final ThemeStoreAdapter owner;

    ThemeItemHolder(ThemeStoreAdapter adapter) {
        owner = adapter;
    }
}
