/*
 * Base for pager fragments that load their data lazily: becoming visible requests a load, and the
 * load runs only once the activity has been created. setUserVisibleHint and onActivityCreated
 * share pendingLoad, viewCreated and dataLoaded. Whichever of them finds a pending request and a
 * ready view clears pendingLoad and calls loadData(true). onCreate sets activity, handler and the
 * string loader and then calls onInit, so subclasses can read their arguments there. The other
 * lifecycle overrides only log with the instance hash and call super.
 */
package com.evmeria.lock.ui.diy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.StringResources;

/**
 * 这里会初始化一些成员变量。你可以简单重载 {@link #onInit()} 。
 * 页面可见且数据未加载时，会调用 {@link #loadData(boolean)} 加载数据。
 */
public abstract class BaseFragment extends Fragment implements Handler.Callback {
    protected String category;
    /**
     * Taken from getActivity() in onCreate, so it is null before then. getMainView and
     * updateMainPage act only when it is a LockMainActivity.
     */
    protected Activity activity;
    /**
     * Built in onCreate with this fragment as its callback, so its messages reach the subclass's
     * handleMessage.
     */
    protected Handler handler = null;
    private StringResources stringLoader;

    protected long loadStartTime = -1;

    protected boolean autoLoad = true;
    /**
     * Becomes true in onActivityCreated(Bundle). Until then, becoming visible only sets
     * pendingLoad.
     */
    protected boolean viewCreated = false;
    protected boolean pendingLoad = false;
    /**
     * This class only reads it. Once it is true, becoming visible no longer creates a pending
     * load.
     */
    protected boolean dataLoaded = false;

    protected void onInit()
    {
    }

    /**
     * Returns the host's tabStrip, or null when the host is not a LockMainActivity, so callers
     * must accept null.
     */
    protected View getMainView()
    {
        if ((this.activity instanceof LockMainActivity)) {
            return ((LockMainActivity) this.activity).tabStrip;
        }
        return null;
    }

    public boolean isOverlayEnabled() {
        return false;
    }

    public abstract String getTitle();

    protected String getSimpleTag()
    {
        return getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Logger.debug(getSimpleTag(), "onCreateView()->hashCode:" + hashCode());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        Logger.debug(getSimpleTag(), "onAttach()->hashCode:" + hashCode());
        super.onAttach(activity);
    }

    /**
     * Starts through the host activity, so it must be called only while attached, since
     * getActivity() returns null otherwise.
     */
    @Override
    public void startActivity(Intent intent) {
        (getActivity()).startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.debug(getSimpleTag(),
                "onViewCreated()->hashCode:" + hashCode());
        super.onViewCreated(view, savedInstanceState);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The names LockMainActivity calls; each passes on to the page method of the same job.
     */
    public void setPageKey(String key) {
        setCategory(key);
    }

    public void setPageSelected(boolean selected) {
        onVisibilityChanged(selected);
    }

    public String getPageName() {
        return getTitle();
    }

    public boolean handleBack() {
        return isOverlayEnabled();
    }

    /**
     * The view id is passed on as a page index to onPageIndexChanged, which does nothing here.
     */
    public void onActionClick(int viewId) {
        onPageIndexChanged(viewId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.debug(getSimpleTag(),
                "onHiddenChanged()->hidden:" + hidden + "");
        super.onHiddenChanged(hidden);
    }

    /**
     * Passes the show flag and delta to the host's scrollTabStrip. Does nothing for other hosts or
     * before onCreate sets activity.
     */
    protected void updateMainPage(boolean show, int delta) {
        if ((this.activity instanceof LockMainActivity)) {
            ((LockMainActivity) this.activity).scrollTabStrip(show, delta);
        }
    }

    /**
     * Created lazily in case onCreate(Bundle) has not run yet; it uses the application context
     * from ThemeRepository.
     */
    public String getString(String key) {
        if (this.stringLoader == null) {
            this.stringLoader = StringResources.getInstance(ThemeRepository.appContext);
        }
        return this.stringLoader.getString(key);
    }

    public void onPageIndexChanged(int pageIndex)
    {
    }

    /**
     * If the view is ready, the load starts now; otherwise onActivityCreated(Bundle) starts it.
     * loadData(true) runs once per pending request and never once dataLoaded is true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Overwritten on every call, so hiding the page before its view is ready cancels the
        // request. Visible true sets it, visible false clears it, and onActivityCreated then loads
        // nothing.
        pendingLoad = (isVisibleToUser) && (!dataLoaded);
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("setUserVisibleHint()->hashCode:" + hashCode());
        logBuilder.append("[isVisibleToUser:" + isVisibleToUser + "]");

        if ((viewCreated) && (pendingLoad)) {
            logBuilder.append("->loadData");
            // Cleared before loadData so one request starts one load, even if that load leaves
            // dataLoaded false.
            pendingLoad = false;
            loadData(true);
        }
        Logger.debug(getSimpleTag(), logBuilder.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug(getSimpleTag(), "onCreate()->hashCode:" + hashCode());
        super.onCreate(savedInstanceState);
        // Uses the host activity. getString falls back to the application context only if this has
        // not run yet.
        stringLoader = StringResources.getInstance(getActivity());
        handler = new Handler(this);
        activity = getActivity();
        // Called last, after activity and handler are set, so overrides can use them.
        this.onInit();
    }

    /**
     * Does nothing here. initialLoad is true on the visibility path and false from the retry,
     * empty-view and pull listeners.
     */
    public void loadData(boolean initialLoad)
    {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.debug(getSimpleTag(), "onActivityCreated()->hashCode:" + hashCode());
        super.onActivityCreated(savedInstanceState);
        // Set before the check so that any later visibility change loads at once instead of
        // waiting.
        this.viewCreated = true;
        if (pendingLoad) {
            pendingLoad = false;
            Log.d(getSimpleTag(), "onActivityCreated()->loadData");
            loadData(true);
        }
    }

    public abstract void onVisibilityChanged(
            boolean visible);

    @Override
    public void onStart() {
        Logger.debug(getSimpleTag(), "onStart()->hashCode:" + hashCode());
        super.onStart();
    }

    @Override
    public void onResume() {
        Logger.debug(getSimpleTag(), "onResume()->hashCode:" + hashCode());
        super.onResume();
    }

    @Override
    public void onPause() {
        Logger.debug(getSimpleTag(), "onPause()->hashCode:" + hashCode());
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug(getSimpleTag(), "onStop()->hashCode:" + hashCode());
    }

    @Override
    public void onDestroyView() {
        Logger.debug(getSimpleTag(), "onDestroyView()->hashCode:" + hashCode());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger.debug(getSimpleTag(), "onDestroy()->hashCode:" + hashCode());
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Logger.debug(getSimpleTag(), "onDetach()->hashCode:" + hashCode());
        super.onDetach();
    }
}
