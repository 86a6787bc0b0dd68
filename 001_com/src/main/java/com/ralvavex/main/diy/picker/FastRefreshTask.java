/*
 * Main-thread task posted by FastSelectFragment.onCoreFull: it copies the presenter's core sources
 * into the adapter's selection and redraws the strip.
 */
package com.ralvavex.main.diy.picker;

class FastRefreshTask implements Runnable {
	final FastSelectFragment fragment;

	FastRefreshTask(FastSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.adapter.setSelectedSorces(fragment.presenter.getCoreSorces());
		fragment.adapter.notifyDataSetChanged();
	}
}
