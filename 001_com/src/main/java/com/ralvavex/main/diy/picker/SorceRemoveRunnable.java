/*
 * Refreshes delete-fragment layouts for the type ids in the set: id 1 refreshes the background
 * layout, and every other id refreshes its own type layout.
 */
package com.ralvavex.main.diy.picker;

import java.util.Set;

class SorceRemoveRunnable implements Runnable {

    final DeleteSorceFragment outer;

    final Set ids;

    SorceRemoveRunnable(DeleteSorceFragment outer, Set ids) {
        this.outer = outer;
        this.ids = ids;
    }

    @Override
    public void run() {
        if (ids.contains(1)) {
            outer.refreshBgSorceLayout();
        }
        // Removing 1 also changes the caller's set, since only a reference to it is held.
        ids.remove(1);
        for (Integer i : (Set<Integer>) ids) {
            outer.refreshTypeLayout(i);
        }
    }

}
