package com.ralvavex.main.diy.picker;

import java.util.List;

/**
 * Swaps in the list built by setUpSorceList on the main thread.
 */
class FastUpdateTask implements Runnable {
	final List sorces;
	final FastSelectFragment fragment;

	FastUpdateTask(FastSelectFragment fragment, List sorces) {
		this.fragment = fragment;
		this.sorces = sorces;
	}

	@Override
	public void run() {
		fragment.adapter.setSorces(sorces);
	}
}
