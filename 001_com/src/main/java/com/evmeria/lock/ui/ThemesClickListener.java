/*
 * Click listener that reloads ThemesActivity's themes by calling loadThemes(true) on any click.
 */
package com.evmeria.lock.ui;

import android.view.View;

class ThemesClickListener implements View.OnClickListener {

    final ThemesActivity activity;

    ThemesClickListener(ThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadThemes(true);
    }

}
