/*
 * Shows one theme's detail page and drives its download, install, apply, share, delete and DIY
 * actions from a single button row. onCreate loads the labels, reads the intent extras, builds the
 * views and then starts ThemeDetailLoadThread. bindTheme fills the views once a theme is present.
 * ThemeManager status changes arrive as Messages on uiHandler, and handleMessage swaps or patches
 * the shared theme field before redrawing through refreshStatusView. The same status numbers, with
 * hasUpdate and updateState able to replace status, decide both the button's look in
 * refreshStatusView and the action taken in onDownloadClick, so the two switches must stay in
 * step.
 */
package com.evmeria.lock.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ConfigManager;
import com.evmeria.lock.data.DiyLauncher;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.dialog.ConfirmDialog;
import com.evmeria.lock.ui.widget.HjScrollLayoutH;
import com.evmeria.lock.ui.widget.ProgressBarView;
import com.evmeria.lock.ui.widget.ThemeProduceView;
import com.evmeria.lock.ui.widget.ThemeRecommendView;
import com.evmeria.lock.util.AppLauncher;
import com.evmeria.lock.util.AppUtil;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.ToastUtil;
import com.ralvavex.common.download.ResumableDownloadManager;
import com.ralvavex.common.download.DownloadProgress;
import com.ralvavex.main.data.ThemeStatusEvent;
import com.ralvavex.screen.lock.screenlock.R;

import java.text.DecimalFormat;

public class ThemeDetailActivity extends BaseActivity implements Callback, OnClickListener {

	String pkgName;

	int themeId;

	/**
	 * When true, the download button is greyed, disabled and shows disableLabel, whatever the
	 * theme's status.
	 */
	boolean disableDownload;

	Context context = null;

	/**
	 * The theme shown. bindTheme and loadThemeInfo check it for null, but refreshStatusView,
	 * onDownloadClick and the other helpers dereference it directly, so they rely on a load having
	 * set it.
	 */
	ThemeInfo theme;

	/**
	 * Registered with ThemeManager in onCreate and removed in onDestroy; its messages are
	 * delivered to handleMessage.
	 */
	private Handler uiHandler;

	/**
	 * The #.#% pattern multiplies by 100 and keeps at most one decimal, so 0.25 prints as 25% and
	 * 0.3333 as 33.3%.
	 */
	private DecimalFormat percentFormat;

	private HjScrollLayoutH contentLayout;

	private ThemeProduceView produceView = null;

	private ProgressBarView waitProgress;

	/**
	 * loadThemeInfo only reads this flag and starts a new load only while it is false.
	 */
	boolean loading = false;

	boolean fromOutside;

	private boolean showRecommend = true;

	private ThemeRecommendView recommendView;

	private ImageLoaderHelper downloader = null;

	private ThemeManager taskManager = null;

	private String pauseLabel = null;

	private String startLabel = null;

	private String errorLabel = null;

	private String finishLabel = null;

	private String installLabel = null;

	private String applyLabel = null;

	private String downloadLabel = null;

	private String waitLabel = null;

	private String updateLabel = null;

	private String continueLabel = null;

	private String retryLabel = null;

	private String appliedLabel = null;

	private String disableLabel = null;

	private String openLabel = null;

	/**
	 * Becomes true whenever the from_local key is present, even if its value is false. It then
	 * stops an available update from overriding an installed status (see refreshStatusView).
	 */
	private boolean fromLocal = false;

	Handler messageHandler = new ThemeDetailHandler(this);

	/**
	 * 解析启动参数
	 * @param bundle
	 */
	private void readArguments(Bundle bundle) {
		// With no extras, every field keeps its current value and theme is not looked up.
		if (bundle == null) {
			return;
		}

		if (bundle.containsKey("pkg_name")) {
			pkgName = bundle.getString("pkg_name");
			theme = ThemeRepository.getTheme(pkgName);
		}

		// theme_id is only a fallback lookup: if pkg_name already found a theme, the id is stored
		// but not used to load anything.
		if (bundle.containsKey("theme_id")) {
			themeId = bundle.getInt("theme_id");
			if (theme == null) {
				theme = ThemeRepository.getById(themeId);
			}
		}

		if (bundle.containsKey("disable_download")) {
			this.disableDownload = bundle.getBoolean("disable_download");
		}

		if (bundle.containsKey("from_outside")) {
			this.fromOutside = bundle.getBoolean("from_outside");
			// The GA tracker is created only when from_outside is present and false; an absent key
			// creates nothing.
			if (!fromOutside) {
				// 启动GA跟踪
				GoogleAnalytics.getInstance(this).getTracker(getResources().getString(R.string.ga_trackingId));
			}
		}

		if (bundle.containsKey("from_local")) {
			fromLocal = true;
		}

		if (bundle.containsKey("show_recommend_apps")) {
			this.showRecommend = bundle.getBoolean("show_recommend_apps");
		}
	}

