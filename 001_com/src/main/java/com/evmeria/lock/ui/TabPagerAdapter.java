/*
 * Fragment pager adapter backed by the activity's pageItems list: the count is the list size, and
 * each position maps to the item at position modulo size, giving its stateHelper fragment and its
 * themeData title.
 */
package com.evmeria.lock.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabPagerAdapter extends FragmentPagerAdapter {

	final LockMainActivity activity;
	
	public TabPagerAdapter(LockMainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
	
	@Override
	public Fragment getItem(int position) {
		// With three items, position 4 maps to index 1, and getItemId returns that same index.
		return activity.pageItems.get(position % activity.pageItems.size()).stateHelper;
	}
	
	@Override
	public int getCount() {
		return activity.pageItems.size();
	}

	@Override
	public long getItemId(int position) {
		return position % activity.pageItems.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.pageItems.get(position % activity.pageItems.size()).themeData.title;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
}
