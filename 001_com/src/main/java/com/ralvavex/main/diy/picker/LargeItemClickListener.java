/*
 * Handles taps on grid cells: the create tile opens PicActivity, and any other source goes to the
 * presenter's handleSorceClick.
 */
package com.ralvavex.main.diy.picker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvavex.main.diy.PicActivity;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.res.Ids;

class LargeItemClickListener implements AdapterView.OnItemClickListener {

    final DiyLargeBgSorceFragment outer;

    LargeItemClickListener(DiyLargeBgSorceFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        DIYSorceNew sorce = outer.gridAdapter.getSorceAt(position);
        if (sorce.equals(outer.createSorce)) {
            outer.startActivity(new Intent(outer.getActivity(), PicActivity.class));
        } else {
            // A local source whose tag image is not yet selected closes the picker with a back
            // press before the click is handled. Online sources and already selected ones keep the
            // grid open.
            if(!sorce.isOnline() && !view.findViewById(Ids.diy_sorce_bg_tag_img).isSelected()) {
                try {
                    outer.getActivity().onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            outer.presenter.handleSorceClick(sorce);
        }

    }
}
