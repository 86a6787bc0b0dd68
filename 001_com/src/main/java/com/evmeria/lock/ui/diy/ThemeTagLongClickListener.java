/*
 * Consumes every long press on the tag list and does nothing else, so a long press is not also
 * handled as an item click.
 */
package com.evmeria.lock.ui.diy;

import android.view.View;
import android.widget.AdapterView;

class ThemeTagLongClickListener implements AdapterView.OnItemLongClickListener {
    final ThemeTagFragment fragment;

    ThemeTagLongClickListener(final ThemeTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        return true;
    }
}