	private View menuArrowView;

	/**
	 * 设置下载按钮背景：已应用或禁止下载时为灰色，否则为绿色
	 * 
	 * @param isActive
	 */
	private void updateDownloadButton(boolean isActive) {
		if (isActive || this.disableDownload) {
			centerLayout.setBackgroundResource(R.drawable.btn_download_center_gray);
		} else {
			centerLayout.setBackgroundResource(R.drawable.btn_download_center_green);
		}
	}

	private void showToast(String msg) {
		ToastUtil.getInstance(context).show(msg);
	}

	/**
	 * 刷新ui(不包括加载状态)
	 * @param showToast
	 */
	private void refreshStatusView(boolean showToast) {
		int status = this.theme.status;
		// An available update replaces status with updateState unless all of these hold: the page
		// came from local, the theme is not applied (25) and updateState is 16. Example: fromLocal
		// true, status 24 and updateState 16 keep 24, so the apply label shows; with updateState
		// 17 the status becomes 17 and the pause icon shows.
		if (this.theme.hasUpdate
				&& (!fromLocal || status == 25 || this.theme.updateState != 16)) {
			status = this.theme.updateState;
		}
		if (status == 25) {
			updateDownloadButton(true);
		} else {
			updateDownloadButton(false);
		}

		// In the disabled branch the view is also made unclickable, so onDownloadClick cannot run.
		if (!this.disableDownload) {
			this.downloadView.setEnabled(true);
			switch (status) {
			// 项目状态（非下载任务中的项目）
			case 16:
				if(this.theme.hasUpdate) {
					downloadStatusView.setImageResource(R.drawable.img_update);
					progressText.setText(updateLabel);
				} else {
					downloadStatusView.setImageResource(R.drawable.img_download);
					progressText.setText(downloadLabel);
				}
				break;

			// 下载中
			case 17:
				// Only the icon is set here; progressText keeps the percentage written by
				// updateProgressText or by the 90114 message.
				downloadStatusView.setImageResource(R.drawable.img_pause);
				break;

			// 等待、暂停
			case 19:
			case 20:
				downloadStatusView.setImageResource(R.drawable.img_download);
				if (showToast) {
					showToast(pauseLabel);
				}
				progressText.setText(continueLabel);
				break;

			// 下载失败
			case 21:
				downloadStatusView.setImageResource(R.drawable.img_download);
				progressText.setText(retryLabel);
				if (showToast) {
					showToast(errorLabel);
				}
				break;

			// 开始下载
			case 22:
				downloadStatusView.setImageResource(R.drawable.img_pause);
				if (showToast) {
					showToast(startLabel);
				}
				progressText.setText(waitLabel);
				break;

			// 待安装
			case 23:
				if(this.theme.hasUpdate) {
					downloadStatusView.setImageResource(R.drawable.img_update);
					progressText.setText(updateLabel);
				} else {
					downloadStatusView.setImageResource(R.drawable.img_install);
					progressText.setText(installLabel);
				}
				if (showToast) {
					showToast(finishLabel);
				}
				break;
			// 已安装并应用
			case 24:
				downloadStatusView.setImageResource(R.drawable.img_apply);
				if(theme.isApp) {
					progressText.setText(openLabel);
				} else {
					progressText.setText(applyLabel);
				}
				break;
			// 已安装并且被应用
			case 25:
				// Applied themes show no icon, only the applied label.
				downloadStatusView.setImageDrawable(null);
				progressText.setText(appliedLabel);
				break;
			default:
				break;
			}
		} else {
			downloadStatusView.setImageDrawable(null);
			progressText.setText(disableLabel);
			this.downloadView.setEnabled(false);
		}
	}

	final void showProgress(boolean isShow) {
		if (isShow) {
			waitProgress.setVisibility(View.VISIBLE);
		} else {
			waitProgress.setVisibility(View.GONE);
		}
	}

