/*
 * On each tap, refreshes the list and reports the tapped ChannelOption's value through onChosen,
 * without closing the dialog.
 */
package com.evmeria.lock.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.evmeria.lock.model.ChannelOption;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final SingleChoiceDialog dialog;

    ItemClickListener(SingleChoiceDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        dialog.adapter.notifyDataSetChanged();
        if (dialog.callback != null) {

            // position indexes dialog.items, which holds the constructor's list in the same order.
            // An item that is not a ChannelOption would fail the cast.
            dialog.callback.onChosen(dialog,
                    ((ChannelOption) dialog.items.get(position)).value);

        }
    }

}
