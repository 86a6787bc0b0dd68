/*
 * Caches the icon and label views of one grid cell for reuse.
 */
package com.evmeria.lock.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IconViewHolder {
    ImageView icon;
    TextView title;
}
