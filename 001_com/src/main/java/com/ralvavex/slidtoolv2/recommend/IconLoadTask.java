package com.ralvavex.slidtoolv2.recommend;

import com.ralvavex.slidtoolv2.common.IconLoader;

import java.util.ArrayList;

/** Keeps all the recommended apps' icons in the caches, so that "next" shows them at once. */
final class IconLoadTask implements Runnable {

	final AgridAdLayout layout;

	IconLoadTask(AgridAdLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		for (Object url : new ArrayList(layout.iconUrls)) {
			IconLoader.imageLoader.loadImageSync((String) url, IconLoader.imageSize, IconLoader.displayOptions);
		}
	}
}
