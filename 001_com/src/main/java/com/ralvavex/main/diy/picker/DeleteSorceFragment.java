/*
 * Lists the sources currently in use, one section per type that has any, each with delete buttons,
 * inside a vertical container. Type 1 gets a multi-slot thumbnail section with a count label out
 * of 10. Types 3, 2, 4 and 5 each get a single-thumbnail section. Every delete button carries its
 * source as the view tag and shares one click listener. Changes reported by the DiyDeleteManager
 * through onChanged are posted to the main looper as a SorceRemoveRunnable. setPresenter must run
 * before the view is created, because initViews reads from the presenter.
 */
package com.ralvavex.main.diy.picker;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.editor.DiyDeleteManager;
import com.ralvavex.main.diy.editor.SetCallback;
import com.ralvavex.main.diy.download.DiyUtils;
import com.ralvavex.main.diy.view.DiyDeleteBgSorceLayout;
import com.ralvavex.main.diy.view.DiyDeleteSorceLayout;
import com.ralvavex.main.diy.view.DiyTitleBarWhite;
import com.ralvavex.res.Drawables;
import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.ralvavex.res.Strings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeleteSorceFragment extends Fragment implements SetCallback {
	private final static Handler mainHandler = new Handler(Looper
			.getMainLooper());

	private DiyTitleBarWhite titleBar;
	private LinearLayout container;
	DiyDeleteManager presenter;

	/**
	 * Maps a type number to its single-source section. A key is present only while that section's
	 * layout has been added to the container.
	 */
	private Map layoutsByType = new HashMap();
	private DiyDeleteBgSorceLayout bgSorceLayout;
	private DisplayImageOptions displayOptions;

	/**
	 * Shared by every delete button; it reads the DIYSorceNew to act on from the clicked view's
	 * tag.
	 */
	private View.OnClickListener clickListener = new SorceSelectClickListener(this);

	public DeleteSorceFragment() {
		// 资源缩略图的显示选项
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.showImageOnLoading(Drawables.diy_bg_sorce_default);
		builder.showImageOnFail(Drawables.diy_bg_sorce_default);
		displayOptions = builder.build();
	}

	/**
	 * Can be called again after each change. It creates the type-1 section when first needed,
	 * reuses it afterwards, and removes it once no type-1 sources remain.
	 */
	final void refreshBgSorceLayout() {
		List<DIYSorceNew> sorces = presenter
				.getSorcesByType(1);
		// With no type-1 sources the section is removed and the reference dropped, so a later call
		// builds a fresh one.
		if (sorces.size() < 1) {
			if (bgSorceLayout != null) {
				container.removeView(bgSorceLayout);
				bgSorceLayout = null;
			}
		} else {
			if (bgSorceLayout == null) {
				bgSorceLayout = new DiyDeleteBgSorceLayout(
						container.getContext());
				bgSorceLayout.getTitleText().setText(
						presenter
								.getTypeName(1));
			}

			// 刷新数量
			bgSorceLayout.getNumText().setText(
					"(" + sorces.size() + "/10)");

			// The second row appears only past five sources: 6 sources show both rows, 5 show only
			// the first.
			if (sorces.size() > 5) {
				bgSorceLayout.getRow2Layout().setVisibility(View.VISIBLE);
			} else {
				bgSorceLayout.getRow2Layout().setVisibility(View.GONE);
			}

			// Slots up to the source count show a source. The remaining slots have their pending
			// image load cancelled and their tag, listener and bitmap cleared, so a slot left over
			// after a deletion shows nothing stale.
			for (int i = 0; i < bgSorceLayout.getDeleteImages().length; i++) {
				if (i < sorces.size()) {
					DIYSorceNew sorce = sorces.get(i);
					bgSorceLayout.getDeleteImages()[i]
							.setVisibility(View.VISIBLE);
					bgSorceLayout.getDeleteImages()[i].setTag(sorce);
					bgSorceLayout.getDeleteImages()[i].setOnClickListener(clickListener);
					
					String url;
					DisplayImageOptions options;
					
					if(!TextUtils.isEmpty(sorce.getSrc_img_url())){
						url = sorce.getSrc_img_url();
						options = displayOptions;				
					}else{
						String fileName = DiyUtils.buildThumbnailPath("",sorce);
						url = "http://"+fileName;
						options = DiyUtils.buildBgDisplayOptions(sorce.getSrc_package_name(), fileName);
					}
					
					ImageLoader.getInstance().displayImage(url,bgSorceLayout.getBgSourceImages()[i],options);
					
					// A lone type-1 source has its delete button hidden, so the last background
					// cannot be removed from this screen.
					if (sorces.size() == 1) {
						bgSorceLayout.getDeleteImages()[i]
								.setVisibility(View.GONE);
					}
				} else {
					ImageLoader.getInstance().cancelDisplayTask(bgSorceLayout.getBgSourceImages()[i]);
					bgSorceLayout.getDeleteImages()[i].setTag(null);
					bgSorceLayout.getDeleteImages()[i].setOnClickListener(null);
					bgSorceLayout.getDeleteImages()[i].setVisibility(View.GONE);
					bgSorceLayout.getBgSourceImages()[i].setImageBitmap(null);
				}
			}

			// Added only when detached: the first call appends it and later calls update it in
			// place.
			if (bgSorceLayout.getParent() == null) {
				container.addView(bgSorceLayout);
			}
		}
	}

	private void initViews(View root) {
		titleBar = (DiyTitleBarWhite) root.findViewById(Ids.diy_top_bar);
		titleBar.getSaveBtn().setVisibility(View.GONE);
		titleBar.getTitleText().setText(Strings.diy_local_used);
		titleBar.getBackBtn().setOnClickListener(new DeleteSorceBackClickListener(this));

		container = (LinearLayout) root
				.findViewById(Ids.diy_delete_sorce_container);

		// 刷新背景
		refreshBgSorceLayout();

		// Together with the type-1 call above, these calls set the section order at first build:
		// 1, 3, 2, 4, 5.
		refreshTypeLayout(3);
		refreshTypeLayout(2);
		refreshTypeLayout(4);
		refreshTypeLayout(5);
	}

	/**
	 * Same url choice as the type-1 grid, but using DiyUtils.buildSorceDisplayOptions.
	 */
	private void loadSorceImage(DIYSorceNew sorce, ImageView img) {
		String url;
		DisplayImageOptions options;

		boolean isCustomUrl = !TextUtils.isEmpty(sorce.getSrc_img_url());

		if (isCustomUrl) {
			url = sorce.getSrc_img_url();
			options = displayOptions;
		} else {
			String fileName = DiyUtils.buildThumbnailPath("", sorce);
			url = "http://" + fileName;
			options = DiyUtils.buildSorceDisplayOptions(
					sorce.getSrc_package_name(), fileName);
		}

		ImageLoader.getInstance().displayImage(url, img, options);
	}

	void refreshTypeLayout(int type) {
		List<DIYSorceNew> sorces = presenter.getSorcesByType(type);

		// Same lifecycle as the type-1 section, but each type's layout is kept in layoutsByType.
		if (sorces.size() < 1) {
			if (layoutsByType.containsKey(type)) {
				DiyDeleteSorceLayout layout = (DiyDeleteSorceLayout) layoutsByType
						.get(type);
				container.removeView(layout);
				layoutsByType.remove(type);
			}
		} else {
			if (!layoutsByType.containsKey(type)) {
				DiyDeleteSorceLayout layout = new DiyDeleteSorceLayout(
						container.getContext());
				layout.getTitleText().setText(presenter.getTypeName(type));
				layoutsByType.put(type, layout);
				// The count label is fixed, because only the first source of the type is shown.
				layout.getNumText().setText("(1/1)");
				// Type 2's section never gets a visible delete button; every other type does.
				if (type == 2) {
					layout.getDeleteImg().setVisibility(View.GONE);
				} else {
					layout.getDeleteImg().setVisibility(View.VISIBLE);
				}
			}

			// Only the first source of the type is displayed and wired to the delete button; any
			// others are not shown here.
			DIYSorceNew sorce = sorces.get(0);

			DiyDeleteSorceLayout layout = (DiyDeleteSorceLayout) layoutsByType
					.get(type);

			loadSorceImage(sorce, layout.getSourceImg());

			layout.getDeleteImg().setTag(sorce);
			layout.getDeleteImg().setOnClickListener(clickListener);

			if (layout.getParent() == null) {
				container.addView(layout);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				Layouts.diy_delete_layout, container, false);
		initViews(rootView);
		return rootView;
	}

	public void setPresenter(DiyDeleteManager presenter) {
		this.presenter = presenter;
		// Registers this fragment so the presenter's changes come back through onChanged.
		presenter.setCallback(this);
	}

	@Override
	public void onChanged(Set changeIds) {
		// Posting hands the changed ids to the main looper, where SorceRemoveRunnable does the
		// view work.
		mainHandler.post(new SorceRemoveRunnable(this, changeIds));
	}

	@Override
	public void onDestroy() {
		try {
			super.onDestroy();
			// Released and cleared after super.onDestroy(); any exception is printed and swallowed.
			if (presenter != null) {
				presenter.release();
				presenter = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
