package com.ralvavex.slidtoolv2;

import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

/** Fades the slide tool's cells in as they first show (ListViewAnimations). */
public class AnimationAdapter extends AlphaInAnimationAdapter {

	public AnimationAdapter(BaseAdapter adapter) {
		super(adapter);
	}

	public void setAnimationDuration(long millis) {
		setAnimationDurationMillis(millis);
	}
}
