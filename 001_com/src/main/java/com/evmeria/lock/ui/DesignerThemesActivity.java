/*
 * Shows a grid of lock-screen themes for the subject named in the launching intent, filled by
 * background threads that report back through a Handler. onCreate reads the extras and builds a
 * ThemeGridAdapter over the shared themes list. It wraps that adapter in a StickyGridAdapter,
 * wires pull-to-refresh and a scroll listener for loading more, and then starts the subject and
 * theme loads. handleMessage receives message codes on the main thread and either replaces or
 * extends themes, refreshes the adapter, hides the spinner and ends the refresh animation.
 * onDestroy drops pending messages and unregisters the scroll tracker from ThemeManager.
 */
package com.evmeria.lock.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.lock.data.AdapterUpdateHandler;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.listener.ScrollLoadListener;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.model.Subject;
import com.evmeria.lock.ui.adapter.StickyGridAdapter;
import com.evmeria.lock.ui.adapter.ThemeGridAdapter;
import com.evmeria.lock.ui.refreshlist.Mode;
import com.evmeria.lock.ui.refreshlist.PullToRefreshSectionGridView;
import com.evmeria.lock.ui.view.DesignerLayout;
import com.evmeria.lock.ui.widget.ProgressBarView;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.ToastUtil;
import com.ralvavex.screen.lock.screenlock.R;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 锁屏设计师详情
 */

