/*
 * Opens the clicked tag through ThemeLauncher with its id and name, passing false as the last
 * argument. It then reports the click through the adapter's analytics method.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;

import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.model.Tag;

class TagClickListener implements android.view.View.OnClickListener {
	final Tag tag;
	final TagAdapter adapter;

	TagClickListener(TagAdapter adapter,Tag tag) {
		this.adapter = adapter;
		this.tag = tag;
	}

	public void onClick(View v) {
		ThemeLauncher.openTag(v.getContext(),
				tag.getId(), tag.getName(), false);
		adapter.reportTagClick(v.getContext(),tag);
	}
}