	/**
	 * Resolved once in onCreate before any view update; refreshStatusView only reads these fields.
	 */
	private void loadLabels() {
		pauseLabel = getStringByName("lab_download_pause");
		errorLabel = getStringByName("lab_download_error");
		startLabel = getStringByName("lab_download_start");
		installLabel = getStringByName("lab_install");
		downloadLabel = getStringByName("lab_download");
		waitLabel = getStringByName("lab_download_wait");
		continueLabel = getStringByName("lab_continue");
		retryLabel = getStringByName("lab_retry");
		updateLabel = getStringByName("lab_update");
		applyLabel = getStringByName("lab_apply");
		appliedLabel = getStringByName("lab_applied");
		finishLabel = getStringByName("lab_download_finish");
		openLabel = getStringByName("lab_open");
		disableLabel = getStringByName("lab_disable_download");
	}

	/**
	 * 初始加载Theme时绑定页面
	 */
	final void bindTheme() {
		if (theme == null) {
			return;
		}

		nameView.setText(theme.name);

		produceView.setData(theme);
		if (recommendView != null) {
			recommendView.setData(theme);
		}

		updateDiyVisibility();
		// refreshStatusView must run before updateProgressText, so that a downloading theme's
		// percentage overwrites the wait label set for status 22.
		refreshStatusView(false);
		updateProgressText();
		updateDeleteButton();
	}

