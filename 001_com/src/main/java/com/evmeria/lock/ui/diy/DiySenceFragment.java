/*
 * Fragment that shows local DIY sences and themes in a three-column pull-to-refresh grid backed by
 * SenceManagerAdapter. onCreate builds the adapter and data cache. onCreateView inflates the view
 * once and reuses it afterwards. onActivityCreated registers the theme listeners and EventBus, and
 * onDestroyView undoes them. loadData starts a LoadDataThread whose posted tasks fill the adapter.
 * Adapter mode 1 is normal and mode 2 is selection: a long press enters mode 2, and the back
 * overlay, the btn_confirm page and hiding the page each return to mode 1.
 */
package com.evmeria.lock.ui.diy;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evmeria.lock.data.AdapterUpdateHandler;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.ui.adapter.SenceManagerAdapter;
import com.evmeria.lock.ui.dialog.MessageDialog;
import com.evmeria.lock.ui.refreshlist.Mode;
import com.evmeria.lock.ui.refreshlist.PullToRefreshGridView;
import com.evmeria.lock.ui.widget.ProgressBarView;
import com.evmeria.lock.util.Logger;
import com.ralvavex.main.data.SenceEvent;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.screen.lock.screenlock.R;

import de.greenrobot.event.EventBus;

public class DiySenceFragment extends BaseFragment implements AdapterView.OnItemLongClickListener {
    View rootView;

    /**
     * Package-private so the tasks posted by LoadDataThread can end the refresh animation.
     */
    PullToRefreshGridView refreshGrid = null;
    GridView gridView = null;
    SenceManagerAdapter adapter = null;
    /**
     * Blocks overlapping loads. loadData sets it before starting the thread, and LoadDataThread
     * clears it as its last step.
     */
    boolean loading = false;
    int page = 1;
    /**
     * Updated by LoadDataThread from the response's hasNextPage. It keeps its old value when the
     * response is null.
     */
    boolean hasMore = true;
    AppDataManager dataCache = null;
    private ProgressBarView progressBar;
    private ImageLoaderHelper senceManager;
    /**
     * Created in onActivityCreated, which is why onDestroyView checks it for null.
     */
    private AdapterUpdateHandler gridHandler = null;

    void showDeleteDialog(DIYSence sence) {

        MessageDialog dialog = new MessageDialog(getContext(), getString(android.R.string.dialog_alert_title),
                getString(R.string.sence_delete_message),
                getString(android.R.string.yes), getString(android.R.string.no));

        // Back and outside touch dismiss the dialog. Only a confirm reaches the delete in
        // DeleteSenceCallback.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCallback(new DeleteSenceCallback(this, sence));
        dialog.show();
    }

    @Override
    public String getTitle() {
        return "DIY";
    }

    @Override
    public boolean isOverlayEnabled() {

        // Returns true only when it has just switched selection mode 2 back to mode 1. In any
        // other mode it changes nothing and returns false.
        if (adapter.getMode() == 2) {
            adapter.setMode(1);
            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Logger.log(getSimpleTag(), "onCreateView");

        // On a later call, the cached rootView is detached from its old parent and returned as is.
        // The grid, adapter and listeners from the first inflate are kept.
        if (rootView != null) {
            if (rootView.getParent() != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_diy_sence_layout, container, false);

            refreshGrid = (PullToRefreshGridView) rootView.findViewById(R.id.pull_refresh_grid);
            refreshGrid.setTag("local");
            // Only pulling from the top triggers a refresh. PullDownListener then reloads without
            // the progress bar.
            refreshGrid.setMode(Mode.PULL_FROM_START);
            refreshGrid.setOnRefreshListener(new PullDownListener(this));

            gridView = refreshGrid.getRefreshableView();
            gridView.setLongClickable(true);
            gridView.setNumColumns(3);
            gridView.setOnItemLongClickListener(this);
            gridView.setSelector(getResources().getDrawable(R.drawable.transparent));
            // adapter comes from onCreate, which must run before this. Otherwise the grid gets a
            // null adapter.
            gridView.setAdapter(adapter);

            progressBar = (ProgressBarView) rootView.findViewById(R.id.pb_wait);
            gridView.setOnItemClickListener(new ThemeItemClickListener(this));
        }
        return rootView;
    }

    @Override
    public void onPageIndexChanged(int position) {
        // Selecting btn_confirm as the page leaves selection mode before the base class handles
        // the change.
        if (position == R.id.btn_confirm)
            adapter.setMode(1);

        super.onPageIndexChanged(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataCache = new AppDataManager(getContext());
        senceManager = ImageLoaderHelper.getInstance(activity);
        adapter = new SenceManagerAdapter(activity, senceManager);
        adapter.setItemClickListener(new SenceActionHandler(this));
        adapter.setModeListener(new SelectionModeHandler(this));
    }

    @Override
    public void loadData(boolean showProgress) {
        // A request that arrives while loading is true is dropped, not queued. LoadDataThread
        // clears the flag.
        if (!loading) {
            Logger.log(getSimpleTag(), "loadData");

            if (showProgress)
                showProgress(true);

            // Every load restarts paging at 1, and LoadDataThread advances page after each
            // non-empty page.
            page = 1;
            loading = true;
            new LoadDataThread(this).start();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Both theme listeners and the EventBus registration are undone in onDestroyView. A
        // failed register is only logged.
        ThemeManager.getInstance().addListener(handler);
        // gridView must already exist here, so onCreateView has to have run first.
        gridHandler = new AdapterUpdateHandler(gridView);
        ThemeManager.getInstance().addListener(gridHandler);
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onVisibilityChanged(boolean shown) {
        if (viewCreated) {
            // Acts only after the view exists. Hiding the page while in mode 2 drops back to mode
            // 1.
            if (!shown && adapter != null) {
                if (adapter.getMode() == 2)
                    adapter.setMode(1);
            } else if (getUserVisibleHint() && !dataLoaded && adapter.getCount() == 0) {
            }
        }
    }

    public void showProgress(boolean visible) {
        // Does nothing until onCreateView has found the progress bar.
        if (progressBar != null) {
            if (visible)
                progressBar.setVisibility(View.VISIBLE);
            else
                progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Message 90122 re-reads the applied id and the sence list from DiySenceUtil. Every
            // case returns false.
            case 90122:
                adapter.setAppliedSenceId(DiySenceUtil.getSavedSenceId(getContext()));
                adapter.setSenceList(DiySenceUtil.listSences(getContext()));
                return false;
            default:
                return false;
        }
    }

    public void onEventMainThread(SenceEvent event) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // id -2 is the "new DIY" entry, which never enters selection mode
        if (adapter.getCount() > 0 && id != -2)
            adapter.setMode(2);
        // Always returns true, so the long press counts as handled even for the new-DIY entry.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // gridHandler stays null if onActivityCreated never ran.
        if (gridHandler != null) {
            gridHandler.removeCallbacksAndMessages(null);
            ThemeManager.getInstance().removeListener(gridHandler);
        }
        // Clears pending posts on the shared handler, including tasks LoadDataThread has posted
        // but that have not run yet.
        handler.removeCallbacksAndMessages(null);
        ThemeManager.getInstance().removeListener(handler);
        EventBus.getDefault().unregister(this);
    }
}
