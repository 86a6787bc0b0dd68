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

import com.evmeria.lock.core.ThemeRepository;
import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.StringResources;

/**
 * 这里会初始化一些成员变量。你可以简单重载 {@link #onInit()} 。
 * 页面可见且数据未加载时，会调用 {@link #loadData2(boolean)} 加载数据。
 */
public abstract class BaseFragment extends Fragment implements Handler.Callback {
    protected String category;
    protected Activity activity;
    protected Handler handler = null;
    private StringResources stringLoader;

    protected long loadStartTime = -1;

    protected boolean autoLoad = true;
    /**
     * Becomes true in e(Bundle). Until then, becoming visible only sets pendingLoad.
     */
    protected boolean viewCreated = false;
    /**
     * True when the page became visible before its data loaded. It is cleared as soon as that load
     * starts.
     */
    protected boolean pendingLoad = false;
    protected boolean dataLoaded = false;

    protected void onInit()
    {
    }

    /**
     * Null unless the host activity is a LockMainActivity.
     */
    protected View getMainView()
    {
        if ((this.activity instanceof LockMainActivity)) {
            return ((LockMainActivity) this.activity).floatView;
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

    @Override
    public void startActivity(Intent intent) {
        (c()).startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.debug(getSimpleTag(),
                "onViewCreated()->hashCode:" + hashCode());
        super.onViewCreated(view, savedInstanceState);
    }

    public void setCategory(String paramString) {
        this.category = paramString;
    }

    public void a(boolean hidden) {
        Logger.debug(getSimpleTag(),
                "onHiddenChanged()->hidden:" + hidden + "");
        super.a(hidden);
    }

    protected void updateMainPage(boolean paramBoolean, int paramInt) {
        if ((this.activity instanceof LockMainActivity)) {
            ((LockMainActivity) this.activity).scrollTabStrip(paramBoolean, paramInt);
        }
    }

    /**
     * Created lazily in case d(Bundle) has not run yet; it uses the application context from
     * ThemeRepository.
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
     * If the view is ready, the load starts now; otherwise e(Bundle) starts it. loadData2(true)
     * runs once per pending request and never once dataLoaded is true.
     */
    public void c(boolean isVisibleToUser) {
        pendingLoad = (isVisibleToUser) && (!dataLoaded);
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("setUserVisibleHint()->hashCode:" + hashCode());
        logBuilder.append("[isVisibleToUser:" + isVisibleToUser + "]");

        if ((viewCreated) && (pendingLoad)) {
            logBuilder.append("->loadData");
            pendingLoad = false;
            loadData2(true);
        }
        Logger.debug(getSimpleTag(), logBuilder.toString());
    }

    /**
     * Sets activity and handler before onInit(), so subclasses can use them there.
     */
    public void d(Bundle savedInstanceState) {
        Logger.debug(getSimpleTag(), "onCreate()->hashCode:" + hashCode());
        super.d(savedInstanceState);
        stringLoader = StringResources.getInstance(c());
        // Messages sent to this handler reach handleMessage on the thread that runs this method.
        handler = new Handler(this);
        activity = c();
        this.onInit();
    }

    public void loadData2(boolean paramBoolean)
    {
    }

    public void e(Bundle savedInstanceState) {
        Logger.debug(getSimpleTag(), "onActivityCreated()->hashCode:" + hashCode());
        super.e(savedInstanceState);
        // Starts the deferred load if the page was made visible before this point.
        this.viewCreated = true;
        if (pendingLoad) {
            pendingLoad = false;
            Log.d(getSimpleTag(), "onActivityCreated()->loadData");
            loadData2(true);
        }
    }

    public abstract void onVisibilityChanged(
            boolean paramBoolean);

    public void k() {
        Logger.debug(getSimpleTag(), "onStart()->hashCode:" + hashCode());
        super.k();
    }

    public void l() {
        Logger.debug(getSimpleTag(), "onResume()->hashCode:" + hashCode());
        super.l();
    }

    public void m() {
        Logger.debug(getSimpleTag(), "onPause()->hashCode:" + hashCode());
        super.m();
    }

    public void n() {
        super.n();
        Logger.debug(getSimpleTag(), "onStop()->hashCode:" + hashCode());
    }

    public void o() {
        Logger.debug(getSimpleTag(), "onDestroyView()->hashCode:" + hashCode());
        super.o();
    }

    public void p() {
        Logger.debug(getSimpleTag(), "onDestroy()->hashCode:" + hashCode());
        super.p();
    }

    public void r() {
        Logger.debug(getSimpleTag(), "onDetach()->hashCode:" + hashCode());
        super.r();
    }
}