	/**
	 * 更新底部删除按钮的显示状态
	 */
	private void updateDeleteButton() {
		// 已安装或已应用的主题可以删除，本应用自身不能删除
		if ((theme.status == 24 || theme.status == 25)
				&& !theme.packageName.equals(getPackageName())) {
			findViewById(R.id.img_delete).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.img_delete).setVisibility(View.GONE);
		}
	}

	/**
	 * 加载主题信息
	 */
	private void loadThemeInfo() {
		// The progress bar is shown only when no theme is known yet; a cached theme stays visible
		// while it reloads.
		if (!loading) {
			if (this.theme == null) {
				showProgress(true);
			}
			new ThemeDetailLoadThread(this).start();
		}
	}

	private ImageView downloadStatusView;

	private ImageView flagView;

	private TextView progressText;

	private TextView nameView;

	private TextView diyButton;

	private View pageActionView;

	private View downloadView;

	private LinearLayout centerLayout;

	private void initViews() {
		contentLayout = (HjScrollLayoutH) findViewById(R.id.rl_content);

		waitProgress = (ProgressBarView) findViewById(R.id.pb_wait);

		centerLayout = (LinearLayout) findViewById(R.id.rl_center);
		nameView = (TextView) findViewById(R.id.tv_name);
		pageActionView = findViewById(R.id.page_action);
		menuArrowView = findViewById(R.id.item_menu_arrow);

		// Both pages share one image loader. The recommend page is built only when showRecommend
		// allows it, which is why readArguments must run before initViews.
		produceView = new ThemeProduceView(context, downloader);
		contentLayout.addView(produceView);
		if (showRecommend) {
			recommendView = new ThemeRecommendView(context, downloader);
			recommendView.init();
			contentLayout.addView(recommendView);
		}

		flagView = (ImageView) findViewById(R.id.img_flag);
		progressText = (TextView) findViewById(R.id.tv_progress);
		downloadStatusView = (ImageView) findViewById(R.id.img_download_status);

		diyButton = (TextView) findViewById(R.id.theme_detail_bottom_btn_diy);
		diyButton.setOnClickListener(this);

		downloadView = findViewById(R.id.rl_download);
		downloadView.setOnClickListener(this);
		findViewById(R.id.img_share).setVisibility(View.VISIBLE);
		findViewById(R.id.img_share).setOnClickListener(this);
		findViewById(R.id.img_delete).setOnClickListener(this);
	}

	private void startDownload() {
		// One call serves start, resume and retry, because onDownloadClick routes statuses 16 to
		// 22 here.
		taskManager.resumeDownload(context, theme.packageName, true);
	}

	private void shareTheme() {
		String subject = getStringByName("lab_share_subject");
		String content = "";
		// The description is HTML, so it is turned into plain text. The body sent is that content,
		// three spaces, and then the first non-empty of marketUrl and downloadUrl, or a market
		// link built for this app's own package.
		if (theme.desc != null && !"".equals(theme.desc)) {
			content = Html.fromHtml(theme.desc).toString();
		} else {
			content = getStringByName("lab_share_content");
		}
		String title = theme.name;
		String marketUrl = "";
		if (theme.marketUrl != null && !"".equals(theme.marketUrl)) {
			marketUrl = theme.marketUrl;
		} else if (theme.downloadUrl != null && !"".equals(theme.downloadUrl)) {
			marketUrl = theme.downloadUrl;
		} else {
			marketUrl = AppUtils.buildMarketUrl(getPackageName());
		}

		AppUtil.share(context, subject, content + "   " + marketUrl, null, title);
	}

	private void onDownloadClick() {
		int status = this.theme.status;
		if (this.theme.hasUpdate
				&& (!fromLocal || status == 25 || this.theme.updateState != 16)) {
			status = this.theme.updateState;
		}
		// This mirrors refreshStatusView's override: 16 to 22 (18 excluded) download, 23 installs,
		// 24 applies, and 25 or anything else does nothing. Example: an applied theme with
		// hasUpdate and updateState 16 maps to 16, so a tap downloads the update.
		switch (status) {
		case 16:
		case 17:
		case 19:
		case 20:
		case 21:
		case 22:
			startDownload();
			Analytics.sendGaEvent(context, "锁屏商店", "锁屏详情页", "下载主题", theme.packageName);
			Analytics.sendEvent(context, "锁屏商店", "下载主题", theme.packageName, null);
			break;
		case 23:
			taskManager.installApk(theme);
			break;
		case 24:
			applyTheme();
			break;
		}
	}

	private void applyTheme() {
		// App-type themes are launched rather than applied, and they skip the version check.
		if(this.theme.isApp) {
			AppLauncher.launchApp(context, theme.packageName);
		} else {
			// 首次应用主题时记录并发送事件
			if(LockPrefs.isThemeApplied()==false){
				LockPrefs.setThemeApplied(true);
				EventBus.getDefault().post(new ThemeStatusEvent());
			}
			// When the stored minimum is negative, min_version from ConfigManager is parsed into
			// it, and a parse failure puts -1 back. Example: a minimum of 120 with main version
			// 118 shows the dialog; with 121 the theme is applied.
			if (theme.minMainPkgVerCode < 0) {
				try {
					String minVersionCode = ConfigManager.getConfig("min_version");
					if(!AppUtils.isEmpty(minVersionCode)) {
						theme.minMainPkgVerCode = Integer.parseInt(minVersionCode);
					}
				} catch (Exception e) {
					theme.minMainPkgVerCode = -1;
					e.printStackTrace();
				}
			}
			if (theme.minMainPkgVerCode > ThemeRepository.getMainVersionCode()) {
				showMinVersionDialog();
			} else {
				// The success toast and icon broadcast follow only on this branch, never after the
				// version dialog.
				taskManager.applyTheme(theme);
				showToast(getStringByName("lab_settting_success"));
				AppUtils.sendIconBroadcast(theme.packageName);
			}
		}
	}

	private void showMinVersionDialog() {
		// Without a network, a dialog offering network settings is shown instead of the
		// minimum-version confirm.
		if (!AppUtil.isNetworkAvailable(context)) {
			DialogUtil.showDialog(this, getStringByName("lab_no_net_find"), getStringByName("cancel"), getStringByName("lab_set_net"),
					new ThemeDetailActionListener(this));
		} else {
			final ConfirmDialog dialog = new ConfirmDialog(context, getStringByName("lab_theme_need_min_main_ver_code"));
			dialog.setListener(new ThemeDetailApplyListener(this));
			dialog.show();
		}
	}

	/**
	 * 更新进度
	 */
	private void updateProgressText() {
		int status = this.theme.status;
		// Unlike refreshStatusView and onDownloadClick, any hasUpdate picks updateState here,
		// without the fromLocal condition.
		if(this.theme.hasUpdate) {
			status = this.theme.updateState;
		}
		// A percentage is read only for statuses 17 and 22. It is skipped when downloadType is 2,
		// the Play Store is installed and marketUrl is a market link; in that case the label from
		// refreshStatusView stays.
		if((status == 17 || status == 22) && 
				(this.theme.downloadType != 2 || !AppUtils.isPlayStoreInstalled() || !AppUtils.isMarketUrl(this.theme.marketUrl))) {
			DownloadProgress progress = ResumableDownloadManager.getInstance(context).getProgress(this.theme.downloadUrl, true);
			// Missing progress or a zero total leaves the text unchanged instead of formatting a
			// division by zero.
			if (progress != null && progress.total > 0) {
				double percent = progress.downloaded * 1.0 / progress.total;
				progressText.setText(this.percentFormat.format(percent));
			}
		}
	}

	private void refreshDiyButton() {
		updateDiyVisibility();
	}

	private void updateDiyVisibility() {
		// DIY is offered only for installed or applied themes (24 or 25) that have diyEnabled and
		// are not this app's own package. The container and the button are toggled together.
		if ((theme.status != 24 && theme.status != 25) || !theme.diyEnabled
				|| theme.packageName.equals(getPackageName())) {
			findViewById(R.id.theme_detail_bottom_btn_diy_container).setVisibility(View.GONE);
			diyButton.setVisibility(View.GONE);
		} else {
			findViewById(R.id.theme_detail_bottom_btn_diy_container).setVisibility(View.VISIBLE);
			diyButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		ThemeInfo bean = null;
		try {
			// msg.obj is read as a package name. A null obj throws here, the exception is
			// swallowed and bean stays null, so no swap happens.
			bean = ThemeRepository.getTheme(msg.obj.toString());
		} catch (Exception e) {
		}

		try {
			if (bean != null && bean.packageName.equals(theme.packageName)) {
				// must assign bean at here, because the refreshStatusView use theme.
				theme = bean;
			}

			// 90113, 90115 to 90117, 90119, 90120 and 90121 go on to the state copy below; every
			// other code returns inside the switch.
			switch (msg.what) {
			case 90113:
			case 90115:
			case 90116:
			case 90117:
			case 90121:
				break;
			// Download Progress
			case 90114:
				// Applied only to the shown package. Example: arg1 300 of arg2 1200 gives 0.25,
				// printed as 25%.
				if (msg.arg2 > 0 && msg.obj != null && theme.packageName.equals(msg.obj.toString())) {
					double percent = msg.arg1 * 1.0f / msg.arg2;
					progressText.setText(this.percentFormat.format(percent));
				}
				return false;
			case 90118:
				refreshStatusView(true);
				return false;
			case 90119:
			case 90120:
				refreshDiyButton();
				break;
			case 90122:
			case 90123:
				// For the shown theme the redraw is silent. For another package it redraws the
				// unchanged theme with toasts enabled.
				if (bean != null && bean.packageName.equals(theme.packageName)) {
					refreshStatusView(false);
					return false;
				}
				refreshStatusView(true);
				return false;
			default:
				return false;
			}

			// Reached only for 90113, 90115, 90116, 90117, 90119, 90120 and 90121, and only the
			// shown package's state is taken. For 90120 the refresh runs without a toast.
			if (bean != null && bean.packageName.equals(theme.packageName)) {
				theme.status = bean.status;
				theme.updateState = bean.updateState;
				theme.hasUpdate = bean.hasUpdate;

				if (msg.what == 90120) {
					refreshStatusView(false);
				} else {
					refreshStatusView(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}

	@Override
	public void onClick(View v) {
		// Each action is wrapped, so a failing click only prints a stack trace instead of crashing
		// the page.
		try {
			switch (v.getId()) {
			case R.id.rl_download:
				onDownloadClick();
				break;
			case R.id.img_share:
				try {
					shareTheme();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.img_delete:
				try {
					AppUtil.deleteTheme(context, theme.packageName);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.theme_detail_bottom_btn_diy:
				// A theme with diyEnabled opens the DIY editor. Otherwise a theme whose flags
				// contain diy is installed, and a null flags list throws and is caught by the
				// outer try.
				if(theme.diyEnabled) {
					DiyLauncher.start(this, theme.packageName, false);
				} else if(theme.flags.contains("diy")){
					ThemeManager.getInstance().installApk(theme);
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_detail_page);
		this.context = this;
		this.uiHandler = new Handler(this);
		this.percentFormat = new DecimalFormat("#.#%");
		this.downloader = ImageLoaderHelper.getInstance(context);
		this.taskManager = ThemeManager.getInstance();
		// Paired with removeListener in onDestroy, since the handler calls back into this
		// activity.
		this.taskManager.addListener(this.uiHandler);

		// Load labels for ui
		loadLabels();

		// Load arguments
		readArguments(getIntent().getExtras());
		// initViews must follow readArguments, which sets showRecommend, and precede
		// loadThemeInfo, which can call showProgress on waitProgress.
		initViews();

		// load theme info
		loadThemeInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Queued status messages are dropped and the listener removed, so they are not delivered
		// to the destroyed page.
		this.uiHandler.removeCallbacksAndMessages(null);
		this.taskManager.removeListener(this.uiHandler);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// theme is cleared so the lookups in readArguments start fresh and the progress bar shows.
		// Fields whose keys are missing from the new extras keep their old values, and initViews
		// is not rerun, so show_recommend_apps has no effect here.
		this.theme = null;
		if (this.contentLayout != null) {
			this.contentLayout.scrollToScreen(0);
		}
		readArguments(intent.getExtras());
		loadThemeInfo();
	}

}
