/*
 * Main-thread task posted by LargeSorceFragment.loadSorceList that hands the newly built source
 * list to the grid adapter.
 */
package com.ralvavex.main.diy.picker;

import java.util.List;

class AdapterUpdateTask implements Runnable {
	final List sorces;
	final LargeSorceFragment fragment;

	AdapterUpdateTask(LargeSorceFragment fragment, List sorces) {
		this.fragment = fragment;
		this.sorces = sorces;
	}

	@Override
	public void run() {
		fragment.adapter.setSorces(sorces);
	}
}
