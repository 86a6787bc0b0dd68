package com.evmeria.lock.ui.adapter;

import java.util.ArrayList;

/**
 * Tag of one theme row, holding its three item holders in slot order.
 */
class RowHolder2 {
    public ArrayList items;
    final ThemeStoreAdapter owner;

    RowHolder2(ThemeStoreAdapter adapter) {
        items = new ArrayList();
        owner = adapter;
    }
}
