/*
 * Lists the themes of one subject in a three-column pull-to-refresh grid. onCreate reads the
 * intent, hands the shared themes list to ThemePackageGridAdapter and starts ThemesConfigThread
 * and ThemesListThread. handleMessage runs on the UI thread through handler and either refreshes
 * the grid, checks the network, loads another page or updates the title. ScrollLoadListener posts
 * 77827 to request the next page, and ThemeManager changes reach the grid through adapterObserver,
 * which onDestroy unregisters.
 */
package com.evmeria.lock.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.lock.data.AdapterUpdateHandler;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.listener.ScrollLoadListener;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.model.Subject;
import com.evmeria.lock.ui.adapter.ThemePackageGridAdapter;
import com.evmeria.lock.ui.refreshlist.Mode;
import com.evmeria.lock.ui.refreshlist.PullToRefreshGridView;
import com.evmeria.lock.ui.widget.ProgressBarView;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.ToastUtil;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

public class ThemesActivity extends BaseActivity implements Callback {

	Context context = null;

	private ImageLoaderHelper downloader;

	private GridView gridView = null;

	private ProgressBarView progressView = null;

	private ThemePackageGridAdapter adapter = null;

	/**
	 * This same list instance is given to the adapter; refreshAdapter and showLoading judge
	 * emptiness from it.
	 */
	final ArrayList themes = new ArrayList();

	/**
	 * -1 means unset; a type-1 intent without connect_id finishes the activity.
	 */
	int connectId = -1;

	Handler handler = null;

	boolean loading = false;

	private AdapterUpdateHandler adapterObserver = null;

	private ScrollLoadListener scrollListener = null;

	int page = 1;

	boolean hasMore = true;

	boolean refreshing = false;

	boolean isPromotion = false;

	private View emptyView;

	Subject subject;

	AppDataManager themeCache;

	private TextView titleView;

	private PullToRefreshGridView refreshGrid;

	/**
	 * 报告Banner点击事件
	 * @param banner
	 */
	void reportBannerClick(ThemeInfo banner) {
		// Promotion pages and subject pages report under different action and label names, with
		// the banner's package as the value.
		String action = isPromotion ? "推广页->点击Banner" : "点击Banner";
		String label = isPromotion ? "点击推广应用" : "点击专题锁屏";
		Analytics.sendGaEvent(context, "锁屏商店", action, label, banner.packageName);
		Analytics.sendEvent(context, action, label, banner.packageName, null);
	}

	/**
	 * 读取主题列表
	 * @param isRefresh
	 */
	void loadThemes(boolean isRefresh) {
		if (!loading) {
			// The spinner appears only while the list is empty, so later pages load behind the
			// visible grid.
			if (themes == null || themes.size() == 0) {
				showLoading(true);
			}
			if (refreshing) {
				ToastUtil.getInstance(context).show(getStringByName("lab_is_refreshing"));
			}
			// loading is set before the thread starts, so repeated calls, such as more scroll
			// messages, do nothing until it is cleared.
			loading = true;
			new ThemesListThread(this, isRefresh).start();
		}
	}

	private void showLoading(boolean value) {
		if (value) {
			progressView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			// The empty view appears only when loading finished with no items.
			if (themes == null || themes.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			}
			progressView.setVisibility(View.GONE);
		}
	}
	
	private void updateTitle() {
		if(subject != null) {
			this.titleView.setText(subject.title);
		}
	}
	private void initViews() {
		refreshGrid = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
		refreshGrid.setTag("list");

		refreshGrid.setMode(Mode.PULL_FROM_START);
		refreshGrid.setOnRefreshListener(new ThemesRefreshListener(this));
		gridView = refreshGrid.getRefreshableView();
		gridView.setLongClickable(true);
		gridView.setNumColumns(3);
		gridView.setOnItemLongClickListener(new ThemesLongClickListener(this));
		gridView.setSelector(getResources().getDrawable(R.drawable.transparent));
		
		progressView = (ProgressBarView) findViewById(R.id.pb_wait);
		titleView = (TextView) findViewById(R.id.tv_name);

		emptyView = findViewById(R.id.rl_empty);
		gridView.setEmptyView(emptyView);
		emptyView.setOnClickListener(new ThemesClickListener(this));

		gridView.setAdapter(this.adapter);
		
	}

