/*
 * Quick-pick horizontal strip for one DIY type. It merges sources from every category the
 * presenter holds into one shuffled list, with a create entry first and a more entry when the list
 * is cut. The list is rebuilt when the presenter is set, when categories load, and when an update
 * contains an uninstalled category. The list is built on the calling thread and posted to the main
 * handler. Selection changes from the presenter reach the views through FastHighlightTask and
 * FastRefreshTask.
 */
package com.ralvavex.main.diy.picker;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ralvavex.main.diy.adapter.FastSelectBgAdapter;
import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.main.diy.editor.DiyTypeHandler;
import com.ralvavex.main.diy.download.CachedRandom;
import com.ralvavex.res.Drawables;
import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.meetme.android.horizontallistview.HorizontalListView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FastSelectFragment extends AbstractDiyFragment {
	FastSelectBgAdapter adapter = new FastSelectBgAdapter();
	HorizontalListView categoryList;

	/**
	 * One generator per group; each group is shuffled only within itself, so the order of the
	 * groups stays fixed.
	 */
	private CachedRandom randomSelf = new CachedRandom();
	private CachedRandom randomCategory = new CachedRandom();
	private CachedRandom randomOnline = new CachedRandom();

	private AdapterView.OnItemClickListener itemClickListener = new FastItemClickListener(this);
	DIYSorceNew createSorce;
	DIYSorceNew moreSorce;

	public FastSelectFragment() {
		createSorce = new DIYSorceNew();
		createSorce.setSrc_id("sorce_create_id");
		String createUrl = "drawable://"
				+ Drawables.diy_user_create_bg;
		createSorce.setSrc_img_url(createUrl);

		moreSorce = new DIYSorceNew();
		moreSorce.setSrc_id("sorce_more_id");
		String moreUrl = "drawable://"
				+ Drawables.diy_bg_sorce_more;
		moreSorce.setSrc_img_url(moreUrl);
	}

	private void initCategoryList() {		
		// Called only from onViewCreated, after the super call.
		categoryList = (HorizontalListView) getView().findViewById(Ids.diy_categorys_sorce_list);
		categoryList.setAdapter(adapter);
		categoryList.setOnItemClickListener(itemClickListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				Layouts.diy_fast_select_type_bg_layout, container, false);
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view,
			Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initCategoryList();
	}
	

	
	@Override
	public void setCategory(DIYCategory category) {
		super.setCategory(category);
	}

	@Override
	public void setPresenter(DiyTypeHandler presenter) {
		super.setPresenter(presenter);
		// The selection is set before the first list is built and posted.
		adapter.setSelectedSorces(presenter.getCoreSorces());
		setUpSorceList();
	}

	@Override
	public void onCategoriesLoaded(List categories) {
		if (categories != null && categories.size() != 0) {
			setUpSorceList();
		}
	}

	@Override
	public void onCategoriesUpdated(List categories) {
		if (categories != null && categories.size() != 0) {
			//只要有未安装的分类，就重新设置资源列表
			boolean shouldReset = false;
			// The list is rebuilt only when at least one category in the update is not installed;
			// an update with only installed categories leaves it as it is.
			for (DIYCategory diyCategory : (List<DIYCategory>) categories) {
				if (!presenter.isPackInstalled(diyCategory)) {
					shouldReset = true;
					break;
				}
			}
			if(shouldReset){
				setUpSorceList();
			}
		}
	}

	/**
	 * Category id -1 holds the user's own sources. Other categories add their local sources, plus
	 * their online sources when the pack is not installed. Order: own, online, category. Example:
	 * 4 own, 10 online and 6 category sources give 20; the first 15 (4 own, 10 online, 1 category)
	 * are kept, more is appended and create is put in front, giving 17 entries. With 12 sources
	 * there is no more entry, giving 13.
	 */
	private void setUpSorceList() {
		Log.d("DiyBgFastSelectFragment", "setUpSorceList");
		List<DIYSorceNew> sorces = new LinkedList<DIYSorceNew>();
		List<DIYSorceNew> self = new LinkedList<DIYSorceNew>();
		List<DIYSorceNew> category = new LinkedList<DIYSorceNew>();
		List<DIYSorceNew> online = new LinkedList<DIYSorceNew>();

		List<DIYCategory> datas = presenter.getCategories();
		for (DIYCategory diyCategory : datas) {
			List<DIYSorceNew> categorySorces = diyCategory.getSorce_copy();

			if (diyCategory.getCategory_id() == -1) {
				self.addAll(categorySorces);
			} else {
				// 如果非自建，则添加在线资源
				category.addAll(categorySorces);
				
				//如果没安装
				if (!presenter.isPackInstalled(diyCategory)) {
					online.addAll(diyCategory.getOnline_sorce_copy());
				}				
			}
		}

		Collections.shuffle(self, randomSelf);
		Collections.shuffle(category, randomCategory);
		Collections.shuffle(online, randomOnline);

		sorces.addAll(self);
		sorces.addAll(online);
		sorces.addAll(category);

		// 如果超过15个，处理更多按钮,并且截取子列表
		if (sorces.size() > 15) {
			// subList returns a view of the first 15 entries; both adds go through that view, so
			// the posted list is create, those 15, then more.
			sorces = sorces.subList(0, 15);
			sorces.add(moreSorce);
		}
		sorces.add(0, createSorce);

		// The list is built on the calling thread; only the adapter update runs on the main
		// looper.
		getMainHandler().post(new FastUpdateTask(this, sorces));

	}

	@Override
	public void onCoreFull() {
		getMainHandler().post(new FastRefreshTask(this));
	}

	@Override
	public void onCoreSorcesChanged(List sorces,
			List removed) {
		getMainHandler().post(new FastHighlightTask(this, sorces, removed));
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
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Only on becoming visible, and only if the strip holds an online source, is the type
		// recorded as read for the fast page.
		if (isVisibleToUser) {

			// 通知已经读过了
			if (hasOnlineSource()) {
				Log.d("DiyBgFastSelectFragment",
						"setUserVisibleHint()->setOnlineScorceReadInFastPage");
				DiyDataUtil.getInstance().setOnlineScorceReadInFastPage(getActivity(),
						presenter.getTypeId(), true);
			}
		}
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
		// 无需处理
	}

	@Override
	public void onCreate(Bundle outState) {
		super.onCreate(outState);
	}

}
