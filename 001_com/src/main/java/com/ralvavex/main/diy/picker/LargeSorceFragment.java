/*
 * Full-page grid of sources for one category, whose title opens a CategoryPopupWindow for
 * switching category. loadSorceList builds the list from the chosen category, or from all
 * categories when its id is Integer.MIN_VALUE, and posts it to the adapter. Presenter events
 * either re-run the load or post selection updates. Helper classes in this package read its
 * package-private fields directly. On destroy it unregisters from the presenter and, if the grid
 * held online sources, records the type as read for the large page.
 */
package com.ralvavex.main.diy.picker;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralvavex.main.diy.adapter.SorceListAdapter;
import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.main.diy.editor.DiyTypeHandler;
import com.ralvavex.main.diy.view.CategoryPopupWindow;
import com.ralvavex.main.diy.view.DiySpinnerTitleBar;
import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;

import java.util.ArrayList;
import java.util.List;

public class LargeSorceFragment extends AbstractDiyFragment {
	SorceListAdapter adapter = new SorceListAdapter();

	private AdapterView.OnItemClickListener itemClickListener = new SorceItemClickListener(
			this);

	CategoryPopupWindow categoryPopup;
	DiySpinnerTitleBar titleBar;
	GridView sorceGrid;

	private void refreshCategoryPopup() {
		if (categoryPopup != null) {
			categoryPopup.getCategoryAdapter().setSelectedCategory(category);
			categoryPopup.getCategoryAdapter().setCategories(presenter.getCategories());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(Layouts.diy_sorce_select_layout,
				container, false);
		initViews(root);
		return root;
	}

	public void initViews(View root) {
		titleBar = (DiySpinnerTitleBar) root
				.findViewById(Ids.diy_spinner_top_bar);
		// Set only when a category was given before the view was built; after that,
		// PopupDismissListener rewrites the title on each popup close.
		if (category != null) {
			titleBar.getTitleText().setText(category.getCategory_name());
		}
		titleBar.getBackBtn().setOnClickListener(new BackClickListener(this));
		titleBar.getTitleText()
				.setOnClickListener(new SpinnerClickListener(this));

		sorceGrid = (GridView) root.findViewById(Ids.diy_sorce_grid);
		sorceGrid.setAdapter(adapter);
		sorceGrid.setOnItemClickListener(itemClickListener);
		// Needs getActivity(); a new popup with fresh listeners is made each time the view is
		// built.
		categoryPopup = new CategoryPopupWindow(getActivity());
		categoryPopup.setCategorySelectListener(new CategoryPickListener(this));
		categoryPopup.setPopupShowListener(new PopupShowListener(this));
		categoryPopup.setOnDismissListener(new PopupDismissListener(this));
		refreshCategoryPopup();
	}

	@Override
	public void setCategory(DIYCategory category) {
		super.setCategory(category);
		// Reloads at once, so the presenter must already be set and the category must not be null.
		loadSorceList();
	}

	@Override
	public void setPresenter(DiyTypeHandler presenter) {
		super.setPresenter(presenter);
		adapter.setSelectedSorces(presenter.getCoreSorces());
	}

	@Override
	public void onCategoriesLoaded(List categories) {
		if (categories != null && categories.size() != 0) {
			loadSorceList();
		}
	}

	@Override
	public void onCategoriesUpdated(List categories) {
		if (categories != null && categories.size() != 0) {
			loadSorceList();
		}
	}

	final void loadSorceList() {
		refreshCategoryPopup();
		List<DIYSorceNew> sorces = new ArrayList<DIYSorceNew>();
		// An id of Integer.MIN_VALUE selects every category; for each, its online sources (pack
		// not installed) come before its local ones. Example: A not installed with 2 online and 3
		// local, B installed with 4 local gives A's 2, A's 3, then B's 4, 9 items.
		if (category.getCategory_id() == Integer.MIN_VALUE) {
			for (DIYCategory diyCategory : (List<DIYCategory>) presenter.getCategories()) {
				if (!presenter.isPackInstalled(diyCategory)) {					
					sorces.addAll(diyCategory.getOnline_sorce_copy());
				}
				sorces.addAll(diyCategory.getSorce_copy());
			}
		} else {
			if (!presenter.isPackInstalled(category)) {
				sorces.addAll(category.getOnline_sorce_copy());
			}
			sorces.addAll(category.getSorce_copy());
		}

		// Posted so the adapter changes on the main looper, also when a presenter callback started
		// the load.
		getMainHandler().post(new AdapterUpdateTask(this, sorces));
	}

	@Override
	public void onCoreFull() {
		getMainHandler().post(new AdapterRefreshTask(this));
	}

	@Override
	public void onCoreSorcesChanged(List sorces,
			List removeds) {
		getMainHandler().post(new HighlightTask(this, sorces, removeds));
	}

	@Override
	public void onHiddenChanged(boolean state) {
		// When the fragment becomes shown and isLoaded() is false, the presenter's online check
		// starts before the super call.
		if (!state && !presenter.isLoaded()) {
			presenter.startCheckOnline();
		}
		super.onHiddenChanged(state);
	}

	@Override
	protected boolean hasOnlineSource() {
		boolean hasOnline = false;
		List<DIYSorceNew> sorces = adapter.getSorces();
		for (DIYSorceNew diySorceNew : sorces) {
			if (diySorceNew.isOnline()) {
				hasOnline = true;
				break;
			}
		}
		return hasOnline;
	}

	@Override
	public void onRefresh() {
		// do nothing
	}

	@Override
	public void onDestroy() {
		try {
			// The listener is removed before super.onDestroy(), so it stays unregistered even if super.onDestroy()
			// throws.
			presenter.removeListener(this);
			super.onDestroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 通知已经读过了
		if (hasOnlineSource()) {
			Log.d("DiyLargeSorceFragment",
					"onDestroy()->setOnlineScorceReadInLargePage");
			DiyDataUtil.getInstance().setOnlineScorceReadInLargePage(getActivity(),
					presenter.getTypeId(), true);
		}

	}
}
