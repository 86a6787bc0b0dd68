/*
 * Long-click handler for the themes list that does nothing but return true, which consumes every
 * long click so no further long-click handling follows.
 */
package com.evmeria.lock.ui.diy;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ThemesListFragment fragment;

    ItemLongClickListener(ThemesListFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onItemLongClick(AdapterView parent, View view, int position,
            long id) {
        return true;
    }
}
