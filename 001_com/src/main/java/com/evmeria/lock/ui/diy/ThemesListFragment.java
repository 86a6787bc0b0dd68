/*
 * Theme store list page: a pull-to-refresh, pinned-header list whose headers are a banner and a
 * row of subject buttons, with a progress bar and an empty view that reloads when tapped. Subjects
 * load on a separate thread through SubjectsLoadTask and return through handler to showSubjects.
 * Themes load through loadThemes on another thread; results, failures and next-page requests come
 * back as handler messages to handleMessage. loadType, read from the arguments, picks sorted or
 * unsorted subjects, the analytics label and which host activity shows network dialogs.
 */
package com.evmeria.lock.ui.diy;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evmeria.lock.data.AdapterUpdateHandler;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.data.ThemeDataFacade;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.listener.ScrollLoadListener;
import com.evmeria.lock.model.Subject;
import com.evmeria.lock.promotion.ui.activity.PromotionMainActivity;
import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.ui.adapter.ThemeStoreAdapter;
import com.evmeria.lock.ui.refreshlist.Mode;
import com.evmeria.lock.ui.refreshlist.PullToRefreshPinnedHeaderListView;
import com.evmeria.lock.ui.view.BannerAdView;
import com.evmeria.lock.ui.view.PinnedHeaderListView;
import com.evmeria.lock.ui.view.SubjectButtonView;
import com.evmeria.lock.ui.widget.ProgressBarView;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.ToastUtil;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.List;

public class ThemesListFragment extends BaseFragment {
	public static final String TAG = ThemesListFragment.class.getSimpleName();
	/**
	 * Kept across view recreation. onCreateView returns it again instead of inflating, so the
	 * headers, listeners and subject load are set up only once.
	 */
	RelativeLayout rootLayout;

	private ProgressBarView 					progressBar;
	private LinearLayout 						emptyView;

	private BannerAdView 						bannerView;
	private SubjectButtonView 					subjectButtonsView;

	/**
	 * Stays 1 unless arg_load_type sets it. A value of 2 selects unsorted subjects, the 推广页
	 * analytics label and PromotionMainActivity as the network-dialog host.
	 */
	int loadType = 1;

	private ThemeStoreAdapter adapter = null;
	private PullToRefreshPinnedHeaderListView refreshList = null;
	private PinnedHeaderListView listView = null;

	/**
	 * Both lists are handed to the adapter in onCreate, so they must be changed in place. Whether
	 * themes is empty decides if the progress bar and the empty view appear.
	 */
	final ArrayList topThemes = new ArrayList();
	final ArrayList themes = new ArrayList();

	/**
	 * Set by loadThemes before its thread starts. While it is true, further loadThemes calls
	 * return at once.
	 */
	boolean isLoading = false;

	AppDataManager dataManager = null;

	String themeType = "hot";

	private ImageLoaderHelper subjectStore = null;
	private AdapterUpdateHandler listHandler = null;

	private ScrollLoadListener scrollListener = null;

	/**
	 * loadData resets this to 1. loadThemes shows a different toast for page 1.
	 */
	int page = 1;

	/**
	 * Gates next-page requests in handleMessage and in the pull-end callback.
	 */
	boolean hasMore = true;

	/**
	 * Stays 1 when getArguments() is null or has no arg_load_type.
	 */
	private void readLoadType() {
		if (getArguments() != null) {
			this.loadType = getArguments().getInt("arg_load_type", 1);
		}
	}

	@Override
	protected void onInit() {
		Bundle bundle = getArguments();
		if ((bundle != null) && (bundle.containsKey("theme_type"))) {
			this.themeType = bundle.getString("theme_type");
		}
	}

	@Override
	public String getTitle() {
		return "精选";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A view can have only one parent, so the cached layout is removed from its old container
		// before it is returned.
		if (rootLayout != null) {
			ViewParent oldParent = rootLayout.getParent();
			if (oldParent != null)
				((ViewGroup) oldParent).removeView(rootLayout);
			return rootLayout;
		}
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_themes_list_layout,
				container, false);
		
		refreshList = (PullToRefreshPinnedHeaderListView) rootLayout.findViewById(R.id.pull_refresh_list);

		refreshList.setTag(themeType);
		refreshList.setMode(Mode.PULL_FROM_START);
		refreshList.setOnRefreshListener(new ThemesRefreshListener(this));
		refreshList.setVisibility(View.GONE);
		
