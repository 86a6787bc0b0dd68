/*
 * Routes clicks on a sence's overlay views. The delete flag opens the fragment's delete
 * confirmation for that sence; the update flag and any other view id do nothing.
 */
package com.evmeria.lock.ui.diy;

import android.view.View;

import com.evmeria.lock.ui.adapter.OnSenceClickListener;
import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.screen.lock.screenlock.R;

class SenceActionHandler implements OnSenceClickListener {
    final DiySenceFragment fragment;

    SenceActionHandler(DiySenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSenceClick(View view, DIYSence data) {
        switch (view.getId()) {
            case R.id.img_update_flag:
                break;
            case R.id.img_delete_flag:
                fragment.showDeleteDialog(data);
                break;
            default:
        }
    }
}