	/**
	 * 读取启动参数
	 */
	private void readIntent() {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null)
			return;

		isPromotion = bundle.getBoolean("is_promotion", isPromotion);
		// Load the connect parameter from intent.
		int type = bundle.getInt("type");
		// Types 0 or below finish, and type 1 needs connect_id. finish() does not end onCreate,
		// which still builds the page. Types above 1 leave subject null, so updateTitle keeps the
		// layout's own title.
		if (type <= 0) {
			finish();
			return;
		}
		if(type == 1) {
			connectId = bundle.getInt("connect_id", -1);
			if (connectId == -1) {
				finish();
			} else {
				subject = new Subject();
				if(bundle.containsKey("subject_name")) {
					subject.title = bundle.getString("subject_name");
				}
			}
		}
	}

	private void loadSubjectData() {
		new ThemesConfigThread(this).start();
	}
	
	/**
	 * 刷新主题列表
	 */
	private void refreshAdapter() {
		// With no items the adapter is detached, and it is attached again on the first non-empty
		// result.
		if (themes.size() == 0) {
			gridView.setAdapter(null);
		} else if (gridView.getAdapter() == null) {
			gridView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	private void checkNetwork() {
		int connectedType = AppUtils.getNetworkType();
		context.getResources();
		
		// When getNetworkType returns 8210, the no-network dialog is shown. Otherwise the
		// low-battery dialog is shown if low-battery networking is off.
		if (connectedType == 8210) {
			DialogUtil.showDialog(this, getStringByName("lab_no_net_find"), getStringByName("cancel"), getStringByName("lab_set_net"), new ThemesCacheCallback(this));
		} else if (!LockPrefs.isLowBatteryNetEnabled()){
			DialogUtil.showDialog(this, getStringByName("lab_battery_low_and_close_net"), getStringByName("cancel"), getStringByName("lab_close_battery_low_net_config"), 
					new ThemesActionCallback(this));
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 77825:
			refreshAdapter();
			showLoading(false);
			if(refreshGrid != null) {
				refreshGrid.onRefreshComplete();
			}
			break;
		case 77826:
			checkNetwork();
			showLoading(false);
			if(refreshGrid != null) {
				refreshGrid.onRefreshComplete();
			}
			break;
		case 77827:
			// The next page loads only while more pages exist and no pull-to-refresh is running,
			// so the two loads do not overlap.
			if (hasMore && !refreshGrid.isRefreshing()) {
				loadThemes(false);
			}
			break;
		case 77828:
			updateTitle();
			break;
		}

		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subject_themes_layout);
		this.context = this;
		this.themeCache = new AppDataManager(this.context);
		readIntent();
		handler = new Handler(this);
		downloader = ImageLoaderHelper.getInstance(context);
		// readIntent must come first, because setInstalledMode uses isPromotion from the intent.
		adapter = new ThemePackageGridAdapter(context, themes, downloader);
		adapter.setInstalledMode(isPromotion);
		adapter.setOnThemeClickListener(new ThemesItemListener(this));
		initViews();

		// Add observer
		adapterObserver = new AdapterUpdateHandler(gridView);
		ThemeManager.getInstance().addListener(adapterObserver);

		scrollListener = new ScrollLoadListener(handler, adapter, "", true);
		scrollListener.setLoadMessage(77827);
		gridView.setOnScrollListener(scrollListener);
		adapter.setListView(gridView);
		adapter.setScrollListener(scrollListener);

		loadSubjectData();

		loadThemes(true);
		if(useBackSelector) {
			ImageView backView = (ImageView)findViewById(R.id.img_back);
			backView.setImageResource(R.drawable.draw_back_selector);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		// Pending messages on both handlers are dropped before the observer leaves ThemeManager.
		adapterObserver.removeCallbacksAndMessages(null);
		ThemeManager.getInstance().removeListener(adapterObserver);
	}

}
