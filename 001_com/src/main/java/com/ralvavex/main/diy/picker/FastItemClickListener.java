/*
 * Routes a tap in the quick-pick strip by the tapped source. The create entry opens PicActivity
 * and logs two tracking events. The more entry opens the category fragment with every category.
 * Any other source goes to the presenter's handleSorceClick.
 */
package com.ralvavex.main.diy.picker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvavex.main.diy.PicActivity;
import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.download.DiyTrackingHelper;
import com.ralvavex.res.Strings;

class FastItemClickListener implements AdapterView.OnItemClickListener {
	final FastSelectFragment fragment;

	FastItemClickListener(FastSelectFragment fragment) {
		this.fragment = fragment;
	}

	private void trackAddCustomBg() {
		DiyTrackingHelper.trackEventAsync(fragment.getActivity(),
				"DIY编辑页", fragment.getString(Strings.diy_dead_type_bg),
				"添加自定义背景", null);
		DiyTrackingHelper.trackEvent(fragment.getActivity(),
				"DIY编辑页", "添加自定义背景", null, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DIYSorceNew sorce = (DIYSorceNew) fragment.adapter.getSorces().get(
				position);

		// Matches against the two placeholder instances built in FastSelectFragment's constructor.
		// DIYSorceNew.equals decides the match, so its definition controls which branch runs.
		if (sorce.equals(fragment.createSorce)) {
			fragment.startActivity(new Intent(fragment.getActivity(), PicActivity.class));
			trackAddCustomBg();
		} else if (sorce.equals(fragment.moreSorce)) {
			try {
				// 添加更多，启动新的fragment
				fragment.getDiyActivity().showCategoryFragment(fragment.presenter,
						DIYCategory.getAllCatetories(fragment.getActivity()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			fragment.presenter.handleSorceClick(sorce);
		}

	}
}
