/*
 * Sets the indicator's height to the title's laid-out height. It runs after layout through post,
 * and any failure is only printed.
 */
package com.evmeria.lock.ui.adapter;

class TagIndicatorTask implements Runnable {
	final TagItemHolder holder;
	final TagAdapter adapter;
	TagIndicatorTask(TagAdapter adapter,TagItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	public void run() {
		try {
			int h = holder.title.getHeight();
			holder.indicator.getLayoutParams().height = h;

			holder.indicator.requestLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
