package com.ralvavex.slidtoolv2;

import android.view.View;

import java.util.List;

/**
 * Puts what the loader found into the window, on the main thread: the column's entries and rows,
 * the tool grid, and the content side, which slides in once there is something to show.
 */
final class FolderLoadCallback implements LoadCallback {

	final SlidToolViewV2 toolView;

	FolderLoadCallback(SlidToolViewV2 toolView) {
		this.toolView = toolView;
	}

	@Override
	public void onLoaded(final List folders, final List apps, final List tools) {
		SlidToolViewV2.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				show(folders, apps, tools);
			}
		});
	}

	private void show(List folders, List apps, List tools) {
		SlidToolViewV2 view = toolView;
		view.folderInfos.clear();
		view.folderInfos.addAll(folders);
		view.itemPool.clear();
		view.itemPool.addAll(apps);
		view.recommendInfos.clear();
		view.recommendInfos.addAll(tools);
		if (view.toolPanel == null) {
			ItemClickListener clickListener = (ItemClickListener) view.itemClickListener;
			view.toolPanel = new ToolPanel(view, view.recommendInfos);
			AnimationAdapter gridAdapter = new AnimationAdapter(view.toolPanel);
			gridAdapter.setAbsListView(view.toolGrid);
			view.toolGrid.setAdapter(gridAdapter);
			view.toolGrid.setOnItemClickListener(clickListener);
			view.toolGrid.setOnHoverCellListener(view.createRecommendCallback());
			view.adapter = new AnimationAdapter(new ToolPanel(view, view.itemPool));
			view.adapter.setAbsListView(view.folderList);
			view.folderList.setAdapter(view.adapter);
			view.folderList.setOnItemClickListener(clickListener);
		}
		view.rebuildFolderItems();
		view.toolPanel.notifyDataSetChanged();
		view.adapter.notifyDataSetChanged();
		view.toolGrid.setVisibility(tools.isEmpty() ? View.GONE : View.VISIBLE);
		if (view.contentLayout.getVisibility() != View.VISIBLE) {
			view.contentLayout.setVisibility(View.VISIBLE);
			if (view.slideInAnimation != null) {
				view.contentLayout.startAnimation(view.slideInAnimation);
			}
		}
		view.initialized = true;
	}
}
