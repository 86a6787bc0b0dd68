/*
 * Keeps the grid and the host activity in step with the adapter mode. Mode 2 turns off long-click
 * and calls setActionVisible(true) on a LockMainActivity host. Mode 1 restores long-click and
 * calls setActionVisible(false). Any other mode changes nothing.
 */
package com.evmeria.lock.ui.diy;

import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.ui.adapter.OnModeChangedListener;

class SelectionModeHandler implements OnModeChangedListener {
    final DiySenceFragment fragment;

    SelectionModeHandler(DiySenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModeChanged(int mode) {
        if (mode == 2) {
            // With long-click off, a second long press cannot re-trigger onItemLongClick while
            // selection is active.
            fragment.gridView.setLongClickable(false);
            if (fragment.activity instanceof LockMainActivity)
                ((LockMainActivity) fragment.activity).setActionVisible(true);
        } else if (mode == 1) {
            fragment.gridView.setLongClickable(true);
            if (fragment.activity instanceof LockMainActivity)
                ((LockMainActivity) fragment.activity).setActionVisible(false);
        }
    }
}
