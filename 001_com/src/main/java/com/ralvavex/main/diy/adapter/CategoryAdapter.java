/*
 * Supplies the rows of a category popup list and highlights the selected category. Each new row
 * gets a CategoryViewHolder that caches its title view, and each bind sets the title and picks the
 * selected or unselected color. setCategories rebuilds the list with a synthetic all-categories
 * entry first, followed by the caller's items.
 */
package com.ralvavex.main.diy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.res.Colors;
import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.ralvavex.res.Strings;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {

	/**
	 * Built in the constructor from a string resource, with Integer.MIN_VALUE as its first
	 * argument and null as its third; setCategories puts it back at index 0 on every call.
	 */
	private DIYCategory allCategory = null;

	private List categories;

	private DIYCategory selectedCategory;

	public CategoryAdapter(Context context) {
		// Starts empty, so getCount is 0 until setCategories runs.
		categories = new ArrayList();
		allCategory = new DIYCategory(Integer.MIN_VALUE, context
				.getString(Strings.diy_all_categories),
				null);
	}

	public DIYCategory getCategoryAt(int position) {
		// Returns null only for an empty list; any other position outside 0..size-1 makes List.get
		// throw IndexOutOfBoundsException.
		return this.isEmpty() ? null : (DIYCategory) this.categories.get(position);
	}

	public void setSelectedCategory(DIYCategory o) {
		// No redraw is triggered here, so the highlight moves only when rows are next bound.
		this.selectedCategory = o;
	}

	public void setCategories(List o) {
		// Clearing and then adding the synthetic entry keeps it at position 0. For example, three
		// categories give four rows, with the caller's items at positions 1 to 3.
		this.categories.clear();
		this.categories.add(allCategory);
		// A null list makes addAll throw after the clear, which leaves only the synthetic entry
		// and skips the notify.
		this.categories.addAll(o);
		this.notifyDataSetChanged();
	}

	@Override
	public boolean isEmpty() {
		return this.categories == null || this.categories.isEmpty();
	}

	@Override
	public int getCount() {
		return isEmpty() ? 0 : this.categories.size();
	}

	@Override
	public Object getItem(int position) {
		return getCategoryAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;

		// Only new rows are inflated and given a holder; recycled rows reuse the holder stored in
		// their tag.
		if (convertView == null) {
			holder = new CategoryViewHolder(this);
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					Layouts.diy_popupwindow_category_list_item, parent, false);
			holder.titleView = (TextView) convertView
					.findViewById(Ids.diy_popupwindow_category_list_item_title);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}

		DIYCategory category = this.getCategoryAt(position);

		holder.titleView.setText(category.getCategory_name());

		android.content.res.Resources res = parent.getContext().getResources();

		// The match depends on DIYCategory.equals. With no selection, every row, including the
		// synthetic one, uses the unselected color.
		if (this.selectedCategory == null || !this.selectedCategory.equals(category)) {
			holder.titleView.setTextColor(res
					.getColor(Colors.diy_popupwindow_category_list_item_title_unselected));
		} else {
			holder.titleView.setTextColor(res
					.getColor(Colors.diy_popupwindow_category_list_item_title_selected));
		}
		return convertView;
	}

}
