/*
 * Main-thread task posted by FastSelectFragment.onCoreSorcesChanged. It marks the rows of newly
 * chosen sources as selected and clears the mark on removed ones. Rows are found by their view
 * tag, the source object, and sources with no row in the list are skipped.
 */
package com.ralvavex.main.diy.picker;

import android.view.View;

import com.ralvavex.res.Ids;

import java.util.List;

class FastHighlightTask implements Runnable {

	final List removeds;
	final List sorces;
	final FastSelectFragment fragment;

	FastHighlightTask(FastSelectFragment fragment, List sorces, List removeds) {
		this.fragment = fragment;
		this.sorces = sorces;
		this.removeds = removeds;
	}

	@Override
	public void run() {
		for (int i = 0; i < sorces.size(); i++) {
			View v = fragment.categoryList.findViewWithTag(sorces.get(i));
			if (v != null) {
				v.findViewById(Ids.diy_sorce_bg_tag_img).setSelected(true);
			}
		}

		for (int i = 0; i < removeds.size(); i++) {
			View v = fragment.categoryList.findViewWithTag(removeds.get(i));
			if (v != null) {
				v.findViewById(Ids.diy_sorce_bg_tag_img).setSelected(false);
			}
		}
	}

}
