package com.evmeria.lock.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a ThemeGridAdapter. Calls through the header interface go to the same object that was
 * passed to the superclass.
 */
public class StickyGridAdapter extends com.haarman.listviewanimations.a.a.a_2
		implements com.tonicartos.widget.stickygridheaders.a_2 {

	private com.tonicartos.widget.stickygridheaders.a_2 delegate;

	public StickyGridAdapter(final ThemeGridAdapter delegate) {
		super(delegate);
		this.delegate = delegate;
	}

	@Override
	public int a(int section) {
		return delegate.a(section);
	}

	@Override
	public View a(int section, View convertView,
			ViewGroup parent) {
		return this.delegate.a(section,convertView, parent);
	}

	@Override
	public int e() {
		return this.delegate.e();
	}
	
	
}
