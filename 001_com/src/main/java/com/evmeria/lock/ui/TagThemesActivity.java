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
import com.evmeria.lock.ui.adapter.ThemePackageGridAdapter;
import com.evmeria.lock.ui.refreshlist.Mode;
import com.evmeria.lock.ui.refreshlist.PullToRefreshGridView;
import com.evmeria.lock.ui.widget.ProgressBarView;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.ToastUtil;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

/**
 * 标签下的主题列表（三列），extras: tag_id, tag_name。分页在后台线程读取，通过 77825 - 77827 消息回报。
 */
public class TagThemesActivity extends BaseActivity implements Callback {

	Context context = null;

	final ArrayList<String> themes = new ArrayList<String>();

	String tagName = "";

	int page = 1;

	boolean hasMore = true;

	boolean loading = false;

	boolean refreshing = false;

	Handler handler = null;

	AppDataManager themeCache;

	private GridView gridView = null;

	private ProgressBarView progressView = null;

	private View emptyView;

	private ThemePackageGridAdapter adapter = null;

	private AdapterUpdateHandler adapterObserver = null;

	private PullToRefreshGridView refreshGrid;

	/**
	 * 读取主题列表；forceRefresh 时先显示缓存
	 */
	void loadThemes(boolean forceRefresh) {
		if (!loading) {
			if (themes.size() == 0) {
				showLoading(true);
			}
			if (refreshing) {
				ToastUtil.getInstance(context).show(getStringByName("lab_is_refreshing"));
			}
			loading = true;
			new TagThemesLoadThread(this, forceRefresh).start();
		}
	}

	private void showLoading(boolean value) {
		if (value) {
			progressView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			if (themes.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			}
			progressView.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		refreshGrid = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
		refreshGrid.setTag("list");
		refreshGrid.setMode(Mode.PULL_FROM_START);
		refreshGrid.setOnRefreshListener(new TagThemesRefreshListener(this));
		gridView = refreshGrid.getRefreshableView();
		gridView.setLongClickable(true);
		gridView.setNumColumns(3);
		gridView.setOnItemLongClickListener(new TagThemesLongClickListener(this));
		gridView.setSelector(getResources().getDrawable(R.drawable.transparent));

		progressView = (ProgressBarView) findViewById(R.id.pb_wait);
		TextView titleView = (TextView) findViewById(R.id.tv_name);
		titleView.setText(tagName);

		emptyView = findViewById(R.id.rl_empty);
		gridView.setEmptyView(emptyView);
		emptyView.setOnClickListener(new TagThemesClickListener(this));

		gridView.setAdapter(adapter);
	}

	/**
	 * 空列表时先卸下 adapter，让表格显示空视图
	 */
	private void refreshAdapter() {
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
		if (AppUtils.getNetworkType() == 8210) {
			DialogUtil.showDialog(this, getStringByName("lab_no_net_find"), getStringByName("cancel"),
					getStringByName("lab_set_net"), new TagThemesActionListener(this));
		} else if (!LockPrefs.isLowBatteryNetEnabled()) {
			DialogUtil.showDialog(this, getStringByName("lab_battery_low_and_close_net"), getStringByName("cancel"),
					getStringByName("lab_close_battery_low_net_config"), new TagThemesCleanListener(this));
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 77825:
			refreshAdapter();
			showLoading(false);
			refreshGrid.onRefreshComplete();
			break;
		case 77826:
			checkNetwork();
			showLoading(false);
			refreshGrid.onRefreshComplete();
			break;
		case 77827:
			// 还有下一页且没有在下拉刷新时才读取下一页
			if (hasMore && !refreshGrid.isRefreshing()) {
				loadThemes(false);
			}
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
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("tag_name")) {
			tagName = bundle.getString("tag_name");
		}
		handler = new Handler(this);
		adapter = new ThemePackageGridAdapter(context, themes, ImageLoaderHelper.getInstance(context));
		initViews();

		adapterObserver = new AdapterUpdateHandler(gridView);
		ThemeManager.getInstance().addListener(adapterObserver);

		// 滚动到底部附近时发送 77827 读取下一页
		ScrollLoadListener scrollListener = new ScrollLoadListener(handler, adapter, "", true);
		scrollListener.setLoadMessage(77827);
		gridView.setOnScrollListener(scrollListener);
		adapter.setListView(gridView);
		adapter.setScrollListener(scrollListener);

		loadThemes(true);
		if (useBackSelector) {
			ImageView backView = (ImageView) findViewById(R.id.img_back);
			backView.setImageResource(R.drawable.draw_back_selector);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		adapterObserver.removeCallbacksAndMessages(null);
		ThemeManager.getInstance().removeListener(adapterObserver);
	}
}
