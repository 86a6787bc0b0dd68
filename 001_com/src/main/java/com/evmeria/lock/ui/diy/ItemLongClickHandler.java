/*
 * Long-click listener for NewThemesFragment's list that returns true for every item, so the long
 * press is consumed and nothing else happens.
 */
package com.evmeria.lock.ui.diy;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {
    final NewThemesFragment fragment;

    ItemLongClickHandler(NewThemesFragment newthemesfragment) {
        fragment = newthemesfragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l) {
        return true;
    }
}
