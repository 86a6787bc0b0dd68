/*
 * Main-thread task posted by LargeSorceFragment.onCoreFull: it copies the presenter's core sources
 * into the adapter's selection and redraws the grid.
 */
package com.ralvavex.main.diy.picker;

class AdapterRefreshTask implements Runnable {
	final LargeSorceFragment fragment;

	AdapterRefreshTask(LargeSorceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.adapter.setSelectedSorces(fragment.presenter.getCoreSorces());
		fragment.adapter.notifyDataSetChanged();
	}
}
