/*
 * Fills the large grid's adapter on the main handler. It sets the section title from the
 * fragment's current category, the user list with the create tile first, and the combined
 * online-plus-preset list that arrives as tags.
 */
package com.ralvavex.main.diy.picker;

import java.util.List;

class LargeCategoryUpdateRunnable implements Runnable {

    final DiyLargeBgSorceFragment outer;

    final List sorces;

    final List tags;

    LargeCategoryUpdateRunnable(DiyLargeBgSorceFragment outer, List sorces, List tags) {
        this.outer = outer;
        this.sorces = sorces;
        this.tags = tags;
    }

    @Override
    public void run() {
        outer.gridAdapter.setSectionTitle(outer.category.getCategory_name());
        outer.gridAdapter.setUserSorces(sorces);
        outer.gridAdapter.setPresetSorces(tags);
    }

}
