/*
 * Long-click listener that returns true for every item, so the long click counts as handled and
 * nothing else is done.
 */
package com.evmeria.lock.ui;

import android.view.View;
import android.widget.AdapterView;

class ThemesLongClickListener implements AdapterView.OnItemLongClickListener {

    final ThemesActivity activity;

    ThemesLongClickListener(ThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        return true;
    }

}