public class DesignerThemesActivity extends BaseActivity implements
		Callback, OnItemClickListener {

	/**
	 * Built in readIntentExtras only when the intent type is 1. Otherwise it stays null, and
	 * onCreate skips the designer header setup and showSubjectName shows nothing.
	 */
	Subject subject;// 主题设计师信息
	Context context = null;
	AppDataManager store;

	private StickyGridHeadersGridView gridView = null;
	private ProgressBarView progressBar = null;
	private TextView nameText;
	private ImageView shareButton;
	private View emptyView;
	private DesignerLayout designerLayout;
	private PullToRefreshSectionGridView refreshGrid;
	private ThemeGridAdapter themeAdapter = null;// 原始数据adapter
	private StickyGridAdapter gridAdapter;// 包装原始数据的adapter
	/**
	 * The same list instance is handed to themeAdapter in onCreate, so handleMessage edits it in
	 * place and then notifies the adapter; reassigning it would detach the adapter from the data.
	 */
	final ArrayList themes = new ArrayList();

	/**
	 * -1 means the extra was absent; readIntentExtras closes the activity in that case when type
	 * is 1.
	 */
	int connectId = -1;

	Handler handler = null;

	/**
	 * Set true when a list load starts; while it is true, every loadThemes call returns at once.
	 */
	boolean loading = false;
	private AdapterUpdateHandler scrollTracker = null;
	private ScrollLoadListener loadMoreListener = null;
	int page = 1;
	boolean hasMore = true;
	boolean refreshing = false;
	private ImageLoaderHelper themeManager;
	/**
	 * Bundle.getInt returns 0 when "avatar" or "bg" is missing, so these stay 0 without those
	 * extras.
	 */
	private int avatarRes = 0;
	private int backgroundRes = 0;

	/**
	 * 统计
	 */
	private void reportDesignerClick(ThemeInfo app) {
		// Records the same click with two argument layouts, both carrying the theme's package
		// name.
		Analytics.logEvent(context, "锁屏商店", "Club", "点击设计师锁屏",
				app.packageName);
		Analytics.logEvent(context, "锁屏商店", "点击设计师锁屏", app.packageName, null);
	}

	/**
	 * The spinner is shown only when the list is empty, whatever showLoading says; the flag itself
	 * is passed on to DesignerListThread. During a pull refresh a toast appears, but the load
	 * still starts.
	 */
	void loadThemes(boolean showLoading) {
		if (loading)
			return;
		if (this.themes == null || this.themes.size() == 0)
			showLoading(true);
		if (refreshing) {
			ToastUtil.getInstance(context).show(
					getLabel("lab_is_refreshing"));
		}
		// Set before the thread starts, so a scroll event arriving meanwhile cannot start a second
		// load.
		loading = true;
		new DesignerListThread(this, showLoading).start();
	}

	/**
	 * When hiding the spinner, the empty view is revealed only if nothing is loaded, so a failed
	 * first load leaves its tap-to-reload view on screen.
	 */
	private void showLoading(boolean b) {
		if (b) {
			progressBar.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			if (this.themes == null || this.themes.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			}
			progressBar.setVisibility(View.GONE);
		}
	}

	private void showSubjectName() {
		if (subject != null) {
			nameText.setText(subject.name);
		}
	}

	/**
	 * Must run after onCreate creates themeAdapter, because the StickyGridAdapter here wraps it.
	 * PULL_FROM_START limits refresh to pulling down from the top.
	 */
	private void initViews() {
		refreshGrid = (PullToRefreshSectionGridView) this
				.findViewById(R.id.pull_refresh_grid);
		refreshGrid.setTag("list");
		refreshGrid.setMode(Mode.PULL_FROM_START);
		refreshGrid.setOnRefreshListener(new DesignerRefreshListener(this));
		gridView = refreshGrid.getRefreshableView();
		gridView.setAreHeadersSticky(false);
		gridView.setLongClickable(true);
		gridView.setNumColumns(getResources().getInteger(
				R.integer.designer_detail_theme_grid_column_num));
		gridView.setOnItemLongClickListener(new DesignerLongClickListener(this));
		gridView.setSelector(getResources().getDrawable(R.drawable.transparent));
		progressBar = (ProgressBarView) this.findViewById(R.id.pb_wait);
		nameText = (TextView) findViewById(R.id.tv_name);
		emptyView = findViewById(R.id.rl_empty);
		// The empty view both marks an empty grid and, through its click listener, retries the
		// load.
		gridView.setEmptyView(emptyView);
		emptyView.setOnClickListener(new DesignerReloadClickListener(this));
		gridAdapter = new StickyGridAdapter(themeAdapter);
		gridAdapter.setAbsListView(gridView);
		gridView.setAdapter(gridAdapter);
		shareButton = (ImageView) findViewById(R.id.img_share);
		shareButton.setVisibility(View.GONE);
	}

	/**
	 * 77829 replaces the whole list and 77825 appends to it. 77827 is the code the scroll listener
	 * is set to use and requests another page. 77826 shows the network dialog and 77830 only stops
	 * the spinner. Every case except 77827 and 77828 also ends the pull-to-refresh animation. The
	 * method returns false in all cases.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 77826:// 加载数据错误
			showNetworkDialog();
			showLoading(false);
			if (refreshGrid != null) {
				refreshGrid.onRefreshComplete();
			}
			break;
		case 77827:// 加载更多数据
			// No page is requested once hasMore is false or while a pull refresh is running.
			if (hasMore && !refreshGrid.isRefreshing())
				loadThemes(false);
			break;
		case 77828:// 显示设计师名称
			showSubjectName();
			break;
		case 77825:// 更多设计师专题锁屏
			// msg.obj must be a Collection, or the cast throws.
			themes.addAll((Collection) msg.obj);
			refreshAdapter();
			showLoading(false);
			if (refreshGrid != null) {
				refreshGrid.onRefreshComplete();
			}
			break;
		case 77829:// 设计师专题锁屏列表
			themes.clear();
			themes.addAll((Collection) msg.obj);
			refreshAdapter();
			showLoading(false);
			if (refreshGrid != null) {
				refreshGrid.onRefreshComplete();
			}
			break;
		case 77830:// 数据加载完
			showLoading(false);
			if (refreshGrid != null) {
				refreshGrid.onRefreshComplete();
			}
			break;
		}
		return false;
	}

	/**
	 * With no items the adapter is detached so the grid shows its empty view. Once items arrive
	 * again the wrapper is reattached, and only then is the inner adapter notified.
	 */
	private void refreshAdapter() {
		if (themes.size() == 0) {
			gridView.setAdapter(null);
		} else {
			if (gridView.getAdapter() == null) {
				gridView.setAdapter(gridAdapter);
				themeAdapter.notifyDataSetChanged();
			} else {
				themeAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * A missing or non-positive "type" (getInt defaults to 0) closes the activity. Only type 1
	 * builds subject; for example, type 1 with connect_id 42 gives subject.id 42. Other positive
	 * types keep subject null but still read the images. finish() only schedules closing, so
	 * onCreate keeps running afterwards.
	 */
	private void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			int type = bundle.getInt("type");
			if (type <= 0) {
				finish();
			} else {
				if (type == 1) {
					connectId = bundle.getInt("connect_id", -1);
					if (connectId == -1) {
						finish();
						return;
					}
					subject = new Subject();
					subject.id = connectId;

					if (bundle.containsKey("subject_name")) {
						subject.name = bundle.getString("subject_name");
					}
					if (bundle.containsKey("url")) {
						subject.url = bundle.getString("url");
					}
				}
				avatarRes = bundle.getInt("avatar");
				backgroundRes = bundle.getInt("bg");
			}
		}

	}

	private void loadSubjectInfo() {
		new DesignerConfigThread(this).start();
	}

	/**
	 * 无网络对话框
	 */
	private void showNetworkDialog() {
		int netType = AppUtils.getNetworkType();
		context.getResources();
		// This branch offers the no-network dialog with a settings button. Otherwise a low-battery
		// network dialog is shown, unless LockPrefs reports that setting as already closed.
		if (netType == 8210) {
			DialogUtil.showConfirmDialog(this,
					getLabel("lab_no_net_find"),
					getLabel("cancel"),
					getLabel("lab_set_net"),
					new DesignerCacheCallback(this));
		} else {
			if (LockPrefs.isBatteryLowNetClosed())
				return;
			// 低电量状态，将断网
			DialogUtil.showConfirmDialog(this,
					getLabel("lab_battery_low_and_close_net"),
					getLabel("cancel"),
					getLabel("lab_close_battery_low_net_config"),
					new DesignerActionCallback(this));
		}
	}

	/**
	 * The order matters. The handler must exist before the scroll listener, the adapter before
	 * initViews, and gridView from initViews before the tracker and listener. Loads start last so
	 * their results find the views ready.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.designer_subject_themes_layout);
		this.designerLayout = new DesignerLayout(this);
		context = this;
		store = new AppDataManager(context);
		readIntentExtras();
		handler = new Handler(this);
		themeManager = ImageLoaderHelper.getInstance(context);
		themeAdapter = new ThemeGridAdapter(context, themes, themeManager,
				designerLayout);
		if (subject != null) {
			String label = getLabel("lab_feedback");
			designerLayout.getFeedbackButton().setText(label);
			designerLayout.getBackgroundImage().setImageResource(backgroundRes);
			designerLayout.getAvatarImage().setImageResource(avatarRes);
			designerLayout.getFeedbackButton().setOnClickListener(new DesignerShopClickListener(this));
		}
		initViews();
		scrollTracker = new AdapterUpdateHandler(gridView);
		// The ThemeManager singleton keeps this tracker until onDestroy removes it.
		ThemeManager.getInstance().addListener(scrollTracker);
		loadMoreListener = new ScrollLoadListener(handler, themeAdapter, "",
				true);
		// The code for a load-more request, which handleMessage treats as a request for the next
		// page.
		loadMoreListener.setLoadMessage(77827);
		gridView.setOnScrollListener(loadMoreListener);
		themeAdapter.setListView(gridView);
		themeAdapter.setScrollListener(loadMoreListener);
		loadSubjectInfo();
		loadThemes(true);
		if (useBackSelector) {
			ImageView backView = (ImageView) findViewById(R.id.img_back);
			backView.setImageResource(R.drawable.draw_back_selector);
		}
	}

	/**
	 * Clearing pending messages stops late worker results from touching destroyed views;
	 * removeListener pairs with the addListener in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		scrollTracker.removeCallbacksAndMessages(null);
		ThemeManager.getInstance().removeListener(scrollTracker);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id) {
		// index is the grid position; a null theme is ignored.
		ThemeInfo app = themeAdapter.getThemeAt(index);
		if (app != null) {
			Bundle extra = new Bundle();
			extra.putString("pkg_name", app.packageName);
			ThemeLauncher.launch(context, app, extra, -1,"themes");
			reportDesignerClick(app);
		}
	}

}
