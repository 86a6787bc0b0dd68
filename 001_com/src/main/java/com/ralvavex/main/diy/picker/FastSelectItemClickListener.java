/*
 * Handles taps on the quick-pick strip: the more tile opens the category view for all categories,
 * and any other tile goes to the presenter's handleSorceClick. The position indexes the adapter's
 * current list, so that list must match what the strip shows.
 */
package com.ralvavex.main.diy.picker;

import android.view.View;
import android.widget.AdapterView;

import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DIYSorceNew;

import java.util.List;

class FastSelectItemClickListener implements AdapterView.OnItemClickListener {

    final DiyFastSelectFragment outer;

    FastSelectItemClickListener(DiyFastSelectFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView arg0, View view, int position, long id) {
        List<DIYSorceNew> sorces = outer.sorceAdapter.getSorces();
        DIYSorceNew sorce = sorces.get(position);
        if (sorce.equals(outer.moreSorce)) { // "more" item: show all categories
            try {
                // A failure while opening the category view is only printed.
                outer.getDiyActivity().showCategoryFragment(outer.presenter, DIYCategory.getAllCatetories(outer.getActivity()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
               outer.presenter.handleSorceClick(sorce);
        }
    }
}
