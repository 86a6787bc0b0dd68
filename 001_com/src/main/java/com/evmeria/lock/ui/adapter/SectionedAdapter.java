/*
 * Maps flat list positions onto groups and children, with each group taking one header position
 * followed by its children. Group counts, child counts, the total and position lookups are cached
 * in fields. Both notify methods clear every cache, so subclasses must call one whenever their
 * data changes or stale positions are returned. Subclasses supply the counts, items, ids and
 * views, and the final list methods route each position to a group view or a child view.
 */
package com.evmeria.lock.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.evmeria.lock.ui.view.SectionedAdapterCallback;

/**
 * Flattens groups and their children into one list, each group preceded by
 * its header row.
 */
public abstract class SectionedAdapter extends StatusIconAdapter implements
		SectionedAdapterCallback {
	public SectionedAdapter(Context host) {
		super(host);
	}

	/**
	 * Both view types default to 0; header types are later offset past the child types so the two
	 * never collide.
	 */
	private int groupViewType = 0;
	private int childViewType = 0;
	private SparseArray groupPositionCache = new SparseArray();
	private SparseArray childPositionCache = new SparseArray();
	private SparseArray childCountCache = new SparseArray();
	private int cachedCount = -1;
	private int cachedGroupCount = -1;

	/**
	 * Counts are stored per group on first use; a value already cached is written back unchanged.
	 */
	private int getCachedChildCount(int group) {
		Integer cachedValue = (Integer) childCountCache.get(group);
		int count = cachedValue != null ? cachedValue.intValue()
				: getChildCount(group);
		childCountCache.put(group, count);
		return count;
	}

	private int getCachedGroupCount() {
		if (cachedGroupCount >= 0) {
			return cachedGroupCount;
		} else {
			cachedGroupCount = getGroupCount();
			return cachedGroupCount;
		}
	}

	public abstract long getChildId(int i, int j);

	public abstract View getChildView(int i, int j, View view, ViewGroup parent);

	@Override
	public abstract View getGroupView(int i, View view, ViewGroup parent);

	public abstract Object getChild(int i, int j);

	public abstract int getGroupCount();

	public int getChildViewType(int group, int childPosition) {
		return childViewType;
	}

	@Override
	public int getGroupViewType(int group) {
		return groupViewType;
	}

	public abstract int getChildCount(int group);

	public int getChildTypeCount() {
		return 1;
	}

	public int getGroupTypeCount() {
		return 1;
	}

	/**
	 * Walks the groups, each spanning its children plus one header. With 2 and 3 children, group 0
	 * covers positions 0 to 2 and group 1 covers 3 to 6, so position 4 maps to group 1. Positions
	 * past the end return 0 and are not cached.
	 */
	@Override
	public final int getGroupForPosition(int position) {
		Integer pos = (Integer) groupPositionCache.get(position);
		if (pos == null) {
			int group = 0;
			int last = 0;
			for (; group < getCachedGroupCount(); group++) {
				int next = last + getCachedChildCount(group) + 1;
				if ((position >= last) && (position < next))
					break;
				last = next;
			}
			if (group >= getCachedGroupCount())
				return 0;
			pos = Integer.valueOf(group);
			groupPositionCache.put(position, pos);
		}
		return pos.intValue();
	}

	/**
	 * Returns the offset after the group's header. With the same counts, position 4 gives 4 - 3 -
	 * 1 = 0, and a header position gives -1. Out-of-range positions return 0 uncached.
	 */
	public int getChildForPosition(int position) {
		Integer pos = (Integer) childPositionCache.get(position);
		if (pos == null) {
			int group = 0;
			int last = 0;
			for (; group < getCachedGroupCount(); group++) {
				int next = last + getCachedChildCount(group) + 1;
				if ((position >= last) && (position < next)) {
					pos = Integer.valueOf(position - last - 1);
					break;
				}
				last = next;
			}
			if (pos == null)
				return 0;
			childPositionCache.put(position, pos);
		}
		return pos.intValue();
	}

	/**
	 * True only when the position equals a group's start; the walk stops early once it has passed
	 * the position.
	 */
	@Override
	public final boolean isGroupHeader(int position) {
		int group = 0;
		boolean header = false;
		for (int last = 0; group < getCachedGroupCount(); group++) {
			if (position == last) {
				header = true;
				break;
			}
			if (position < last)
				break;
			last += getCachedChildCount(group) + 1;
		}
		return header;
	}

	/**
	 * The total is the sum of each group's child count plus one header each, so groups of 2 and 3
	 * children give 7.
	 */
	@Override
	public final int getCount() {
		if (cachedCount >= 0)
			return cachedCount;
		int count = 0;
		for (int i = 0; i < getCachedGroupCount(); i++)
			count += getCachedChildCount(i) + 1;
		cachedCount = count;
		return count;
	}

	@Override
	public final Object getItem(int position) {
		return getChild(getGroupForPosition(position),
				getChildForPosition(position));
	}

	@Override
	public final long getItemId(int position) {
		return getChildId(getGroupForPosition(position),
				getChildForPosition(position));
	}

	/**
	 * With the default single type each, children report 0 and headers 1 + 0 = 1, matching
	 * getViewTypeCount of 2.
	 */
	@Override
	public final int getItemViewType(int position) {
		return isGroupHeader(position) ? getChildTypeCount()
				+ getGroupViewType(getGroupForPosition(position))
				: getChildViewType(getGroupForPosition(position),
						getChildForPosition(position));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (isGroupHeader(position))
			return getGroupView(getGroupForPosition(position), convertView,
					parent);
		return getChildView(getGroupForPosition(position),
				getChildForPosition(position), convertView, parent);
	}

	@Override
	public final int getViewTypeCount() {
		return getChildTypeCount() + getGroupTypeCount();
	}

	@Override
	public void notifyDataSetChanged() {
		groupPositionCache.clear();
		childPositionCache.clear();
		childCountCache.clear();
		cachedCount = -1;
		cachedGroupCount = -1;
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		groupPositionCache.clear();
		childPositionCache.clear();
		childCountCache.clear();
		cachedCount = -1;
		cachedGroupCount = -1;
		super.notifyDataSetInvalidated();
	}
}
