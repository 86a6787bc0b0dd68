/*
 * Given to empty row slots; it consumes no touches and replaces any earlier slot listener, so
 * hidden slots do nothing.
 */
package com.evmeria.lock.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

class ThemeStoreNoopTouchListener implements View.OnTouchListener {
    final ThemeStoreAdapter owner;

    ThemeStoreNoopTouchListener(ThemeStoreAdapter adapter) {
        owner = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
