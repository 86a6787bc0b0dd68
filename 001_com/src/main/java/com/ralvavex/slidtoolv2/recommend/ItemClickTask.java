package com.ralvavex.slidtoolv2.recommend;

import com.ralvavex.slidtoolv2.SlidToolMainView;
import com.ralvavex.slidtoolv2.reflect.AiconBean;

/**
 * After a tile is opened: its app is no longer "hot", and the same three tiles are shown again
 * (on the main thread, where the tiles move on).
 */
final class ItemClickTask implements Runnable {

	final AgridAdLayout layout;
	final AiconBean bean;

	ItemClickTask(AgridAdLayout layout, AiconBean bean) {
		this.layout = layout;
		this.bean = bean;
	}

	@Override
	public void run() {
		SlidToolMainView.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				bean.setRedPoint("0");
				layout.position = Math.max(0, layout.position - 3);
				new ImagesTask(layout).run();
			}
		});
	}
}
