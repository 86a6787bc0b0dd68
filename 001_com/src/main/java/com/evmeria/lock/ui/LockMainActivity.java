/*
 * Runs the main screen of a lock-screen theme store, showing theme, tag, DIY and local-theme pages
 * in a ViewPager under a tab strip, with a popup menu, a dismissible notice banner and one-time
 * tips. onCreate reads the intent extras, creates a Handler with this activity as its callback,
 * registers with EventBus, then builds the pages and pager, checks for updates and the locker
 * state, and builds the menu. Events, threads and startup steps post integer message codes to the
 * handler, and handleMessage turns each code into UI work on the main thread. Popups darken the
 * window by animating the foreground of the decor view. pageItems holds one holder per page in tab
 * order and is shared by page selection, badges and the guide overlay.
 */
package com.evmeria.lock.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.nineoldandroids.animation.ValueAnimator;
import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.data.ConfigManager;
import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.data.RecordStore;
import com.evmeria.lock.data.SpecialThemeLoader;
import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.database.CountStore;
import com.evmeria.lock.database.PreferenceStore;
import com.evmeria.lock.database.ThemeListStore;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.model.DailyItem;
import com.evmeria.lock.model.MenuItem;
import com.evmeria.lock.model.ThemeData;
import com.evmeria.lock.ui.diy.BaseFragment;
import com.evmeria.lock.ui.diy.DesignPage;
import com.evmeria.lock.ui.diy.DiySenceFragment;
import com.evmeria.lock.ui.diy.LocalThemeFragment;
import com.evmeria.lock.ui.diy.ThemeTagFragment;
import com.evmeria.lock.ui.diy.ThemesListFragment;
import com.evmeria.lock.ui.dialog.ConfirmDialog;
import com.evmeria.lock.ui.dialog.MessageDialog;
import com.evmeria.lock.ui.view.LocalThemeGuideView;
import com.evmeria.lock.ui.view.PagerSlidingTabStrip;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtil;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.ItemSize;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.PopupMenuHelper;
import com.evmeria.lock.util.PopupMenuResult;
import com.evmeria.lock.util.UpdateChecker;
import com.evmeria.lock.util.VersionUpdater;
import com.ralvavex.config.RomConfig;
import com.ralvavex.main.bus.event.AdOpenEvent;
import com.ralvavex.main.bus.event.BadgeRefreshEvent;
import com.ralvavex.main.bus.event.GuideEvent;
import com.ralvavex.main.data.NewVersionEvent;
import com.ralvavex.main.data.SenceEvent;
import com.ralvavex.main.bus.event.ShopRefreshEvent;
import com.ralvavex.main.data.ThemeStatusEvent;
import com.ralvavex.screen.lock.screenlock.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class LockMainActivity extends BaseActivity implements Handler.Callback, ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Tag for the lifecycle and page-selection log lines.
     */
    static final String TAG = LockMainActivity.class.getSimpleName();
    private View actionView;
    private ImageView confirmButton;
    private ImageView noticeCancel;
    private View noticeView;
    PopupWindow tipArrowPopup;
    ImageView menuArrow = null;
    /**
     * Measured lazily by scrollTabStrip; 0 means not yet measured, so the next call measures
     * again.
     */
    private int tabStripHeight = 0;
    private LinearLayout.LayoutParams tabStripParams = null;
    Context context = null;
    Handler handler = null;
    private FragmentManager fragmentManager = null;
    int enterChannel;
    ConfirmDialog netDialog = null;
    ConfirmDialog batteryDialog = null;
    /**
     * One holder per page, filled by initPages before the adapter is attached and cleared in
     * onDestroy.
     */
    final ArrayList<MainViewHolder> pageItems = new ArrayList<MainViewHolder>();
    /**
     * Key taken from the "tab" extra; initViews uses it to pick the first page shown.
     */
    private String initialTab = "";
    private String action = null;
    /**
     * Reset only in onCreate, so FirstResumeThread starts on the first onResume of each instance
     * and not on later resumes.
     */
    private boolean hasResumed = false;
    public PagerSlidingTabStrip tabStrip = null;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter = null;
    private BaseFragment currentPage = null;
    private View pageActionView = null;
    private View mainSetView = null;
    private int launchCount = 0;
    int versionCode = 0;
    PreferenceStore preferenceStore = null;
    DailyItem notice = null;
    private ImageView noticeIcon = null;
    private TextView noticeContent = null;
    private DisplayImageOptions noticeIconOptions = null;
    /**
     * Set by openAd once it starts the ad screen, so later calls for the same instance do nothing.
     */
    private boolean adShown = false;
    private Tracker analyticsTracker = null;
    /**
     * Current top margin of the tab strip, kept by scrollTabStrip between -tabStripHeight and 0.
     */
    private int tabStripOffset = 0;
    boolean pendingFlag = false;
    /**
     * Length in milliseconds of the window dim animation.
     */
    private int animDuration = 400;
    PopupWindow tipPopup = null;
    private PopupWindow menuPopup = null;
    /**
     * menuOffsetY and menuOffsetX are the start and end values passed to animateWindowDim when the
     * menu or the DIY tip opens (0 to 150).
     */
    int menuOffsetX = 150;
    int menuOffsetY = 0;
    private ArrayList menuItems = new ArrayList();
    private PopupMenuResult menuHolder = null;
    /**
     * -1 means the margin dimension has not been read yet; showMenu reads it once.
     */
    private int menuMargin = -1;
    private boolean pendingCheck = false;
    /**
     * 0 means not measured; showMenu measures it once from the visible display frame.
     */
    private int statusBarHeight = 0;
    /**
     * Menu labels are looked up by name the first time they are needed and then reused by
     * buildMenuItems and refreshMenuLabels.
     */
    private String installRecordLabel = null;
    private String giveMarkLabel = null;
    private String feedbackLabel = null;
    private String openLockerLabel = null;
    private String closeLockerLabel = null;
    private String settingsLabel = null;
    private String updateLabel = null;

    /**
     * Runs for message 1287. Does nothing without a notice; the icon is loaded only when iconUrl
     * is non-empty, and the banner is shown after its text is set.
     */
    private void showNotice() {
        if (this.notice != null) {
            if (this.notice.iconUrl != null && !"".equals(this.notice.iconUrl)) {
                loadNoticeIcon(this.notice.iconUrl);
            }
            setNoticeText(this.notice.content);
            setNoticeVisible(true);
        }
    }

    private void loadSpecialThemes() {
        // The loader is also handed to its callback, so the callback can reach the same instance
        // once loading ends.
        SpecialThemeLoader loader = new SpecialThemeLoader(this.context);
        loader.load(new SpecialThemesCallback(this, loader), 12);
    }

    /**
     * Two paths. With no stored tabs, each LockTab with a tabViewId > 0 gets a page from createPage.
     * With stored tabs, the DIY tab is inserted and the list is padded to at least 5 entries. Type
     * 1 entries with themeType NEW or an unknown type are skipped. Types other than 1 and 3 are
     * skipped as well.
     */
    private void initPages() {
        ArrayList tabs = new ThemeListStore(this.context).getTabs();
        SparseArray sparseArray = new SparseArray();
        if (tabs == null || tabs.size() <= 0) {
            for (LockTab lockTab : LockTab.copyValues()) {
                if (lockTab.tabViewId > 0) {
                    MainViewHolder mainViewHolder = new MainViewHolder(this);
                    ThemeData themeData = new ThemeData();
                    themeData.title = getString(lockTab.titleRes);
                    themeData.position = lockTab.tabType;
                    themeData.key = lockTab.tableName;
                    themeData.themeType = lockTab.tagName;
                    mainViewHolder.themeData = themeData;
                    BaseFragment page = createPage(lockTab.tabViewId);
                    page.setPageKey(lockTab.tableName);
                    mainViewHolder.stateHelper = page;
                    this.pageItems.add(mainViewHolder);
                }
            }
        } else {
            LockTab diyTab = LockTab.TAB_DIY;
            ThemeData diyData = new ThemeData();
            diyData.type = 1;
            diyData.title = getString(diyTab.titleRes);
            diyData.position = diyTab.tabType;
            diyData.key = diyTab.tableName;
            diyData.themeType = diyTab.tagName;
            // Inserts the DIY entry at index 1 so it becomes the second tab; tabs has at least one
            // entry here, so index 1 is valid.
            tabs.add(1, diyData);
            if (tabs.size() < 5) {
                // Pads by doubling, so the same ThemeData objects repeat: 2 stored tabs plus DIY
                // make 3, one pass makes 6; 1 stored tab plus DIY makes 2, then 4, then 8.
                while (tabs.size() < 5) {
                    tabs.addAll(new ArrayList(tabs));
                }
            }
            int size = tabs.size();
            for (int i = 0; i < size; i++) {
                ThemeData themeData = (ThemeData) tabs.get(i);
                MainViewHolder holder = new MainViewHolder(this);
                holder.themeData = themeData;
                // Position is the list index, set before the skip checks, so skipped entries still
                // use up an index; a ThemeData repeated by the padding keeps the last index
                // written to it.
                holder.themeData.position = i;
                BaseFragment baseFragment;
                switch (themeData.type) {
                    case 1:
                        if ("NEW".equals(themeData.themeType)) {
                            continue;
                        }
                        if ("TAG".equals(themeData.themeType)) {
                            baseFragment = new ThemeTagFragment();
                        } else if ("HOT".equals(themeData.themeType)) {
                            baseFragment = new ThemesListFragment();
                        } else if ("DESIGN".equals(themeData.themeType)) {
                            baseFragment = new DesignPage();
                        } else if ("DIY".equals(themeData.themeType)) {
                            baseFragment = new DiySenceFragment();
                        } else {
                            continue;
                        }
                        // The theme type goes to the fragment under "theme_type";
                        // LocalThemeFragment in case 3 gets no arguments.
                        Bundle bundle = new Bundle();
                        bundle.putString("theme_type", themeData.themeType);
                        baseFragment.setArguments(bundle);
                        break;
                    case 3:
                        baseFragment = new LocalThemeFragment();
                        break;
                    default:
                        baseFragment = null;
                        break;
                }
                // Only entries that produced a fragment get a holder, so pageItems can be shorter
                // than tabs.
                if (baseFragment != null) {
                    baseFragment.setPageKey(themeData.key);
                    holder.stateHelper = baseFragment;
                    this.pageItems.add(holder);
                }
            }
        }
    }

    private void setupWindowDim() {
        // Assumes the decor view is a FrameLayout; its foreground starts fully transparent and
        // stays invisible until animateWindowDim raises it.
        FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView();
        frameLayout.setForeground(getResources().getDrawable(R.drawable.shape_window_dim));
        frameLayout.getForeground().setAlpha(0);
    }

    /**
     * Must run before showDiyTip, which shows both popups made here.
     */
    private void initTipPopups() {
        this.tipPopup = new PopupWindow(this);
        configurePopup(this.tipPopup);
        this.tipPopup.setOnDismissListener(new LockMainDismissListener(this));
        // The decor view is passed only as the parent for layout parameters; attachToRoot is
        // false, so the tip is not added to it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.diy_tip, (ViewGroup) getWindow().getDecorView(), false);
        inflate.setOnClickListener(new LockMainDismissClickListener(this));
        this.tipPopup.setContentView(inflate);
        // A second popup holds only the arrow image, so the arrow can be centred under the tab on
        // its own while the tip body sits below it.
        this.tipArrowPopup = new PopupWindow(this);
        configurePopup(this.tipArrowPopup);
        this.tipArrowPopup.setOnDismissListener(new PopupDismissListener(this));
        LinearLayout linearLayout = new LinearLayout(this);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.diy_popup_tip_arrow);
        linearLayout.addView(imageView);
        this.tipArrowPopup.setContentView(linearLayout);
    }

    final void showDiyTip() {
        // Find the DIY tab, falling back to the first one
        int tabIndex;
        int index = 0;
        while (true) {
            if (index < this.pageItems.size()) {
                MainViewHolder mainViewHolder = this.pageItems.get(index);
                // Compares class names, so only a page whose fragment is exactly DiySenceFragment
                // matches, not a subclass.
                if (mainViewHolder.stateHelper.getClass().getName().equals(DiySenceFragment.class.getName())) {
                    tabIndex = index;
                    break;
                }
                index++;
            } else {
                tabIndex = 0;
                break;
            }
        }
        Drawable drawable = getResources().getDrawable(R.drawable.diy_popup_tip_arrow);
        // Takes the tab view from the tab strip's first child by page index, so tab views must be
        // laid out in pageItems order.
        View childAt = ((ViewGroup) this.tabStrip.getChildAt(0)).getChildAt(tabIndex);
        // Centres the arrow under the tab: a 200 px tab and a 40 px arrow give an x offset of 100
        // - 20 = 80.
        this.tipArrowPopup.showAsDropDown(childAt, (childAt.getWidth() / 2) - (drawable.getIntrinsicWidth() / 2), 0);
        // Drops the tip body by the arrow's height so it appears directly below the arrow.
        this.tipPopup.showAsDropDown(childAt, 0, drawable.getIntrinsicHeight());
        animateWindowDim(this.menuOffsetY, this.menuOffsetX);
    }

    final void showDiyTipOnce() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is committed as soon as the runnable is scheduled, not when the tip appears, so
        // the 2 second delay is scheduled at most once per install.
        if (!defaultSharedPreferences.getBoolean("has_show_diy_tip", false)) {
            this.handler.postDelayed(new MainActivityRefreshRunnable(this), 2000L);
            defaultSharedPreferences.edit().putBoolean("has_show_diy_tip", true).commit();
        }
    }

    private void initMenu() {
        buildMenuItems();
        // The helper may return null or a holder without a popup; menuPopup then stays null, and
        // hideMenu and refreshMenuLabels skip their work.
        this.menuHolder = PopupMenuHelper.createPopupWindow(this.menuItems, this.context);
        if (this.menuHolder != null) {
            this.menuPopup = this.menuHolder.popupWindow;
            if (this.menuPopup != null) {
                this.menuPopup.setOnDismissListener(new PopupDismissHandler(this));
            }
        }
    }

    /**
     * Items are appended in this order: rating (3, only when a market is available and rating is
     * enabled), feedback (2), locker toggle (4), settings (5), and update (6, only with a new
     * version); the install record (1) is built but not added. Each listener is named for the
     * work of another item: MarkFlag rates, Refresh gives feedback, Permission turns the locker on
     * or off, Disable opens the settings and Bind offers the update. Calling this twice would
     * duplicate items.
     */
    private void buildMenuItems() {
        // The install-record item gets an id, icons and a label but is never added to menuItems,
        // so it does not appear.
        MenuItem menuItem = new MenuItem();
        menuItem.id = 1;
        menuItem.iconRes = R.drawable.img_menu_installed_normal;
        menuItem.focusedIconRes = R.drawable.img_menu_installed_focused;
        if (this.installRecordLabel == null) {
            this.installRecordLabel = getStringByName("lab_intall_record");
        }
        menuItem.label = this.installRecordLabel;
        if (AppUtils.isPlayStoreInstalled() && RomConfig.hasRate) {
            MenuItem rateItem = new MenuItem();
            rateItem.id = 3;
            rateItem.iconRes = R.drawable.popopmeun_item_rate;
            rateItem.focusedIconRes = R.drawable.popopmeun_item_rate;
            if (this.giveMarkLabel == null) {
                this.giveMarkLabel = getStringByName("lab_give_mark");
            }
            rateItem.label = this.giveMarkLabel;
            this.menuItems.add(rateItem);
            // The listener is attached after the item is added; the list holds the same object, so
            // the menu still sees it.
            rateItem.clickListener = new MarkFlagClickListener(this, rateItem);
        }
        MenuItem feedbackItem = new MenuItem();
        feedbackItem.id = 2;
        feedbackItem.iconRes = R.drawable.popopmeun_item_feedback;
        feedbackItem.focusedIconRes = R.drawable.popopmeun_item_feedback;
        if (this.feedbackLabel == null) {
            this.feedbackLabel = getStringByName("lab_feedback");
        }
        feedbackItem.label = this.feedbackLabel;
        this.menuItems.add(feedbackItem);
        feedbackItem.clickListener = new RefreshClickListener(this, feedbackItem);
        MenuItem lockSwitchItem = new MenuItem();
        lockSwitchItem.id = 4;
        lockSwitchItem.iconRes = R.drawable.popopmeun_item_close;
        lockSwitchItem.focusedIconRes = R.drawable.popopmeun_item_close;
        // The label reflects the locker state at build time; refreshMenuLabels rewrites it before
        // each showing.
        if (LockPrefs.isLockerEnabled()) {
            if (this.closeLockerLabel == null) {
                this.closeLockerLabel = getStringByName("lab_close_locker");
            }
            lockSwitchItem.label = this.closeLockerLabel;
        } else {
            if (this.openLockerLabel == null) {
                this.openLockerLabel = getStringByName("lab_open_locker");
            }
            lockSwitchItem.label = this.openLockerLabel;
        }
        this.menuItems.add(lockSwitchItem);
        lockSwitchItem.clickListener = new PermissionClickListener(this, lockSwitchItem);
        MenuItem settingsItem = new MenuItem();
        settingsItem.id = 5;
        settingsItem.iconRes = R.drawable.popopmeun_item_settings;
        settingsItem.focusedIconRes = R.drawable.popopmeun_item_settings;
        if (this.settingsLabel == null) {
            this.settingsLabel = getStringByName("setting_maintitle");
        }
        settingsItem.label = this.settingsLabel;
        this.menuItems.add(settingsItem);
        settingsItem.clickListener = new DisableClickListener(this, settingsItem);
        if (VersionUpdater.getInstance(this).hasNewVersion()) {
            MenuItem updateItem = new MenuItem();
            updateItem.id = 6;
            updateItem.showNewDot = true;
            updateItem.iconRes = R.drawable.popopmeun_item_check_update;
            updateItem.focusedIconRes = R.drawable.popopmeun_item_check_update;
            if (this.updateLabel == null) {
                this.updateLabel = getStringByName("lab_update");
            }
            updateItem.label = this.updateLabel;
            this.menuItems.add(updateItem);
            updateItem.clickListener = new BindClickListener(this, updateItem);
        }
    }

    void animateWindowDim(int from, int to) {
        FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView();
        // Animates from the first value to the second over animDuration; the updater gets the
        // decor view so each value can be applied to its foreground.
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{from, to});
        animator.setDuration(this.animDuration);
        animator.addUpdateListener(new ForegroundAlphaUpdater(this, frameLayout));
        animator.start();
    }

    private void onAnimateNoop(int i, int i2) {
    }

    /**
     * Called in onCreate before initViews, so a "tab" extra can choose the first page. The
     * "action" extra runs at once: "action_setting" opens settings and "action_update" starts an
     * update; other values are stored and ignored.
     */
    private void handleIntentExtras(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("tab")) {
                this.initialTab = bundle.getString("tab");
            }
            if (bundle.containsKey("action")) {
                this.action = bundle.getString("action");
                if (this.action.equals("action_setting")) {
                    ConfigManager.openSettings(this.context, true);
                } else if (this.action.equals("action_update")) {
                    VersionUpdater.getInstance(this.context).startUpdate(this, false);
                }
            }
            if (bundle.containsKey("enter_channel")) {
                this.enterChannel = bundle.getInt("enter_channel");
            }
        }
    }

    /**
     * The transparent ColorDrawable gives the popup a non-null background.
     * Focusable lets the back key reach the popup. Outside touches are not passed through, and the
     * interceptor sees touches first.
     */
    private void configurePopup(PopupWindow popupWindow) {
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.diy_pop_tip_anima);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchInterceptor(new PopupTouchListener(this));
    }

    private void setNoticeText(String str) {
        // The views are found at the end of initViews, so these setters check them for null and do
        // nothing before that.
        if (this.noticeContent != null) {
            this.noticeContent.setText(str);
        }
    }

    private void setNoticeVisible(boolean z) {
        if (this.noticeView != null) {
            if (z) {
                this.noticeView.setVisibility(View.VISIBLE);
            } else {
                this.noticeView.setVisibility(View.GONE);
            }
        }
    }

    private void loadNoticeIcon(String str) {
        // Unlike the setters above, this dereferences noticeIcon directly, so it needs
        // initNoticeViews to have run.
        this.noticeIcon.setVisibility(View.VISIBLE);
        ItemSize itemSize = new ItemSize();
        // The icon is requested as a square with the side taken from the notice_icon dimension.
        itemSize.width = (int) getResources().getDimension(R.dimen.notice_icon);
        itemSize.height = itemSize.width;
        // Display options are built once and reused for later notices.
        if (this.noticeIconOptions == null) {
            this.noticeIconOptions = ImageLoaderHelper.getInstance(this.context).createDisplayOptions(R.drawable.default_icon_small);
        }
        ImageLoaderHelper.getInstance(this.context).displayImageWithOptions(str, this.noticeIcon, this.noticeIconOptions, R.drawable.default_icon_small, itemSize);
    }

    /**
     * Always returns a bundle: rl_1 gets "new", rl_2 gets "hot", and any other id an empty one.
     */
    private Bundle buildPageArguments(int i) {
        Bundle bundle = new Bundle();
        if (i == R.id.rl_1) {
            bundle.putString("theme_type", "new");
        } else if (i == R.id.rl_2) {
            bundle.putString("theme_type", "hot");
        } else if (i == R.id.rl_3) {
        }
        return bundle;
    }

    void reportMenuClick(String str) {
        // Each click is sent twice, as an event and as an event value, both labelled with the item
        // id as a string.
        Analytics.onEvent(this.context, "锁屏商店", "菜单", "点击菜单", str);
        Analytics.onEventValue(this.context, "锁屏商店", "点击菜单", str, null);
    }

    /**
     * Runs after a menu item's own work: the menu closes and the click is reported.
     */
    final void performMenuAction(int action) {
        hideMenu();
        reportMenuClick(String.valueOf(action));
    }

    /**
     * Returns the index in pageItems of the first page whose key matches. Returns -1 when none
     * match, including for a null key argument.
     */
    private int indexOfTheme(String str) {
        int size = this.pageItems.size();
        for (int i = 0; i < size; i++) {
            MainViewHolder mainViewHolder = this.pageItems.get(i);
            if (mainViewHolder != null && mainViewHolder.themeData.key.equals(str)) {
                return i;
            }
        }
        return -1;
    }

    private void refreshBadges() {
        int size = this.pageItems.size();
        for (int i = 0; i < size; i++) {
            // Each page has its own try, so a failure while counting one page does not stop the
            // others.
            try {
                MainViewHolder mainViewHolder = this.pageItems.get(i);
                int newCount = ThemeRepository.getNewCount(mainViewHolder.themeData.key);
                if (newCount > 0) {
                    onAnimateNoop(mainViewHolder.themeData.position, newCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkLockerOpen() {
        // The dialog appears only while the locker is off; OpenLockerCallback receives the result.
        if (!LockPrefs.isLockerEnabled()) {
            String title = getStringByName("lab_open_locker");
            DialogUtil.showDialog(this.context, title, getStringByName("lab_notice_open_locker"), null, null, new OpenLockerCallback(this));
        }
    }

    final void cleanupCache() {
        boolean notExpired = false;
        try {
            File adDir = AppUtils.getAdDir();
            // The expiry is stored as milliseconds since the epoch under the RecordStore key; the
            // ad directory is kept only while the current time is before it.
            String expireTime = this.preferenceStore.getExtra(RecordStore.getInstance(this.context).getKey());
            if (expireTime != null) {
                try {
                    if (System.currentTimeMillis() < Long.parseLong(expireTime)) {
                        notExpired = true;
                    }
                } catch (Exception e) {
                }
            }
            // A missing, unparseable or past expiry removes the stored key and deletes the ad
            // directory; an empty directory left by the recursive delete is then removed.
            if (!notExpired) {
                try {
                    this.preferenceStore.remove(RecordStore.getInstance(this.context).getKey());
                    AppUtils.deleteRecursively(adDir);
                    if (adDir.exists()) {
                        adDir.delete();
                    }
                } catch (Exception e2) {
                    Logger.error(e2);
                }
            } else if (adDir != null && adDir.exists()) {
                this.handler.sendEmptyMessage(1282);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Synchronized together with the adShown flag, so callers on the EventBus posting thread and
     * on the handler start at most one ad screen per instance.
     */
    private synchronized void openAd() {
        if (!this.adShown) {
            try {
                File[] listFiles = AppUtils.getAdDir().listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    // The flag is set only when there is at least one entry, so an empty directory
                    // leaves a later call free to try again.
                    this.adShown = true;
                    // Uses the first entry returned by listFiles, whose order the File API does
                    // not define, and opens index.html inside it.
                    File file = listFiles[0];
                    Intent intent = new Intent(this.context, AdActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "file:///" + file.getAbsolutePath() + "/index.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isAgreementConfirmed() {
        // The agreement counts as confirmed only when the stored value parses to an integer above
        // 0; empty or unparseable values give false.
        String confirmed = this.preferenceStore.getValue("is_confirm_agreement");
        try {
            if (!AppUtils.isEmpty(confirmed)) {
                if (Integer.parseInt(confirmed) > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }

    /**
     * Keeps two counters: launchCount is global in AppSettings, and enterTimes is stored per app
     * version under "enter_times_" plus versionCode, so loadVersionCode must run first.
     */
    final void recordLaunch() {
        boolean showRating = false;
        this.launchCount = AppSettings.getEnterCount();
        String enterTimesValue = this.preferenceStore.getValue("enter_times_" + this.versionCode);
        int enterTimes;
        if (!AppUtils.isEmpty(enterTimesValue)) {
            enterTimes = Integer.parseInt(enterTimesValue);
        } else {
            enterTimes = 0;
        }
        // Only the first launch with a confirmed agreement looks for a default theme file on
        // mounted external storage, and only while the locker is enabled.
        if (this.launchCount == 0 && isAgreementConfirmed()) {
            boolean defaultThemeApplied = false;
            File file;
            if (Environment.getExternalStorageState().equals("mounted") && LockPrefs.isLockerEnabled()
                    && (file = new File(Environment.getExternalStorageDirectory(), "screenlock/default_them.cfg")).exists()) {
                InputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(file);
                    // Reads once, up to 10240 bytes; an empty file makes read return -1, the
                    // String constructor then throws, and the catch treats that as no theme
                    // applied.
                    byte[] buffer = new byte[10240];
                    int read = inputStream.read(buffer);
                    String str = new String(buffer, 0, read, "utf-8");
                    JSONObject jSONObject;
                    String packageName;
                    ThemeInfo appInfo;
                    // The theme is applied only when the JSON holds a non-empty package name that
                    // AppDataManager resolves to a ThemeInfo.
                    if (str != null && !"".equals(str) && (jSONObject = new JSONObject(str)) != null
                            && (packageName = jSONObject.getString("them_pkg_name")) != null
                            && !packageName.equals("")
                            && (appInfo = new AppDataManager(this.context).loadByPackageName(packageName)) != null) {
                        ThemeManager.getInstance().applyTheme(appInfo);
                        defaultThemeApplied = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    defaultThemeApplied = false;
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                // The file is deleted after every attempt, whether or not it produced a theme, so
                // it is used at most once.
                file.delete();
            }
            // The first launch always posts 1289 to load special themes; 1285, which applies this
            // app's own package theme, is posted only when no default theme was applied.
            this.handler.sendEmptyMessage(1289);
            if (!defaultThemeApplied) {
                this.handler.sendEmptyMessage(1285);
            }
        } else if (this.launchCount == 1) {
        }
        // This check runs when the stored count is 3, which is the fourth call for this version.
        // The first call stores "1". A mark_flag of 1 or 2 suppresses the prompt. A missing value,
        // any other value, or a parse error leads to the prompt.
        if (enterTimes == 3) {
            String markFlagValue = this.preferenceStore.getValue("mark_flag");
            try {
                int markFlag;
                if (!AppUtils.isEmpty(markFlagValue)) {
                    markFlag = Integer.parseInt(markFlagValue);
                } else {
                    markFlag = -1;
                }
                if (markFlag != 1 && markFlag != 2) {
                    showRating = true;
                }
            } catch (Exception e) {
                Logger.error(e);
                showRating = true;
            }
            if (showRating) {
                this.handler.sendEmptyMessage(1286);
            }
        }
        // Both counters rise on every call; for example, on the third call for a version the
        // stored "2" is read and "3" is saved, so the rating check runs on the next call.
        this.launchCount++;
        enterTimes++;
        AppSettings.setEnterCount(this.launchCount);
        this.preferenceStore.save("enter_times_" + this.versionCode, String.valueOf(enterTimes), String.valueOf(this.versionCode));
    }

    private void showRatingDialog() {
        // Nothing is shown when the Play Store is not installed; MarkFlagDialogCallback handles
        // the buttons.
        if (AppUtils.isPlayStoreInstalled()) {
            String title = getStringByName("title_rating_dialog");
            String content = getStringByName("content_rating");
            String refuse = getStringByName("btn_refuse_rating");
            String confirm = getStringByName("btn_confirm_rating");
            MessageDialog messageDialog = new MessageDialog(this.context, title, content);
            messageDialog.setNegativeText(refuse);
            messageDialog.setPositiveText(confirm);
            messageDialog.setCallback(new MarkFlagDialogCallback(this));
            messageDialog.show();
        }
    }

    private void showWindowManagerDialog() {
        // Runs for message 1283; OpenAppSettingsListener handles the confirm button.
        String message = getStringByName("lab_open_window_manager");
        ConfirmDialog confirmDialog = new ConfirmDialog(this.context, message);
        confirmDialog.setListener(new OpenAppSettingsListener(this));
        confirmDialog.show();
    }

    private void loadVersionCode() {
        // The version code keys the per-version launch counter in recordLaunch.
        this.versionCode = AppUtils.getPackageInfo(getPackageName()).versionCode;
    }

    private void initViews() {
        // Pages are built before the adapter is attached so the pager starts with the full set.
        initPages();
        this.actionView = findViewById(R.id.action);
        this.confirmButton = (ImageView) findViewById(R.id.btn_confirm);
        this.confirmButton.setOnClickListener(this);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.viewPager.setOnPageChangeListener(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        this.tabStrip.setViewPager(this.viewPager);
        this.tabStrip.setOnPageChangeListener(this);
        this.mainSetView = findViewById(R.id.item_mainset);
        this.mainSetView.setOnClickListener(this);
        this.pageActionView = findViewById(R.id.page_action);
        this.menuArrow = (ImageView) findViewById(R.id.item_menu_arrow);
        // An unknown or null key gives -1 and is clamped to 0.
        int indexOfTheme = indexOfTheme(this.initialTab);
        if (indexOfTheme <= 0) {
            indexOfTheme = 0;
        }
        this.viewPager.setCurrentItem(indexOfTheme);
        // Called directly because setting the item that is already current, as with index 0 on a
        // new pager, does not fire the page listener, and currentPage must still be set.
        onPageSelected(indexOfTheme);
        // Notice views are found last, so the notice setters work only after this point.
        initNoticeViews();
    }

    private void initNoticeViews() {
        this.noticeView = findViewById(R.id.main_notice);
        this.noticeIcon = (ImageView) findViewById(R.id.notice_icon);
        this.noticeContent = (TextView) findViewById(R.id.notice_content);
        this.noticeCancel = (ImageView) findViewById(R.id.notice_cancel);
        this.noticeView.setOnClickListener(this);
        this.noticeCancel.setOnClickListener(this);
    }

    /**
     * The banner is hidden first. Action 1 opens a theme by id, 2 opens a link, 3 launches an app
     * by id, 4 opens a theme with downloading disabled, and any other type only hides the banner.
     */
    private void handleNoticeAction() {
        if (this.notice != null) {
            setNoticeVisible(false);
            switch (this.notice.actionType) {
                case 1:
                    ThemeLauncher.openTheme(this.context, this.notice.targetId, true, -1);
                    return;
                case 2:
                    ThemeLauncher.openLink(this.context, this.notice.targetUrl, null, false);
                    return;
                case 3:
                    try {
                        AppUtil.openApp(this.context, this.notice.targetId);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 4:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("disable_download", true);
                    ThemeLauncher.openTheme(this.context, this.notice.targetId, true, -1, bundle);
                    return;
                default:
                    return;
            }
        }
    }

    private void startBackgroundTask() {
        new WeatherRefreshThread(this).start();
    }

    private void saveNoticeDismissed() {
        if (this.preferenceStore == null) {
            this.preferenceStore = new PreferenceStore(this.context);
        }
        try {
            // The key includes the notice id, so each notice's dismissal is stored separately
            // along with the time; a null notice throws inside the try and is only logged.
            this.preferenceStore.save("notice_deal_notice_" + this.notice.id, String.valueOf(this.notice.id), String.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void onPageSelected(int i) {
        if (this.currentPage != null) {
            this.currentPage.setPageSelected(false);
        }
        // The modulo maps any pager index onto a holder, so pageItems must not be empty here.
        MainViewHolder mainViewHolder = this.pageItems.get(i % this.pageItems.size());
        this.currentPage = mainViewHolder.stateHelper;
        // The adapter's fragment for this position replaces the holder's fragment as currentPage;
        // the holder is still used below for the page name.
        this.currentPage = (BaseFragment) this.pagerAdapter.getItem(i);
        if (this.currentPage != null) {
            this.currentPage.setPageSelected(true);
        }
        Logger.info(TAG, "onPageSelected()->" + this.currentPage);
        try {
            Tracker tracker = EasyTracker.getInstance(this.context);
            if (tracker != null && mainViewHolder.stateHelper != null) {
                // "&cd" sets the screen name for the app view sent to Google Analytics.
                tracker.send(MapBuilder.createAppView().set("&cd", mainViewHolder.stateHelper.getPageName()).build());
            }
            Analytics.onPageView(this.context, "锁屏商店", "页面展示", mainViewHolder.stateHelper.getPageName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateUnreadCount(int i) {
    }

    public BaseFragment createPage(int i) {
        Class cls = null;
        // View ids map to fragments: rl_1 to DesignPage, rl_2 to ThemesListFragment, rl_3 to
        // ThemeTagFragment, rl_4 to LocalThemeFragment and rl_5 to DiySenceFragment.
        if (i == R.id.rl_1) {
            cls = DesignPage.class;
        } else if (i == R.id.rl_2) {
            cls = ThemesListFragment.class;
        } else if (i == R.id.rl_3) {
            cls = ThemeTagFragment.class;
        } else if (i == R.id.rl_4) {
            cls = LocalThemeFragment.class;
        } else if (i == R.id.rl_5) {
            cls = DiySenceFragment.class;
        }
        // Any other id leaves cls null, and getName then throws; initPages calls this only for
        // tabs whose tabViewId is above 0. Fragment.instantiate needs a public no-argument
        // constructor.
        BaseFragment baseFragment = (BaseFragment) Fragment.instantiate(this.context, cls.getName());
        Bundle pageArguments = buildPageArguments(i);
        if (pageArguments != null) {
            baseFragment.setArguments(pageArguments);
        }
        return baseFragment;
    }

    @Override
    public void onBackPressed() {
        try {
            // An open menu takes the back key and is only closed. Otherwise the current page gets
            // the first chance, and the activity's default back runs only when the page returns
            // false.
            if (this.menuPopup == null || !this.menuPopup.isShowing()) {
                if (this.currentPage == null || !this.currentPage.handleBack()) {
                    super.onBackPressed();
                }
                return;
            }
            hideMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            // The confirm button is handed to the current page along with its id.
            if (id == R.id.btn_confirm) {
                if (this.currentPage != null) {
                    this.currentPage.onActionClick(id);
                }
            } else if (id == R.id.main_notice) {
                handleNoticeAction();
            } else if (id != R.id.notice_cancel) {
                if (id == R.id.item_mainset) {
                    if (this.menuPopup == null || !this.menuPopup.isShowing()) {
                        showMenu();
                    } else {
                        hideMenu();
                    }
                }
            } else {
                setNoticeVisible(false);
                saveNoticeDismissed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Logger.info(TAG, "onCreate()->hashCode:" + hashCode());
        super.onCreate(bundle);
        // The content view comes first because the dim foreground and the tip popups both use the
        // window's decor view.
        setContentView(R.layout.layout_main);
        setupWindowDim();
        initTipPopups();
        this.context = this;
        // Created before handleIntentExtras and the version checks, which may read stored values.
        this.preferenceStore = new PreferenceStore(this.context);
        ThemeManager.getInstance();
        this.analyticsTracker = GoogleAnalytics.getInstance(this).getTracker(getResources().getString(R.string.ga_trackingId));
        if (this.analyticsTracker != null) {
            // "&sc" "start" marks the start of an analytics session; onDestroy sends "end".
            this.analyticsTracker.set("&sc", "start");
        }
        UpdateChecker.getInstance();
        this.hasResumed = false;
        loadVersionCode();
        this.fragmentManager = getSupportFragmentManager();
        this.pagerAdapter = new TabPagerAdapter(this, this.fragmentManager);
        handleIntentExtras(getIntent().getExtras());
        // The handler exists before EventBus registration, because the event methods post to it.
        this.handler = new Handler(this);
        EventBus.getDefault().register(this);
        initViews();
        refreshBadges();
        // The broadcast is limited to this app's own package by setPackage.
        sendBroadcast(new Intent("com.lockscreen.enterShop").setPackage(getPackageName()));
        boolean hasNewVersion = VersionUpdater.getInstance(this).hasNewVersion();
        if (hasNewVersion) {
            int checkCount;
            if (VersionUpdater.getInstance(this).getUpdateInfo() != null) {
                try {
                    // Counts how often the update prompt has been offered for the new version,
                    // keyed by that version's code in the "need_check_version" preferences.
                    checkCount = getSharedPreferences("need_check_version", Context.MODE_PRIVATE).getInt("" + VersionUpdater.getInstance(this).getUpdateInfo().versionCode, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    checkCount = 0;
                }
            } else {
                checkCount = 0;
            }
            // Offers the update while the count is below 2 or when the intent forces it: counts 0
            // and 1 prompt and store 1 and 2, and a count of 2 prompts only with the extra.
            if (hasNewVersion && (checkCount < 2 || getIntent().getBooleanExtra("need_check_version", false))) {
                VersionUpdater.getInstance(this.context).onActivityStart(this);
            }
            try {
                SharedPreferences.Editor edit = getSharedPreferences("need_check_version", Context.MODE_PRIVATE).edit();
                // If getUpdateInfo returns null, this throws inside the try and the count is not
                // saved.
                String key = "" + VersionUpdater.getInstance(this).getUpdateInfo().versionCode;
                checkCount++;
                edit.putInt(key, checkCount).commit();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        checkLockerOpen();
        startBackgroundTask();
        initMenu();
        // Posting to the tab strip delays the runnable until after the current layout pass, when
        // tab views have sizes.
        this.tabStrip.post(new LockMainRunnable(this));
    }

    @Override
    protected void onDestroy() {
        Logger.info(TAG, "onDestroy()->hashCode:" + hashCode());
        super.onDestroy();
        // Pending offline analytics events are flushed when the screen is destroyed.
        OfflineEventQueue.getInstance().flush(AnalyticsAgent.forSubtypeTwo());
        if (this.analyticsTracker != null) {
            this.analyticsTracker.set("&sc", "end");
        }
        // Unregistering stops events from reaching the destroyed activity; pageItems is cleared
        // after it.
        EventBus.getDefault().unregister(this);
        ThemeRepository.clear();
        this.pageItems.clear();
    }

    /**
     * EventBus onEvent runs on the posting thread, so openAd may run off the main thread; it is
     * synchronized for that reason.
     */
    public void onEvent(AdOpenEvent adOpenEvent) {
        openAd();
    }

    public void onEvent(SenceEvent senceEvent) {
        // loadListAndNotify posts its count through the handler, so the UI update happens on the
        // main thread even when this event arrives on another thread.
        loadListAndNotify();
    }

    public void onEvent(NewVersionEvent newVersionEvent) {
        // The runnable is delayed by 2 seconds.
        this.handler.postDelayed(new WindowTokenRunnable(this), 2000L);
    }

    public void onEvent(ShopRefreshEvent shopRefreshEvent) {
        loadListAndNotify();
    }

    /**
     * onEventMainThread methods are delivered on the main thread, so they may touch views
     * directly.
     */
    public void onEventMainThread(BadgeRefreshEvent badgeRefreshEvent) {
        refreshBadges();
    }

    public void onEventMainThread(ThemeStatusEvent themeStatusEvent) {
        refreshMenuLabels();
    }

    public void onEventMainThread(GuideEvent guideEvent) {
        for (int i = 0; i < this.pageItems.size(); i++) {
            if (this.pageItems.get(i).themeData.type == 3) {
                // Jump to the local-themes page (TabPagerAdapter has one item per page)
                this.viewPager.setCurrentItem(i);
                break;
            }
        }
        View pageAction = findViewById(R.id.page_action);
        View indicator = findViewById(R.id.indicator);
        // The guide gets the combined height of the page action bar and the tab strip.
        LocalThemeGuideView guideView = new LocalThemeGuideView(this, pageAction.getHeight() + indicator.getHeight());
        guideView.setOnClickListener(new RemoveViewClickListener(this));
        // addContentView places the guide over the existing content and fills the window;
        // RemoveViewClickListener handles taps on it.
        addContentView(guideView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Handles only the "action" extra, like handleIntentExtras; "tab" and "enter_channel"
            // are ignored for a new intent. An intent without extras throws and is caught.
            if (intent.getExtras().containsKey("action")) {
                this.action = intent.getExtras().getString("action");
                if (this.action.equals("action_setting")) {
                    ConfigManager.openSettings(this.context, true);
                } else if (this.action.equals("action_update")) {
                    VersionUpdater.getInstance(this.context).startUpdate(this, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        Logger.info(TAG, "onPause");
        // The menu is closed before pausing so it is not left open over a screen that is no longer
        // in front.
        hideMenu();
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        Logger.info(TAG, "onRestoreInstanceState");
    }

    @Override
    protected void onResume() {
        Logger.info(TAG, "onResume");
        super.onResume();
        if (!this.hasResumed) {
            new FirstResumeThread(this).start();
        }
        this.hasResumed = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        Logger.info(TAG, "onSaveInstanceState");
    }

    @Override
    protected void onStart() {
        Logger.info(TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.info(TAG, "onStop");
        super.onStop();
    }

    /**
     * Moves the tab strip up by a negative top margin, shifting the current offset by delta and
     * clamping it between -tabStripHeight and 0; the clamped value is then applied.
     */
    public synchronized void scrollTabStrip(boolean z, int delta) {
        int offset;
        if (this.tabStrip != null) {
            if (this.tabStripHeight <= 0) {
                this.tabStripHeight = this.tabStrip.getMeasuredHeight();
            }
            if (this.tabStripParams == null) {
                this.tabStripParams = (LinearLayout.LayoutParams) this.tabStrip.getLayoutParams();
            }
            int newOffset = this.tabStripOffset + delta;
            if (newOffset > 0) {
                offset = 0;
            } else {
                // Example with a 120 px strip: offset -100 and delta -50 give -150, clamped to
                // -120; offset -10 and delta +30 give 20, which the branch above turns into 0.
                offset = newOffset < (-this.tabStripHeight) ? -this.tabStripHeight : newOffset;
            }
            if (offset > 0 || offset < (-this.tabStripHeight)) {
                z = false;
            } else {
                z = true;
            }
            Logger.debug("delay:" + delta + " || top : " + offset + " || " + z);
            if (z) {
                this.tabStripParams.topMargin = offset;
                this.tabStripOffset = offset;
                this.tabStrip.requestLayout();
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public void setActionVisible(boolean z) {
        if (z) {
            this.actionView.setVisibility(View.VISIBLE);
        } else {
            this.actionView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Codes: 1282 opens the ad, 1283 the window-manager dialog, 1284 the unread count from
        // arg1, 1285 applies this package's theme, 1286 the rating dialog, 1287 the notice, 1288
        // opens tab 2, and 1289 loads special themes.
        switch (message.what) {
            case 1282:
                openAd();
                break;
            case 1283:
                showWindowManagerDialog();
                break;
            case 1284:
                updateUnreadCount(message.arg1);
                break;
            case 1285:
                ThemeManager.getInstance().applyThemeByPackage(this.context.getPackageName());
                break;
            case 1286:
                showRatingDialog();
                break;
            case 1287:
                showNotice();
                break;
            case 1288:
                ThemeLauncher.openTab(this, 2);
                break;
            case 1289:
                loadSpecialThemes();
                break;
        }
        // Drops queued messages with the same code, so a burst of posts runs the action once.
        // Returning false lets the Handler's own handleMessage run as well.
        this.handler.removeMessages(message.what);
        return false;
    }

    public void showMenu() {
        // Labels are refreshed first so the locker item matches the current state.
        refreshMenuLabels();
        if (this.statusBarHeight <= 0) {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The top of the visible display frame gives the status bar height.
            this.statusBarHeight = rect.top;
        }
        if (this.menuMargin < 0) {
            this.menuMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_8);
        }
        if (this.menuArrow != null) {
            this.menuArrow.setVisibility(View.INVISIBLE);
        }
        animateWindowDim(this.menuOffsetY, this.menuOffsetX);
        // Anchored at the top-right, the menu sits just below the page action bar; the status bar
        // height is added because the y offset is measured from the top of the window, and the 8
        // px is subtracted.
        this.menuPopup.showAtLocation(this.pageActionView, Gravity.TOP | Gravity.RIGHT, this.menuMargin, (this.pageActionView.getMeasuredHeight() + this.statusBarHeight) - 8);
        Analytics.onEvent(this.context, "锁屏商店", "菜单", "展开菜单", null);
        Analytics.onEventValue(this.context, "锁屏商店", "展开菜单", null, null);
    }

    public void refreshMenuLabels() {
        if (this.menuPopup != null) {
            int size = this.menuItems.size();
            for (int i = 0; i < size; i++) {
                MenuItem menuItem = (MenuItem) this.menuItems.get(i);
                // Only the locker toggle (id 4) changes label after the menu is built; its shown
                // text is updated in place through the view stored under its id.
                switch (menuItem.id) {
                    case 4:
                        if (LockPrefs.isLockerEnabled()) {
                            if (this.closeLockerLabel == null) {
                                this.closeLockerLabel = getStringByName("lab_close_locker");
                            }
                            menuItem.label = this.closeLockerLabel;
                        } else {
                            if (this.openLockerLabel == null) {
                                this.openLockerLabel = getStringByName("lab_open_locker");
                            }
                            menuItem.label = this.openLockerLabel;
                        }
                        View view = this.menuHolder.menuViews.itemViews.get(menuItem.id);
                        if (view != null) {
                            TextView textView = (TextView) view.findViewById(R.id.menu_content);
                            if (textView != null) {
                                textView.setText(menuItem.label);
                                break;
                            }
                        } else {
                            break;
                        }
                        break;
                }
            }
        }
    }

    public void hideMenu() {
        if (this.menuPopup != null && this.menuPopup.isShowing()) {
            this.menuPopup.dismiss();
        }
        if (this.menuArrow != null) {
            // The arrow is set invisible both when the menu opens and when it closes.
            this.menuArrow.setVisibility(View.INVISIBLE);
        }
    }

    public ArrayList loadListAndNotify() {
        ArrayList newList = new CountStore(this.context).getNewList();
        Message message = new Message();
        message.what = 1284;
        // The count is the cached new themes plus the stored new list; it reaches
        // updateUnreadCount on the main thread through message 1284.
        message.arg1 = ThemeRepository.newThemes.size() + newList.size();
        this.handler.sendMessage(message);
        return newList;
    }

    public void showNetworkDialogs() {
        IBinder windowToken = getWindow().getDecorView().getWindowToken();
        // Returns early unless the window has a live token, so no dialog is created while the
        // activity is not attached.
        if (windowToken == null || !windowToken.isBinderAlive()) {
            return;
        }
        // For network type 8210 the network dialog is created once and reused while netDialog is
        // set.
        if (8210 == AppUtils.getNetworkType()) {
            if (this.netDialog == null) {
                String message = getStringByName("lab_no_net_find");
                String cancel = getStringByName("cancel");
                String confirm = getStringByName("lab_set_net");
                this.netDialog = DialogUtil.createConfirmDialog(this, message, cancel, confirm, new ConfirmDialogListener(this));
                this.netDialog.setOnDismissListener(new ClearDialogOnDismiss(this));
            }
        } else if (LockPrefs.isLowBatteryNetOn() || this.batteryDialog != null) {
        } else {
            String message = getStringByName("lab_battery_low_and_close_net");
            String cancel = getStringByName("cancel");
            String confirm = getStringByName("lab_close_battery_low_net_config");
            this.batteryDialog = DialogUtil.createConfirmDialog(this, message, cancel, confirm, new LowBatteryDialogListener(this));
            this.batteryDialog.setOnDismissListener(new ClearPopupOnDismiss(this));
        }
    }
}
