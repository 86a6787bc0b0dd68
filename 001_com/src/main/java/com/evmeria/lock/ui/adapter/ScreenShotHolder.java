package com.evmeria.lock.ui.adapter;

import android.widget.ImageView;

/**
 * Tag of one full-screen screenshot page, so a reused page skips findViewById.
 */
class ScreenShotHolder {
	public ImageView	icon;
	final ScenePagerAdapter	adapter;

	ScreenShotHolder(ScenePagerAdapter adapter) {
		this.adapter = adapter;
	}
}
