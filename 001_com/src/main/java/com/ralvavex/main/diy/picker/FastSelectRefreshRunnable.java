/*
 * Re-reads the presenter's core sources into the strip adapter's selected set and redraws the
 * strip. It is posted when the core list becomes full.
 */
package com.ralvavex.main.diy.picker;

class FastSelectRefreshRunnable implements Runnable {

    final DiyFastSelectFragment outer;

    FastSelectRefreshRunnable(DiyFastSelectFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.sorceAdapter.setSelectedSorces(outer.presenter.getCoreSorces());
        outer.sorceAdapter.notifyDataSetChanged();
    }

}
