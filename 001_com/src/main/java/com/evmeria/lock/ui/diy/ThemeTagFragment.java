/*
 * Shows a pull-to-refresh list of themes of one type, taken from the "theme_type" argument and
 * defaulting to "hot", with a scrolling banner as the list header. handleMessage treats 4097 as a
 * finished load and 4101 as a failed one. On a finished load it fills the list and swaps the
 * spinner for the list or the empty view. On a failed load it shows the empty view only when there
 * is no data, and asks the host for network dialogs. Banner subjects are read through
 * ThemeDataFacade and fetched again by a SubjectsNetworkTask thread; updateBanner drops the header
 * when none exist.
 */
package com.evmeria.lock.ui.diy;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evmeria.lock.data.AdapterUpdateHandler;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.data.ShortcutDataFacade;
import com.evmeria.lock.data.ThemeDataFacade;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.model.Subject;
import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.ui.adapter.TagAdapter;
import com.evmeria.lock.ui.refreshlist.Mode;
import com.evmeria.lock.ui.refreshlist.PullToRefreshListView;
import com.evmeria.lock.ui.view.BannerAdView;
import com.evmeria.lock.ui.widget.ProgressBarView;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.Logger;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 锁屏列表页
 */
public class ThemeTagFragment extends BaseFragment {
    /************************* 常量定义 ****************************/
    public static final String TAG = ThemeTagFragment.class.getSimpleName();
    /************************* 变量定义 ****************************/
    private TagAdapter themeAdapter = null;
    private PullToRefreshListView refreshList = null;
    private ListView listView = null;
    /**
     * A raw list shared with TagAdapter. Whether it is empty decides the spinner, the empty view
     * and when the adapter is attached.
     */
    final List themeList = new ArrayList();
    /**
     * loadThemes checks this so it does not start a second load thread.
     */
    boolean isLoading = false;
    ShortcutDataFacade subjectDb = null;
    /**
     * Used when the arguments lack "theme_type", and also set as the refresh list's tag.
     */
    String themeType = "hot";
    private ImageLoaderHelper themeManager = null;
    private AdapterUpdateHandler listScrollListener = null;
    private LinearLayout emptyView;
    private ProgressBarView loadingView;
    private BannerAdView bannerAdView;

    // 加载主题
    private void loadThemes() {
        Log.d(getSimpleTag(), "loadTheme()->isThemeLoading:" + isLoading);
        if (!isLoading) {
            // The spinner appears only when the list is empty, so a refresh with data already
            // loaded keeps the list on screen.
            if (themeList == null || themeList.size() == 0) {
                Log.d(getSimpleTag(), "loadTheme()->tag is empty,showPbWait");
                showLoading(true);
            }
            new ThemeLoadThread(this).start();
        }
    }

