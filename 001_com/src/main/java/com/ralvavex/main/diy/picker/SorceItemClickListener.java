package com.ralvavex.main.diy.picker;

import android.view.View;
import android.widget.AdapterView;

import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.res.Ids;

class SorceItemClickListener implements AdapterView.OnItemClickListener {
	final LargeSorceFragment fragment;

	SorceItemClickListener(LargeSorceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the adapter's list directly.
		DIYSorceNew sorce = (DIYSorceNew) fragment.adapter.getSorces().get(
				position);

		// Whichever branch runs, the click is passed to the presenter at the end. For online
		// sources that is the only effect.
		if (sorce.isOnline()) {
			// 在线资源什么都不做
		} else { // 自带资源.
			// 如果被选中了，什么都不做。如果没被选中
			View tagImg = view.findViewById(Ids.diy_sorce_bg_tag_img);
			// A built-in source that is not yet selected closes this page through onBackPressed on
			// getActivity(); a selected one leaves the page open.
			if (!tagImg.isSelected()) {
				// 取消当前fragment
				try {
					// 取消当前fragment,不需要确认是否完成
					fragment.getActivity().onBackPressed();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// 处理选择的事件
		fragment.presenter.handleSorceClick(sorce);
	}
}
