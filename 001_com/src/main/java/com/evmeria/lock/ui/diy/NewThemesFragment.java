/*
 * Lists the themes of one type, "new" unless the theme_type argument says otherwise, in a
 * pinned-header expandable list with one group per day, newest day first. loadData resets page to
 * 1 and loadThemes starts NewThemesLoadThread, which fills themes, posts applyThemeList to rebuild
 * themeMap and dateList on the main thread, and then sends message 4097. ThemeListAdapter holds
 * the same map and list objects, so handleMessage only needs to notify it and restore each group's
 * expansion. Pulling at the end asks for the next page through message 4100, and a failed load
 * arrives as 4101. isLoading, page, hasMore and themes are shared with the load thread and changed
 * from both sides.
 */
package com.evmeria.lock.ui.diy;

import android.os.Bundle;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.AdapterUpdateHandler;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.ui.adapter.ThemeListAdapter;
import com.evmeria.lock.ui.refreshlist.Mode;
import com.evmeria.lock.ui.refreshlist.PullToRefreshPinnedHeaderExpandableListView;
import com.evmeria.lock.ui.view.PinnedHeaderExpandableListView;
import com.evmeria.lock.ui.widget.ProgressBarView;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.ToastUtil;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewThemesFragment extends BaseFragment {
    private ProgressBarView progressBar;
    private LinearLayout emptyView;
    PullToRefreshPinnedHeaderExpandableListView refreshList;
    private ThemeListAdapter adapter = null;
    private PinnedHeaderExpandableListView listView = null;
    /**
     * Theme package names in load order; later pages only add names that are not already here.
     */
    final ArrayList themes = new ArrayList();
    /**
     * Set by loadThemes before the thread starts and again by the thread, cleared when the thread
     * ends; while true, loadThemes returns at once.
     */
    boolean isLoading = false;
    AppDataManager dataManager = null;
    String themeType = "new";
    private ImageLoaderHelper imageLoader = null;
    private AdapterUpdateHandler adapterUpdateHandler = null;
    /**
     * Page number the next fetch uses; the thread moves it up after each non-empty result and
     * loadData puts it back to 1.
     */
    int page = 1;
    /**
     * Set by the thread from the response status; read when a pull ends and when message 4100
     * arrives.
     */
    boolean hasMore = true;
    /**
     * Maps a day at midnight to the package names updated that day; the adapter holds this same
     * map, so it is only ever changed in place.
     */
    private Map themeMap = new HashMap();
    /**
     * The distinct day keys of themeMap, kept sorted newest first; the adapter holds this same
     * list.
     */
    private List dateList = new ArrayList();
    /**
     * Expansion per group index; a missing index counts as expanded.
     */
    SparseBooleanArray groupExpanded = new SparseBooleanArray();

    public NewThemesFragment() {
    }

    /**
     * Reapplies the saved states after the adapter changes; with the map cleared by a full reload,
     * every group ends up expanded.
     */
    private void expandAllGroups() {
        int j = adapter.getGroupCount();
        for (int i = 0; i < j; i++)
            if (groupExpanded.get(i, true))
                listView.expandGroup(i);
            else
                listView.collapseGroup(i);

    }

    /**
     * With no themes the empty view shows and the adapter is left alone; otherwise the adapter is
     * set on first use and only notified after that.
     */
    private void updateListView() {
        if (themes.size() == 0) {
            listView.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        if (listView.getAdapter() == null)
            listView.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();
    }

    /**
     * Failures are printed and ignored, for example when the host activity is not a
     * LockMainActivity.
     */
    private void showNetworkDialogs() {
        try {
            ((LockMainActivity) activity).showNetworkDialogs();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sends two analytics events that carry the theme's name.
     */
    void reportClick(ThemeInfo theme) {
        Analytics.reportEvent(getContext(), "\u9501\u5c4f\u5546\u5e97", "\u6700\u65b0\u4e0a\u67b6", "\u70b9\u51fb\u6700\u65b0\u4e0a\u67b6\u91cc\u7684\u9501\u5c4f", theme.name);
        Analytics.reportEvent(getContext(), "\u9501\u5c4f\u5546\u5e97", "\u70b9\u51fb\u6700\u65b0\u4e0a\u67b6\u91cc\u7684\u9501\u5c4f", theme.name, (Long) null);
    }

    @Override
    public String getTitle() {
        // For the default type this gives "themes_new".
        return (new StringBuilder()).append("themes_").append(themeType).toString();
    }

    // Groups the themes by day, newest day first
    void applyThemeList(List list, boolean flag) {
        // A null or empty list leaves the groups as they are. Otherwise the current expansion of
        // each group is saved by index first, so an append keeps what the user opened or closed.
        if (list != null && list.size() >= 1) {
            groupExpanded.clear();
            int i = adapter.getGroupCount();
            for (int j = 0; j < i; j++) {
                groupExpanded.put(j, listView.isGroupExpanded(j));
            }

            // A full replace drops every group and the saved expansion, so all groups come back
            // expanded.
            if (flag) {
                themeMap.clear();
                dateList.clear();
                groupExpanded.clear();
            }
            for (int k = 0; k < list.size(); k++) {
                // Each key is a package name looked up in ThemeRepository.
                ThemeInfo theme = ThemeRepository.getTheme((String) list.get(k));
                // Truncates the theme time to midnight in the default time zone. A theme at 14:35:20
                // joins the group for its day.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(theme.updateTime));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date date = calendar.getTime();
                // Themes of the same day are added to that day's list, and a new day gets a fresh
                // list.
                if (themeMap.containsKey(date))
                    ((List) themeMap.get(date)).add(theme.packageName);
                else {
                    ArrayList arraylist = new ArrayList();
                    arraylist.add(theme.packageName);
                    themeMap.put(date, arraylist);
                }
                // Date.equals compares milliseconds, so every theme truncated to the same midnight
                // shares one entry.
                if (!dateList.contains(date))
                    dateList.add(date);
            }

            // After sorting, a later day comes before an earlier one, which is the group order the
            // adapter shows.
            Collections.sort(dateList, new DateDescComparator(this));
        }
    }

    private void loadThemes(boolean initialLoad, int pageNumber) {
        // A second call while a load runs does nothing.
        if (isLoading)
            return;
        // A first-page load shows the refreshing toast unless it is the initial load; any later
        // page shows the next-page toast.
        if (page == 1) {
            if (!initialLoad)
                ToastUtil.getInstance(activity).show(getString("lab_is_refreshing"));
        } else {
            ToastUtil.getInstance(activity).show(getString("lab_start_load_next_page"));
        }
        if (themes == null || themes.size() == 0)
            showLoading(true);
        // Set here, before the thread starts, so a call made before the thread runs is still
        // rejected.
        isLoading = true;
        (new NewThemesLoadThread(this, initialLoad)).start();
    }

    @Override
    protected void onInit() {
        // The theme_type argument, when present, replaces the "new" default.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("theme_type"))
            themeType = bundle.getString("theme_type");
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        RelativeLayout relativelayout = (RelativeLayout) layoutinflater.inflate(R.layout.fragment_themes_new_layout, viewgroup, false);
        refreshList = (PullToRefreshPinnedHeaderExpandableListView) relativelayout.findViewById(R.id.pull_refresh_grid);
        refreshList.setTag(themeType);
        // Mode.BOTH lets the list be pulled at both ends, which NewThemesPullListener turns into a
        // reload or a next-page request.
        refreshList.setMode(Mode.BOTH);
        listView = refreshList.getRefreshableView();
        // The adapter gets the fragment's own themeMap and dateList, and the image loader that
        // onCreate has already set.
        adapter = new ThemeListAdapter(activity, themeMap, dateList, imageLoader);
        adapter.setThemeSelectListener(new ThemeSelectHandler(this));
        listView.setCacheColorHint(0);
        listView.setGroupIndicator(null);
        listView.setLongClickable(true);
        listView.setDivider(null);
        listView.setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.new_theme_list_item_group_didiver_height));
        // The adapter also keeps the pinned group header up to date as the list scrolls.
        listView.setOnHeaderUpdateListener(adapter);
        listView.setOnItemLongClickListener(new ItemLongClickHandler(this));
        listView.setSelector(getResources().getDrawable(R.drawable.transparent));
        progressBar = (ProgressBarView) relativelayout.findViewById(R.id.pb_wait);
        refreshList.setOnRefreshListener(new NewThemesPullListener(this));
        listView.setAdapter(adapter);
        // Inflated without a parent, then sized to match the parent and centered before it is
        // added over the list.
        emptyView = (LinearLayout) layoutinflater.inflate(R.layout.layout_empty, null);
        // A color of 0 makes the background transparent, so the list area shows through.
        emptyView.setBackgroundColor(0);
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyView.setLayoutParams(layoutparams);
        emptyView.setVisibility(View.GONE);
        // Tapping the empty view reloads the first page.
        emptyView.setOnClickListener(new EmptyViewReloadListener(this));
        relativelayout.addView(emptyView);
        return relativelayout;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // dataManager is what the load thread fetches from; both objects must exist before
        // onCreateView builds the adapter.
        dataManager = new AppDataManager(activity);
        imageLoader = ImageLoaderHelper.getInstance(activity);
    }

    @Override
    public void loadData(boolean initialLoad) {
        page = 1;
        loadThemes(initialLoad, page);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Registered with ThemeManager here and removed again in onDestroy.
        adapterUpdateHandler = new AdapterUpdateHandler(listView);
        ThemeManager.getInstance().addListener(adapterUpdateHandler);
        refreshList.setFloatView(getMainView());
        super.onActivityCreated(bundle);
    }

    @Override
    public void onVisibilityChanged(boolean flag) {
        // Before the view exists, the load is only marked as pending; once it exists, becoming
        // visible with no themes starts the initial load.
        if (!viewCreated)
            pendingLoad = true;
        else if (flag && (themes == null || themes.size() == 0))
            loadData(true);
    }

    /**
     * Passing false only hides the spinner; the empty view is handled by updateListView and the
     * failure message.
     */
    public void showLoading(boolean flag) {
        if (flag) {
            emptyView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Both forward arg1 to updateMainPage, with false for 513 and true for 514.
            case 513:
                updateMainPage(false, message.arg1);
                break;
            case 514:
                updateMainPage(true, message.arg1);
                break;
            // By now the posted applyThemeList has run, since it was queued on the same handler
            // before this message, so the groups can be re-expanded against the new data.
            case 4097:
                updateListView();
                showLoading(false);
                if (refreshList != null) {
                    refreshList.onRefreshComplete();
                }
                expandAllGroups();
                break;
            // Loads the next page with the current page number, unless there is nothing more or a
            // load is running.
            case 4100:
                if (hasMore && !isLoading) {
                    loadThemes(false, page);
                }
                break;
            // On failure the empty view shows only if no themes are loaded, and the refresh and
            // spinner are ended either way.
            case 4101:
                if (themes == null || themes.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (refreshList != null) {
                    refreshList.onRefreshComplete();
                }
                showNetworkDialogs();
                showLoading(false);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pending messages and posted runnables are dropped, so a queued applyThemeList or 4097
        // cannot reach the destroyed fragment; exceptions here are ignored.
        super.onDestroy();
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (adapterUpdateHandler != null) {
                adapterUpdateHandler.removeCallbacksAndMessages(null);
                ThemeManager.getInstance().removeListener(adapterUpdateHandler);
            }
        } catch (Exception e) {
        }
    }

}
