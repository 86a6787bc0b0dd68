/*
 * Updates selection marks on the grid cells now on screen without rebuilding the adapter. Each tag
 * is found with findViewWithTag, and tags with no matching cell are skipped.
 */
package com.ralvavex.main.diy.picker;

import android.view.View;

import com.ralvavex.res.Ids;

import java.util.List;

class LargeTagRunnable implements Runnable {

    final DiyLargeBgSorceFragment outer;

    final List selectedTags;

    final List deselectedTags;

    LargeTagRunnable(DiyLargeBgSorceFragment outer, List selectedTags, List deselectedTags) {
        this.outer = outer;
        this.selectedTags = selectedTags;
        this.deselectedTags = deselectedTags;
    }

    @Override
    public void run() {
        // Selections are applied before deselections, so an item found in both lists ends up
        // deselected.
        for (int i = 0; i < selectedTags.size(); i++) {
            View view = outer.gridView.findViewWithTag(selectedTags.get(i));
            if (null != view) {
                view.findViewById(Ids.diy_sorce_bg_tag_img).setSelected(true);
            }
        }
        for (int i = 0; i < deselectedTags.size(); i++) {
            View view = outer.gridView.findViewWithTag(deselectedTags.get(i));
            if (null != view) {
                view.findViewById(Ids.diy_sorce_bg_tag_img).setSelected(false);
            }
        }
    }

}
