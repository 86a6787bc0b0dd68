/*
 * Holds the three slot holders of one theme row, stored as the row view's tag.
 */
package com.evmeria.lock.ui.adapter;

import java.util.ArrayList;

class ThemeStoreRowHolder {
    public ArrayList items;
    final ThemeStoreAdapter owner;

    ThemeStoreRowHolder(ThemeStoreAdapter adapter) {
        items = new ArrayList();
        owner = adapter;
    }
}
