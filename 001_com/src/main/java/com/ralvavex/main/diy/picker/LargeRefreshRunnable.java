/*
 * Re-reads the presenter's core sources into the grid adapter's selected set and redraws the grid.
 * It is posted when the core list becomes full.
 */
package com.ralvavex.main.diy.picker;

class LargeRefreshRunnable implements Runnable {

    final DiyLargeBgSorceFragment outer;

    LargeRefreshRunnable(DiyLargeBgSorceFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.gridAdapter.setSelectedSorces(outer.presenter.getCoreSorces());
        outer.gridAdapter.notifyDataSetChanged();
    }

}