		listView = refreshList.getRefreshableView();
		bannerView = new BannerAdView(getActivity(), subjectStore);
		bannerView.setLoadType(loadType);
		bannerView.setOnBannerClickedListener(new BannerClickListener(this));
		subjectButtonsView = new SubjectButtonView(getActivity(), subjectStore);
		
		// Headers go in before setAdapter below, because ListView before API 19 rejects headers
		// added after an adapter is set.
		listView.addHeaderView(bannerView);
		listView.addHeaderView(subjectButtonsView);
		
		listView.setCacheColorHint(0x00000000);
		listView.setDivider(null);
		listView.setLongClickable(true);
		listView.setOnItemLongClickListener(new ItemLongClickListener(this));
		listView.setSelector(getResources().getDrawable(R.drawable.transparent));
		
		progressBar = (ProgressBarView) rootLayout.findViewById(R.id.pb_wait);
		
		refreshList.setOnRefreshListener(new ThemesLoadMoreListener(this));
		listView.setAdapter(adapter);
		emptyView = (LinearLayout) inflater.inflate(
				R.layout.layout_empty, container, false);
		// Inflated against the container only for its parameters. It is then given full-size,
		// centred parameters and added to rootLayout directly.
		emptyView.setBackgroundColor(0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);// 居中显示
		emptyView.setLayoutParams(layoutParams);
		emptyView.setVisibility(View.GONE);
		emptyView.setOnClickListener(new EmptyViewClickListener(this));
		rootLayout.addView(emptyView);
		loadSubjects(getActivity());
		return rootLayout;
	}

	/**
	 * super.onCreate runs first, so activity is set and onInit has read theme_type before the adapter is
	 * built.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataManager = new AppDataManager(activity);
		subjectStore = ImageLoaderHelper.getInstance(activity);
		adapter = new ThemeStoreAdapter(activity, topThemes, themes,
				subjectStore);
		readLoadType();
		adapter.setLoadType(this.loadType);
	}

	/**
	 * Reads the cache on the calling thread, which must not return null because its size is
	 * logged. Then it starts a new thread for SubjectsLoadTask. Every call, such as each pull
	 * start, starts another thread.
	 */
	void loadSubjects(Context context) {
		ThemeDataFacade facade = new ThemeDataFacade(
				context);
		List cachedSubjects = this.loadType == 2 ? facade.loadAll()
				: facade.loadAllSorted();
		Logger.debug(getSimpleTag(),"loadSubjects()->fetch from cache:" + cachedSubjects.size());
		
		Thread thread = new Thread(new SubjectsLoadTask(this,
				facade));
		thread.start();
	}

	/**
	 * Runs on the handler's thread. Subjects of type 0 go to the banner and all others to the
	 * button row, so types 0, 2, 0 give two banners and one button. A null or empty list hides the
	 * banner and removes it as a list header, leaving the button row unchanged.
	 */
	void showSubjects(List subjectsList) {
		// 推广活动banner加载代码
		if ((subjectsList != null) && (!subjectsList.isEmpty())) {
			List bannerList = new ArrayList();
			List buttonList = new ArrayList();
			for (int i = 0; i < subjectsList.size(); i++) {
				Subject subject = (Subject) subjectsList.get(i);
				if (subject.type == 0)
					bannerList.add(subject);
				else {
					buttonList.add(subject);
				}
			}
			Logger.debug(getSimpleTag(),"checkBannerAndButton()->bannerAdView.setSubjectList()->" + bannerList.size());
			bannerView.setSubjectList(bannerList);
			subjectButtonsView.setSubjectsList(buttonList);
			bannerView.setVisibility(View.VISIBLE);
		} else {
			bannerView.setVisibility(View.GONE);
			listView.removeHeaderView(bannerView);
		}
	}

	@Override
	public void loadData(boolean initialLoad) {
		Logger.debug(getSimpleTag(), "loadData");
		page = 1;
		loadThemes(initialLoad, page);
	}

	/**
	 * The list, scroll listener and adapter wiring must be in place before super.onActivityCreated, which may
	 * start the deferred load.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Any earlier handler is unregistered from the ThemeManager singleton first, so recreating
		// the activity does not leave two handlers updating this list.
		if (listHandler != null) {
			ThemeManager.getInstance().removeListener(listHandler);
		}
		listHandler = new AdapterUpdateHandler(this.listView);
		ThemeManager.getInstance().addListener(this.listHandler);
		scrollListener = new ScrollLoadListener(handler, adapter, "", true);
		scrollListener.attach(listView, getMainView());
		refreshList.setFloatView(getMainView());
		scrollListener.setLoadMessage(4100);
		listView.setOnScrollListener(scrollListener);
		listView.setPinHeaders(false);
		adapter.setListView(listView);
		adapter.setScrollListener(scrollListener);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onVisibilityChanged(boolean b) {
		if (!viewCreated || !b || themes == null || themes.size() != 0)
			return;
	}
	
	/**
	 * true hides the empty view and shows the progress bar. false only hides the progress bar and
	 * leaves the empty view as it is.
	 */
	public void showLoading(boolean b) {
		if (b) {
			emptyView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		} else
			progressBar.setVisibility(View.GONE);
	}

	/**
	 * Always returns false, so the Handler's own handleMessage still runs after this callback.
	 */
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// 513 and 514 pass msg.arg1 as the delta to updateMainPage, with show false and true
		// respectively.
		case 513:
			updateMainPage(false, msg.arg1);
			break;
		case 514:
			updateMainPage(true, msg.arg1);
			break;
		case 4097:// 数据已加载
			updateListView();
			showLoading(false);
			if (refreshList != null) {
				refreshList.setVisibility(View.VISIBLE);
				refreshList.onRefreshComplete();
			}
			break;
		case 4100:// 加载下一页
			// Calls loadThemes with the current page value only when hasMore is set and no pull
			// refresh is running. page is not changed here.
			if (hasMore && !refreshList.isRefreshing()) {
				loadThemes(false, page);
			}
			break;
		case 4101:// 加载失败
			// The empty view appears only when no themes are loaded yet, so a failed later load
			// keeps earlier rows visible.
			if ((themes == null) || (themes.size() == 0)) {
				emptyView.setVisibility(View.VISIBLE);
			}
			if (refreshList != null)
				refreshList.onRefreshComplete();
			showNetworkDialogs();
			showLoading(false);
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			bannerView.stopAutoScroll();
			if (handler != null) {
				// Passing null removes every pending message and posted runnable, so queued
				// results such as a SubjectsUpdateTask are not delivered after destruction.
				handler.removeCallbacksAndMessages(null);
			}
			if (listHandler != null) {
				listHandler.removeCallbacksAndMessages(null);
				ThemeManager.getInstance().removeListener(listHandler);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Sends two analytics events per click, labelled by loadType. With loadType 2, the second
	 * event's action is 推广页->点击Banner; otherwise it is 精选->点击Banner.
	 */
	void reportBannerClick(Subject subject) {
		String themeTypeNmae;
		if (loadType == 2) {
			themeTypeNmae = "推广页";
		} else {
			themeTypeNmae = "精选";
		}

		Analytics.trackEvent(getActivity(), "锁屏商店", themeTypeNmae,"点击Banner", subject.title);
		Analytics.trackEvent(getActivity(), "锁屏商店", themeTypeNmae+ "->点击Banner", subject.title, (Long) null);
	}

	/**
	 * An empty themes list shows the empty view. Otherwise the adapter is attached when the first
	 * data arrives and only notified after that.
	 */
	private void updateListView() {
		if (themes.size() == 0) {
			listView.setEmptyView(emptyView);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);

			if (listView.getAdapter() == null) {
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 加载数据
	 * @param initialLoad  true:加载第一页时不显示“正在刷新”
	 */
	private void loadThemes(boolean initialLoad, int pageNumber) {
		if (isLoading)
			return;
		
		// With page 1 and initialLoad true, no toast is shown. With page 1 and initialLoad false,
		// the refreshing text is shown. Any later page shows the next-page text.
		if (page == 1) {
			if (!initialLoad)
				ToastUtil.getInstance(activity).show(getString("lab_is_refreshing"));
		} else
			ToastUtil.getInstance(activity).show(getString("lab_start_load_next_page"));
		
		// The progress bar appears only when there is nothing to show yet, so refreshing a filled
		// list keeps its rows on screen.
		if (themes == null || themes.size() == 0) {
			showLoading(true);
		}
		isLoading = true;
		ThemeLoadDataThread themeLoadDataThread = 
				new ThemeLoadDataThread(this,initialLoad);
		themeLoadDataThread.start();
	}

	/**
	 * The host must match loadType, PromotionMainActivity for 2 and LockMainActivity otherwise, or
	 * the cast throws ClassCastException.
	 */
	private void showNetworkDialogs() {
		if (loadType == 2) {
			((PromotionMainActivity) activity).checkNetworkState();
		} else {
			((LockMainActivity) activity).showNetworkDialogs();
		}
	}

}
