/*
 * Shows a sectioned grid of sources for one chosen category, with a title-bar spinner that opens a
 * popup to switch category. rebuildSorceGrid gathers user, online and preset sources and posts
 * them to the main handler, where LargeCategoryUpdateRunnable fills the adapter's two sections.
 * Selection changes and a full core list are posted the same way. The listener classes in this
 * package read the package-visible fields titleBar, gridView, gridAdapter, categoryPopup and
 * createSorce, so bindViews must run before those listeners fire. setCategory rebuilds at once, so
 * the presenter must already be set, because the rebuild reads its categories.
 */
package com.ralvavex.main.diy.picker;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ralvavex.main.diy.adapter.DiySorceAdapter;
import com.ralvavex.main.diy.adapter.OnSorceClickListener;
import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.main.diy.editor.DiyTypeHandler;
import com.ralvavex.main.diy.view.CategoryPopupWindow;
import com.ralvavex.main.diy.view.DiySpinnerTitleBar;
import com.ralvavex.res.Drawables;
import com.ralvavex.res.Ids;
import com.ralvavex.res.Layouts;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DiyLargeBgSorceFragment extends AbstractDiyFragment {

    DiySpinnerTitleBar titleBar;

    StickyGridHeadersGridView gridView;

    DiySorceAdapter gridAdapter = new DiySorceAdapter();

    CategoryPopupWindow categoryPopup;

    private AdapterView.OnItemClickListener itemClickListener = new LargeItemClickListener(this);

    private OnSorceClickListener sorceCallback = new LargeSorceCallback(this);

    /**
     * Tile placed at the head of the user section. A click on it launches PicActivity instead of
     * going to the presenter.
     */
    DIYSorceNew createSorce = new DIYSorceNew();

    public DiyLargeBgSorceFragment() {
        super();
        createSorce.setSrc_id("sorce_create_id");
        createSorce.setSrc_img_url("drawable://" + Drawables.diy_user_create_bg);
        // The callback is set in the constructor, so the adapter can report source clicks even
        // before the views are bound.
        gridAdapter.setSorceClickListener(sorceCallback);
    }

    /**
     * Does nothing until bindViews has created the popup. It marks the current category and lists
     * a copy of the presenter's categories without any entry equal to a DIYCategory with id -1, so
     * the presenter's own list is left unchanged.
     */
    private void refreshCategoryPopup() {
        if (categoryPopup != null) {
            categoryPopup.getCategoryAdapter().setSelectedCategory(category);

            DIYCategory allCategory = new DIYCategory(-1, null, null);
            List categories = new ArrayList<DIYCategory>(presenter.getCategories());
            categories.remove(allCategory);
            categoryPopup.getCategoryAdapter().setCategories(categories);
        }
    }

    final void rebuildSorceGrid() {
        refreshCategoryPopup();
        List allSorce = new LinkedList<DIYSorceNew>(); // 根据用户选择的category设置sorce列表

        List userSorces = new LinkedList<DIYSorceNew>();
        List presetSorces = new LinkedList<DIYSorceNew>();

        List onlineSorces = new LinkedList<DIYSorceNew>();

        // The id Integer.MIN_VALUE merges every category. Any other id takes user sources from the
        // id -1 category plus the chosen category's own online and preset sources, unless the
        // choice is -1 itself. Example: choosing id 3 with its pack not installed gives the create
        // tile and user sources in the first section, and 3's online then preset sources in the
        // second.
        if (category.getCategory_id() != Integer.MIN_VALUE) {
            List<DIYCategory> allCa = presenter.getCategories();
            for (DIYCategory diyCategory : allCa) {
                if (diyCategory.getCategory_id() == -1) {
                    userSorces.addAll(diyCategory.getSorce_copy());
                    // Inserted at index 0 after the user sources are added, so the create tile
                    // leads the user section.
                    userSorces.add(0, createSorce);
                    break;
                }
            }
            // The user sources of category -1 were already added by the loop above.
            if (category.getCategory_id() != -1) {
                if (!presenter.isPackInstalled(category)) {
                    onlineSorces.addAll(category.getOnline_sorce_copy());
                }
                presetSorces.addAll(category.getSorce_copy());
            }
        } else {
            List<DIYCategory> allCa = presenter.getCategories();
            for (DIYCategory diyCategory : allCa) {
                if (diyCategory.getCategory_id() == -1) {
                    userSorces.addAll(diyCategory.getSorce_copy());
                    userSorces.add(0, createSorce);
                } else {
                    if (!presenter.isPackInstalled(diyCategory)) {
                        onlineSorces.addAll(diyCategory.getOnline_sorce_copy());
                    }
                    presetSorces.addAll(diyCategory.getSorce_copy());
                }
            }
        }

        // Online sources are placed before preset ones in the second section.
        allSorce.addAll(onlineSorces);
        allSorce.addAll(presetSorces);
        getMainHandler().post(new LargeCategoryUpdateRunnable(this, userSorces, allSorce));
    }

    @Override
    protected boolean hasOnlineSource() {
        boolean hasOnline = false;
        // Only the preset section is checked, because online sources are merged into that list.
        List<DIYSorceNew> sorces = gridAdapter.getPresetSorces();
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
        getMainHandler().post(new LargeRefreshRunnable(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound by bindViews from onViewCreated, not here.
        return inflater.inflate(Layouts.diy_sorce_bg_select_layout, container, false);
    }

    public void bindViews(View root) {
        titleBar = (DiySpinnerTitleBar) root.findViewById(Ids.diy_spinner_top_bar);
        // Category may still be unset when the view is first bound. In that case the title is
        // filled later by the dismiss listener or a later bind.
        if (category != null) {
            titleBar.getTitleText().setText(category.getCategory_name());
        }
        titleBar.getBackBtn().setOnClickListener(new LargeBackClickListener(this));
        titleBar.getTitleText().setOnClickListener(new CategorySpinnerClickListener(this));

        gridView = (StickyGridHeadersGridView) root.findViewById(Ids.diy_sorce_grid);

        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(itemClickListener);
        // Section headers scroll with the grid instead of staying pinned.
        gridView.setAreHeadersSticky(false);

        categoryPopup = new CategoryPopupWindow(getActivity());
        categoryPopup.setCategorySelectListener(new LargeBgCategoryPickListener(this));
        categoryPopup.setPopupShowListener(new SpinnerOpenListener(this));
        categoryPopup.setOnDismissListener(new CategoryDismissListener(this));

        // Covers a category or presenter that was set before the popup existed.
        refreshCategoryPopup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void setCategory(DIYCategory category) {
        super.setCategory(category);
        rebuildSorceGrid();
    }

    @Override
    public void setPresenter(DiyTypeHandler presenter) {
        super.setPresenter(presenter);
        // Unlike the fast fragment, nothing is rebuilt here. The grid fills on setCategory or on
        // category callbacks.
        gridAdapter.setSelectedSorces(presenter.getCoreSorces());
    }

    @Override
    public void onCategoriesLoaded(List flag) {
        if (flag == null || flag.size() == 0) { // 退出吧
            return;
        }
        rebuildSorceGrid();
    }

    @Override
    public void onCoreSorcesChanged(List addList, List declineList) {
        // Posted so LargeTagRunnable flips the marks on the cells now on screen.
        getMainHandler().post(new LargeTagRunnable(this, addList, declineList));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && !presenter.isLoaded()) {
            presenter.startCheckOnline();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCategoriesUpdated(List flag) {
        // Null or empty updates are ignored. Any other update rebuilds the whole grid for the
        // current category.
        if (flag == null || flag.size() == 0) {
            return;
        }
        rebuildSorceGrid();
    }

    @Override
    public void onDestroy() {
        // The listener is removed first. Exceptions are only printed, so the read state below is
        // still recorded.
        try {
            presenter.removeListener(this);
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Online sources are marked read for the large page only if the grid held one when the
        // fragment was destroyed.
        boolean hasOnline = hasOnlineSource();
        if (hasOnline) {
            Log.d("DiyLargeBgSorceFragment", "onDestroy()->setOnlineScorceReadInLargePage");
            DiyDataUtil.getInstance().setOnlineScorceReadInLargePage(getActivity(), presenter.getTypeId(), true);
        }
    }

}
