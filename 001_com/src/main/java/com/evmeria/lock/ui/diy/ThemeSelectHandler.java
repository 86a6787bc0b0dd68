/*
 * Passes theme selections from NewThemesFragment's ThemeListAdapter to the fragment's reportClick,
 * which logs two analytics events with the theme's name.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.adapter.ThemeSelectListener;

class ThemeSelectHandler implements ThemeSelectListener {
    final NewThemesFragment fragment;

    ThemeSelectHandler(NewThemesFragment newthemesfragment) {
        fragment = newthemesfragment;
    }

    @Override
    public void onThemeSelected(ThemeInfo appinfo2) {
        fragment.reportClick(appinfo2);
    }
}
