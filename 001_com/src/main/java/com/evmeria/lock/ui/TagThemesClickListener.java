/*
 * Click listener that reloads the tag's themes by calling loadThemes(true) on any click.
 */
package com.evmeria.lock.ui;

import android.view.View;

class TagThemesClickListener implements View.OnClickListener {

    final TagThemesActivity activity;

    TagThemesClickListener(TagThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadThemes(true);
    }

}
