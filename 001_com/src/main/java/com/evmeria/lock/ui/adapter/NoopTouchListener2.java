package com.evmeria.lock.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Placed on empty row slots. Returning false leaves touches to the view's default handling.
 */
class NoopTouchListener2 implements View.OnTouchListener {
    final ThemeStoreAdapter owner;

    NoopTouchListener2(ThemeStoreAdapter adapter) {
        owner = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