    /**
     * With no data, the empty view is registered with the list and shown. Otherwise the empty view
     * is hidden and the adapter is attached or notified.
     */
    private void updateThemeList() {
        if (themeList.size() == 0) {
            listView.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            if (listView.getAdapter() == null) {
                listView.setAdapter(themeAdapter);
            } else {
                themeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onInit() {
        // themeType changes only when the arguments contain the "theme_type" key.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("theme_type")) {
            themeType = bundle.getString("theme_type");
        }
    }

    @Override
    public String getTitle() {
        return "分类";
    }

    RelativeLayout rootLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached root, first detaching it from any old parent, since a view can have
        // only one parent.
        if (rootLayout != null) {
            if (rootLayout.getParent() != null)
                ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
            return rootLayout;
        }
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_themes_tag_layout, container, false);
        refreshList = (PullToRefreshListView) rootLayout.findViewById(R.id.pull_refresh_list);
        refreshList.setTag(themeType);
        refreshList.setMode(Mode.PULL_FROM_START);
        // The list stays hidden until the first 4097 message makes it visible.
        refreshList.setVisibility(View.GONE);
        listView = refreshList.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setLongClickable(true);
        listView.setOnItemLongClickListener(new ThemeTagLongClickListener(this));
        listView.setSelector(getResources().getDrawable(R.drawable.transparent));

        /***************** 添加广告 *******************/
        bannerAdView = new BannerAdView(container.getContext(), themeManager);
        // The banner was built with the themeManager set in onCreate, which runs before
        // onCreateView.
        bannerAdView.setLoadType(1);
        bannerAdView.setOnBannerClickedListener(new ThemeBannerClickListener(this));
        // The header is added before setAdapter below; older ListView versions require this order.
        listView.addHeaderView(bannerAdView);
        loadingView = (ProgressBarView) rootLayout.findViewById(R.id.pb_wait);
        refreshList.setOnRefreshListener(new ThemeTagRefreshListener(this));

        listView.setAdapter(themeAdapter);
        // Inflated without a parent, then given centred full-size layout params and added to the
        // root on top of the list.
        emptyView = (LinearLayout) inflater.inflate(R.layout.layout_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams rellp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rellp.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyView.setLayoutParams(rellp);
        emptyView.setVisibility(View.GONE);
        // Taps on the empty view go to RetryClickListener.
        emptyView.setOnClickListener(new RetryClickListener(this));
        rootLayout.addView(emptyView);
        // 加载广告
        loadSubjects(container.getContext());
        return rootLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subjectDb = new ShortcutDataFacade(activity);
        themeManager = ImageLoaderHelper.getInstance(activity);
        themeAdapter = new TagAdapter(activity, themeList, themeManager);
    }

    void loadSubjects(Context mContext) {
        ThemeDataFacade facade = new ThemeDataFacade(mContext);
        // The cached subjects of type 3 are only counted for the log. The network thread receives
        // the same facade.
        List<Subject> thirdItemList = facade.loadByType(3);
        Logger.info(getSimpleTag(), "loadSubjects()->fetch from cache:" + thirdItemList.size());
        new Thread(new SubjectsNetworkTask(this, facade)).start();
    }

    @Override
    public void loadData(boolean append) {
        // append is ignored; loadThemes decides on the spinner by itself.
        loadThemes();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Paired with removeListener in onDestroy.
        if (listScrollListener == null) {
            // Created and registered with ThemeManager only once per fragment, even if
            // onActivityCreated runs again.
            listScrollListener = new AdapterUpdateHandler(listView);
            ThemeManager.getInstance().addListener(listScrollListener);
        }
        refreshList.setFloatView(getMainView());
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (viewCreated) {
            if (visible && themeList != null && themeList.size() == 0) {
            }
        }
    }

    void reportBannerClick(Subject banner) {
        Analytics.trackEvent(getActivity(), "锁屏商店", "分类", "点击Banner", banner.title);
        Analytics.trackEventWithValue(getActivity(), "锁屏商店", "点击Banner", banner.title, null);
    }

    /**
     * There are no null checks here, so this must run after onCreateView. Showing the spinner
     * hides the empty view, so the two never appear together.
     */
    public void showLoading(boolean show) {
        if (show) {
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 513:
                updateMainPage(false, msg.arg1);
                break;
            case 514:
                updateMainPage(true, msg.arg1);
                break;
            /******************* 主题数据加载完成 ***********************/
            case 4097: {
                Log.d(getSimpleTag(), "MSG_DATA_LOAD_FINISH");
                // The list becomes visible after the first finished load; later loads only end the
                // refresh.
                updateThemeList();
                showLoading(false);
                if (refreshList != null) {
                    refreshList.setVisibility(View.VISIBLE);
                    refreshList.onRefreshComplete();
                }
            }
            break;
			/******************* 主题数据也无法加载 ***********************/
            case 4101:
                // A failure shows the empty view only when there is no data; otherwise the old
                // data stays on screen.
                if (themeList == null || themeList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (refreshList != null) {
                    refreshList.onRefreshComplete();
                }
                // The host activity must be a LockMainActivity, because notifyActivityNetwork
                // casts to it without checking.
                notifyActivityNetwork();
                showLoading(false);
                break;
            default:
                break;
        }
        return false;
    }

    void updateBanner(List<Subject> thirdItemList) {
        // A null or empty list removes the banner header. Otherwise the banner receives a new list
        // holding the same subjects.
        if (thirdItemList != null && !thirdItemList.isEmpty()) {
            List<Subject> subjList = new ArrayList<Subject>();
            for (int i = 0; i < thirdItemList.size(); i++) {
                Subject fItem = thirdItemList.get(i);
                subjList.add(fItem);
            }
            Logger.info(getSimpleTag(), "checkBannerAndButton()->bannerAdView.setSubjectList()->" + subjList.size());
            bannerAdView.setSubjectList(subjList);
        } else {
            listView.removeHeaderView(bannerAdView);
        }
    }

    private void notifyActivityNetwork() {
        ((LockMainActivity) activity).showNetworkDialogs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All steps share one try with an empty catch, so an earlier failure, such as a null
        // bannerAdView when no view was built, silently skips the steps after it.
        try {
            bannerAdView.stopAutoScroll();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (listScrollListener != null) {
                listScrollListener.removeCallbacksAndMessages(null);
                ThemeManager.getInstance().removeListener(listScrollListener);
            }
        } catch (Exception e) {
        }
    }
}
