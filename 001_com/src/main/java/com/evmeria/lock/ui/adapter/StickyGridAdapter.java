/*
 * Wraps a ThemeGridAdapter in the alpha fade-in animation adapter and forwards the three
 * sticky-header calls (items per section, header views, header count) to that same grid adapter.
 * The grid therefore gets both animated items and sticky headers from one adapter.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

public class StickyGridAdapter extends AlphaInAnimationAdapter
		implements StickyGridHeadersBaseAdapter {

	private StickyGridHeadersBaseAdapter delegate;

	public StickyGridAdapter(final ThemeGridAdapter delegate) {
		super(delegate);
		this.delegate = delegate;
	}

	@Override
	public int getCountForHeader(int section) {
		return delegate.getCountForHeader(section);
	}

	@Override
	public View getHeaderView(int section, View convertView,
			ViewGroup parent) {
		return this.delegate.getHeaderView(section,convertView, parent);
	}

	@Override
	public int getNumHeaders() {
		return this.delegate.getNumHeaders();
	}
	
	
}
