/*
 * Shows a horizontal quick-pick strip of sources gathered from every category the presenter
 * reports. rebuildSorceList builds the list on the calling thread and posts it to the main
 * handler, where FastSelectListUpdateRunnable hands it to the adapter. Selection changes and a
 * full core list are posted the same way as runnables. setPresenter must come before any callback
 * that reads presenter, because it seeds the adapter's selected set and does the first list build.
 * When the fragment becomes visible and the strip holds an online source, online sources are
 * marked as read for the fast page.
 */
package com.ralvavex.main.diy.picker;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ralvavex.main.diy.adapter.FastSelectAdapter;
import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.main.diy.download.CachedRandom;
import com.ralvavex.main.diy.editor.DiyTypeHandler;
import com.ralvavex.res.Drawables;
import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.meetme.android.horizontallistview.HorizontalListView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DiyFastSelectFragment extends AbstractDiyFragment {

    HorizontalListView listView;

    /**
     * Package-visible so the click listener and the posted runnables in this package can read and
     * update it.
     */
    FastSelectAdapter sorceAdapter = new FastSelectAdapter();

    /**
     * Each list is shuffled with its own random source, so the copy and online lists are shuffled
     * independently of each other.
     */
    private CachedRandom copyRandom = new CachedRandom();

    private CachedRandom onlineRandom = new CachedRandom();

    private AdapterView.OnItemClickListener itemClickListener = new FastSelectItemClickListener(this);

    /**
     * Tile added only when the list is trimmed. FastSelectItemClickListener compares clicked items
     * against it with equals and opens the category view on a match.
     */
    DIYSorceNew moreSorce = new DIYSorceNew();

    public DiyFastSelectFragment() {
        super();
        // The fixed id and drawable URL are what make this tile distinct from real sources.
        moreSorce.setSrc_id("sorce_more_id");
        moreSorce.setSrc_img_url("drawable://" + Drawables.diy_sorce_more);
    }

    private void initListView() {
        View root = getView();
        listView = (HorizontalListView) root.findViewById(Ids.diy_categorys_sorce_list);
        listView.setOnItemClickListener(itemClickListener);
        listView.setAdapter(sorceAdapter);
    }

    private void rebuildSorceList() {
        Log.d("DiyFastSelectFragment", "setUpSorceList()");

        List sorces = new LinkedList<DIYSorceNew>();

        List copySorces = new LinkedList<DIYSorceNew>();
        List onlineSorces = new LinkedList<DIYSorceNew>();
        // Copy sources come from every category, but online sources only from categories whose
        // pack isn't installed.
        List<DIYCategory> categories = presenter.getCategories();
        for (DIYCategory category : categories) {
            copySorces.addAll(category.getSorce_copy());
            if(!presenter.isPackInstalled(category)) {
                onlineSorces.addAll(category.getOnline_sorce_copy());
            }
        }

        Collections.shuffle(copySorces, copyRandom);

        Collections.shuffle(onlineSorces, onlineRandom);

        // Online sources come first, then copies, and each group keeps its own shuffled order.
        sorces.addAll(onlineSorces);
        sorces.addAll(copySorces);

        // Example: 20 sources keep the first 15 and get the more tile, for 16 entries. With 15 or
        // fewer, the list is shown as is and has no more tile.
        if (sorces.size() > 15) {
            sorces = sorces.subList(0, 15);
            sorces.add(moreSorce);
        }

        // The adapter is only replaced inside the posted runnable, so it changes on the main
        // handler whatever thread built the list.
        getMainHandler().post(new FastSelectListUpdateRunnable(this, sorces));
    }

    @Override
    protected boolean hasOnlineSource() {
        // Checks only the adapter's current list, so it returns false before the first posted
        // update has run.
        boolean hasOnline = false;
        List<DIYSorceNew> sorces = sorceAdapter.getSorces();
        for (DIYSorceNew diysn : sorces) {
            if (diysn.isOnline()) {
                hasOnline = true;
                break;
            }
        }
        return hasOnline;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCoreFull() {
        // Handled by FastSelectRefreshRunnable, which re-reads the core sources into the selected
        // set and redraws the strip.
        getMainHandler().post(new FastSelectRefreshRunnable(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(Layouts.diy_fast_select_type_layout, container, false);
        // The view is inflated with attachToRoot false, and it is detached from any parent before
        // being returned, since a parent here would make adding it fail.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
    }

    @Override
    public void setCategory(DIYCategory category) {
        super.setCategory(category);
    }

    @Override
    public void setPresenter(DiyTypeHandler presenter) {
        super.setPresenter(presenter);
        // The selected set is seeded before the rebuild, so the first list already shows which
        // sources are in the core list.
        sorceAdapter.setSelectedSorces(presenter.getCoreSorces());
        // 获取默认页面sorce列表
        rebuildSorceList();
    }

    @Override
    public void onCategoriesLoaded(List tag) {
        // A null or empty category list leaves the current strip unchanged.
        if (tag == null || tag.size() == 0) { // 退出吧
            return;
        }
        rebuildSorceList();
    }

    @Override
    public void onCoreSorcesChanged(List addList, List declineList) {
        // Posted so FastSelectTagRunnable flips the marks on the tiles now on screen without
        // rebuilding the adapter.
        getMainHandler().post(new FastSelectTagRunnable(this, addList, declineList));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment before the presenter has loaded starts the online check.
        if (!hidden && !presenter.isLoaded()) {
            presenter.startCheckOnline();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCategoriesUpdated(List flag) {
        if (flag == null || flag.size() == 0) {
            Log.d("DiyFastSelectFragment", "onOnlineSorceChange()->categories is empty");
            return;
        }

        // Rebuilds only if at least one updated category has no installed pack. When every pack is
        // installed, the strip stays as it is.
        boolean hasNewOnline = false;
        List<DIYCategory> categories = flag;
        for (DIYCategory ca : categories) {
            if (!presenter.isPackInstalled(ca)) {
                hasNewOnline = true;
                break;
            }
        }
        if (hasNewOnline) {
            rebuildSorceList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read state is recorded only when the page becomes visible and the strip actually holds
        // an online source.
        if (isVisibleToUser && hasOnlineSource()) {
            Log.d("DiyFastSelectFragment", "setUserVisibleHint()->setOnlineScorceReadInFastPage");
            DiyDataUtil.getInstance().setOnlineScorceReadInFastPage(getActivity(), presenter.getTypeId(), true);
        }
    }

}
