/*
 * Installs a prebuilt source list into the quick-pick adapter. rebuildSorceList posts it to the
 * main handler, so the adapter only changes there.
 */
package com.ralvavex.main.diy.picker;

import java.util.List;

class FastSelectListUpdateRunnable implements Runnable {

    final DiyFastSelectFragment outer;

    final List sorces;

    FastSelectListUpdateRunnable(DiyFastSelectFragment outer, List sorces) {
        this.outer = outer;
        this.sorces = sorces;
    }

    @Override
    public void run() {
        outer.sorceAdapter.setSorces(sorces);
    }

}
