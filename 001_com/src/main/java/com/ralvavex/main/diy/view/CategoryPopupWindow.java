/*
 * A focusable drop-down popup that lists categories from a CategoryAdapter, with a width from a
 * resource and a height that follows the content. The constructor builds the list and wires row
 * taps to CategoryItemClickListener, which reads categorySelectListener and categoryAdapter
 * directly, so both stay package-visible. Every show override calls the framework first and then
 * tells the optional PopupShowListener. Because of that, showCentered and direct show calls both
 * report the popup as shown.
 */
package com.ralvavex.main.diy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralvavex.res.Dimens;
import com.ralvavex.res.Drawables;
import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;

public class CategoryPopupWindow extends PopupWindow {

	private PopupShowListener popupShowListener = null;
	
	/**
	 * Read by CategoryItemClickListener on each row tap; null means taps are ignored.
	 */
	OnCategorySelectListener categorySelectListener = null;
	
	private ListView categoryList = null;
	
	com.ralvavex.main.diy.adapter.CategoryAdapter categoryAdapter = null;
	
	public CategoryPopupWindow(Context context) {
		super();
		setBackgroundDrawable(context.getResources().getDrawable(Drawables.diy_popupwindow_category_list_bg));
		setOutsideTouchable(true);
		// Focusable so the list gets touch and key input; with a background set and outside
		// touches enabled, a tap outside closes the popup.
		setFocusable(true);
		setWidth(context.getResources().getDimensionPixelSize(Dimens.diy_popupwindow_category_list_width));
		// The height follows the list's content.
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		initViews(context);
		
		update();
	}
	
	private void initViews(Context context){

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(Layouts.diy_popupwindow_category_list, null);
		setContentView(view);
		categoryList = (ListView)view.findViewById(Ids.diy_popupwindow_category_list);

		categoryAdapter = new com.ralvavex.main.diy.adapter.CategoryAdapter(context);
		categoryList.setAdapter(categoryAdapter);
		// The listener keeps a reference to this popup and looks up the select listener and
		// adapter at tap time, so setting them after construction still works.
		categoryList.setOnItemClickListener(new CategoryItemClickListener(CategoryPopupWindow.this));
	}
	
	private void notifyPopupShown() {
		if (popupShowListener != null) {
			popupShowListener.onPopupShown();
		}
	}
	
	public com.ralvavex.main.diy.adapter.CategoryAdapter getCategoryAdapter() {
		return categoryAdapter;
	}
	
	/**
	 * popwindow显示的时候会与anchor的左侧对齐，通过该方法与anchor居中对齐
	 */
	public void showCentered(View anchor) {
		// The offset centres the popup under the anchor: an anchor 200 px wide and a popup 120 px
		// wide give xoff 100 − 60 = 40. This calls the overridden two-offset variant, so the show
		// listener fires.
		this.showAsDropDown(anchor, anchor.getWidth()/2 - getWidth()/2, 0);
	}
	
	public void setCategorySelectListener(OnCategorySelectListener categorySelectListener) {
		this.categorySelectListener = categorySelectListener;
	}
	
	public void setPopupShowListener(PopupShowListener popupShowListener) {
		this.popupShowListener = popupShowListener;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.PopupWindow#showAsDropDown(android.view.View)
	 */
	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
		notifyPopupShown();
	}
	
	/* (non-Javadoc)
	 * @see android.widget.PopupWindow#showAsDropDown(android.view.View, int, int)
	 */
	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
		notifyPopupShown();
	}
	
	/* (non-Javadoc)
	 * @see android.widget.PopupWindow#showAsDropDown(android.view.View, int, int, int)
	 */
	@SuppressLint("NewApi")
	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		super.showAsDropDown(anchor, xoff, yoff, gravity);
		notifyPopupShown();
	}
	
	/* (non-Javadoc)
	 * @see android.widget.PopupWindow#showAtLocation(android.view.View, int, int, int)
	 */
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		notifyPopupShown();
	}
}
