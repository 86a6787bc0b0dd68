/*
 * Shows the lock app's settings screen, built from a layout resource whose section groups are
 * filled in code with SettingItemView and SwitchItemView rows. onCreate loads the stored flags and
 * the labels before the rows are built, because the row constructors take those values. RomConfig
 * flags decide which rows are attached and which groups are hidden. Every row click goes to
 * onClick, which compares the view id, runs the matching helper (open a screen, toggle the lock,
 * check the version, share, send feedback) and reports the click to analytics. Results from the
 * activities started for a result come back to onActivityResult, keyed by request code.
 */
package com.evmeria.lock;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.data.ConfigManager;
import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.model.ChannelItem;
import com.evmeria.lock.model.ChannelOption;
import com.evmeria.lock.model.AppUpdateInfo;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtil;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.Logger;
import com.evmeria.lock.util.ToastUtil;
import com.evmeria.lock.ui.AboutActivity;
import com.evmeria.lock.ui.BaseActivity;
import com.evmeria.lock.ui.SetAdvancedActivity;
import com.evmeria.lock.ui.SetQuickAppActivity;
import com.evmeria.lock.ui.SetSecretActivity;
import com.evmeria.lock.ui.SetSoundActivity;
import com.evmeria.lock.ui.WeatherSettingActivity;
import com.evmeria.lock.ui.dialog.SingleChoiceDialog;
import com.evmeria.lock.ui.widget.SettingItemView;
import com.evmeria.lock.ui.widget.SwitchItemView;
import com.evmeria.lock.user.ui.UserInfoActivity;
import com.ralvavex.config.RomConfig;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * Set to this activity at the start of onCreate; every open helper and row constructor uses
     * it, so it is null before then.
     */
    Context context = null;

    private TextView titleView;
    private LinearLayout lockSwitchGroup;
    private LinearLayout closeSystemLockGroup;
    private LinearLayout commonContentGroup;
    private LinearLayout appUpdateGroup;
    private LinearLayout supportUsGroup;

    // 用户信息
    private SettingItemView userInfoItem = null;
    // 音乐播放器 item
    private SettingItemView musicItem = null;
    // 精灵锁开关
    SwitchItemView spriteLockSwitch = null;
    @Deprecated
    private SwitchItemView lockSwitch;
    // 切换频道
    @Deprecated
    private SettingItemView channelItem = null;
    // 密码
    private SettingItemView secretItem = null;
    // 插件
    @Deprecated
    private SettingItemView plugInItem = null;

    // 音效与振动
    private SettingItemView vibItem = null;
    // 高级设置
    private SettingItemView advanceItem = null;
    // 设置home是锁定还是切换到默认桌面
    @Deprecated
    private SettingItemView homeKeyItem = null;
    // 琐菜单栏的开关
    @Deprecated
    SettingItemView lockMenuItem = null;
    // 设置天气
    private SettingItemView weatherItem = null;
    // 关闭系统锁屏
    private SettingItemView closeSysLockerItem = null;
    // 好评
    private SettingItemView goodCommentItem = null;
    // 选择标签
    private SettingItemView choiceTagItem = null;
    // 意见反馈
    private SettingItemView feedbackItem = null;
    // 版本更新
    private SettingItemView checkVersionItem = null;
    // 关于我们
    private SettingItemView aboutItem = null;
    // 推荐给朋友
    private SettingItemView recommendItem = null;

    private SettingItemView selectChannelItem = null;

    private SettingItemView notifySettingItem;

    /**
     * Read from LockPrefs in loadSettings and used as the initial checked state of
     * spriteLockSwitch.
     */
    private boolean showLockSwitch = true;
    /**
     * Holds the result of AppUtils.isDefaultLauncher; it is not read from any vibration setting.
     */
    private boolean vibrateOn = false;

    /**
     * The app's version name, shown as the summary of the check-version row.
     */
    private String updateInfo = null;

    private String mainTitle;
    private String secretLabel = null;
    private String vibLockLabel = null;
    private String advanceLabel = null;
    private String goodCommentLabel = null;
    private String shareFriendLabel = null;
    private String checkVersionLabel = null;
    private String lockLabel = null;
    private String feedbackLabel = null;

    private String selectChannelTitle = null;
    String currentSelectLabel = null;

    private String closeSysLockerLabel;
    private String setHomeKeyLabel;
    private String setDefaultDesktopLabel;
    private String aboutLabel;
    private String weatherLabel;
    private String notifyLabel;

    NotificationManager notificationManager = null;
    Notification notification = null;

    AppUpdateInfo lockHelper = new AppUpdateInfo();

    long timestamp = 0L;

    /**
     * Receives message 100 from checkVersion once the progress dialog is shown.
     */
    private Handler handler = new RefreshHandler(this);

    /**
     * Opens the user-info screen with the extra "type" set to 0.
     */
    private void openUserInfo()
    {
        Intent intent = new Intent(context, UserInfoActivity.class);
        android.os.Bundle b = new android.os.Bundle();
        b.putInt("type", 0);
        intent.putExtras(b);
        startActivity(intent);
    }

    private void openMusicPlayer()
    {
        ConfigManager.launch(context, false, true, false, 1);
    }

    private void openSecret()
    {
        context.startActivity(new Intent(context, SetSecretActivity.class));
    }

    private void openQuickApp()
    {
        context.startActivity(new Intent(context, SetQuickAppActivity.class));
    }

    private void openSound()
    {
        context.startActivity(new Intent(context, SetSoundActivity.class));
    }

    private void openAdvanced()
    {
        context.startActivity(new Intent(context, SetAdvancedActivity.class));
    }

    private void openAbout()
    {
        startActivity(new Intent(context, AboutActivity.class));
    }

    /**
     * Makes the same ThemeLauncher.setLockState call with state 1 that toggleSpriteLock uses to
     * turn the lock on.
     */
    private void openChoiceTag()
    {
        ThemeLauncher.setLockState(this, 1);
    }

    private void openWeather()
    {
        context.startActivity(new Intent(context, WeatherSettingActivity.class));
    }

    private void refreshLockState()
    {
        vibrateOn = AppUtils.isDefaultLauncher(context);
        selectChannelItem.setTitle(vibrateOn ? setDefaultDesktopLabel : setHomeKeyLabel);
    }

    /**
     * Builds one option per entry in channel_names. Ids are 1-based, so position i maps to channel
     * i+1, and the channel stored in AppSettings decides which option is checked. For example,
     * with three names and stored channel 2, the second option is checked; with stored channel 0,
     * none is checked. A null or empty array shows no dialog.
     */
    private void showChannelDialog()
    {
        String[] channelNameArray = StringRes.getStringArray(R.array.channel_names);
        ArrayList<ChannelOption> options = new ArrayList<ChannelOption>();
        if (null != channelNameArray && channelNameArray.length > 0)
        {
            int channel = AppSettings.getChannel();
            for (int i = 0, n = channelNameArray.length; i < n; i++)
            {
                ChannelItem chl = new ChannelItem();
                chl.setId(i + 1);
                chl.setName(channelNameArray[i]);

                ChannelOption channelOption = new ChannelOption();
                channelOption.title = channelNameArray[i];
                channelOption.value = chl;
                channelOption.checked = (i + 1) == channel;
                options.add(channelOption);
            }

            SingleChoiceDialog cancelTaskDialog = new SingleChoiceDialog(context, selectChannelTitle,
                    options);
            // The chosen option is handled by DeleteConfirmListener, which is given this activity.
            cancelTaskDialog.setOnSelectListener(new DeleteConfirmListener(this));

            cancelTaskDialog.show();
        }

    }

    private void checkVersion()
    {
        // Proceeds only while the decor view's window token exists and its binder is alive;
        // otherwise the tap does nothing and no dialog is attempted.
        IBinder dialogWindowToken = getWindow().getDecorView().getWindowToken();
        if (null != dialogWindowToken && dialogWindowToken.isBinderAlive())
        {
            if (!AppUtil.isNetworkAvailable(context))
            {
                // Without a network, asks the user through a confirm dialog whose button handling
                // is left to OptionListener.
                DialogUtil.showConfirmDialog(this, getStringByName("lab_no_net_find"),
                        getStringByName("cancel"), getStringByName("lab_set_net"),
                        new OptionListener(this));
            }
            else
            {
                // Shows dialog type 1 first, then hands the rest of the check to the handler
                // through message 100.
                DialogUtil.showDialog(context, 1);
                handler.sendEmptyMessage(100);
            }
        }
    }

    /**
     * Attaches the row and routes its clicks to onClick, so each attached row's id needs a branch
     * there to have any effect.
     */
    private void addItem(SettingItemView item, ViewGroup group)
    {
        group.addView(item.getView());
        item.setOnClickListener(this);
    }

    private void addSwitchItem(SwitchItemView item, ViewGroup group)
    {
        group.addView(item.getView());
        item.setOnClickListener(this);
    }

    /**
     * Must run before bindViews, which reads showLockSwitch and updateInfo when it constructs the
     * rows.
     */
    private void loadSettings()
    {
        showLockSwitch = LockPrefs.isLockEnabled();
        vibrateOn = AppUtils.isDefaultLauncher(context);
        updateInfo = AppUtils.getAppVersionName();
    }

    /**
     * Must run before bindViews, which passes these labels to the row constructors.
     */
    private void loadStrings()
    {
        mainTitle = getStringByName("setting_maintitle");
        shareFriendLabel = getStringByName("setting_title_sharefriend");
        feedbackLabel = getStringByName("lab_feedback");
        vibLockLabel = getStringByName("lab_vib_lock");
        secretLabel = getStringByName("lab_secret");
        advanceLabel = getStringByName("lab_advance_set");
        goodCommentLabel = getStringByName("lab_goodcomment");
        checkVersionLabel = getStringByName("lab_check_version");
        lockLabel = getStringByName("lab_lock");

        selectChannelTitle = getStringByName("title_select_channel");
        currentSelectLabel = getStringByName("lab_current_select");
        closeSysLockerLabel = getStringByName("lab_close_sys_locker");
        setHomeKeyLabel = getStringByName("title_set_home_key_lock");
        setDefaultDesktopLabel = getStringByName("lab_set_default_destop");
        aboutLabel = getStringByName("lab_about");
        weatherLabel = getStringByName("lab_title_weather");
        // Unlike the other labels, this one is read by resource id rather than by name through
        // getStringByName.
        notifyLabel = super.getString(R.string.shop_setting_notify);
    }

    /**
     * Uses findViewById, so it depends on setContentView having run in onCreate. It constructs
     * every row first, then lets the RomConfig flags decide which rows are attached to which
     * group.
     */
    private void bindViews()
    {
        titleView = (TextView) findViewById(R.id.title);
        lockSwitchGroup = (LinearLayout) findViewById(R.id.group_lock_switch);
        closeSystemLockGroup = (LinearLayout) findViewById(R.id.group_close_system_lock);
        commonContentGroup = (LinearLayout) findViewById(R.id.group_common_content);
        appUpdateGroup = (LinearLayout) findViewById(R.id.group_app_update);
        supportUsGroup = (LinearLayout) findViewById(R.id.mainsetting_supportus_layout);

        secretItem = new SettingItemView(context, R.id.id_set_pwd_secret, R.drawable.ic_pref_security,
                secretLabel, null, false);
        vibItem = new SettingItemView(context, R.id.id_set_vib_mic, R.drawable.ic_pref_voice_vibrate,
                vibLockLabel, null, true);
        advanceItem = new SettingItemView(context, R.id.id_advance, R.drawable.ic_pref_advance,
                advanceLabel, null, false);

        spriteLockSwitch = new SwitchItemView(context,
                R.id.id_sprite_lock, R.drawable.ic_pref_lock_switch, lockLabel, true,
                showLockSwitch);

        closeSysLockerItem = new SettingItemView(context, R.id.id_close_sys_locker,
                R.drawable.ic_pref_close_system_lock, closeSysLockerLabel, null, false);

        goodCommentItem = new SettingItemView(context, R.id.id_good_comment, R.drawable.ic_pref_rate,
                goodCommentLabel, null, true);

        recommendItem = new SettingItemView(context, R.id.id_recommend, R.drawable.ic_pref_share,
                shareFriendLabel, null, false);
        checkVersionItem = new SettingItemView(context, R.id.id_check_version,
                R.drawable.ic_pref_check_update, checkVersionLabel, updateInfo, false);
        feedbackItem = new SettingItemView(context, R.id.id_feed_back, R.drawable.ic_pref_feedback,
                feedbackLabel, null, false);
        aboutItem = new SettingItemView(context, R.id.id_about_us, R.drawable.ic_pref_about_us,
                aboutLabel, null, false);

        // 通知设置
        notifySettingItem = new SettingItemView(context, R.id.id_notify_setting,
                R.drawable.ic_pref_notify, notifyLabel, null, false);

        // Without showCloseMenu, the whole group is hidden so that no empty section remains on
        // screen.
        if (RomConfig.showCloseMenu)
        {
            addSwitchItem(spriteLockSwitch, lockSwitchGroup);
        }
        else
        {
            lockSwitchGroup.setVisibility(View.GONE);
        }

        // The inverse test: the close-system-lock row is attached only when hasKeyguardJoy is
        // false, and its group is hidden otherwise.
        if (!RomConfig.hasKeyguardJoy)
        {
            addItem(closeSysLockerItem, closeSystemLockGroup);
        }
        else
        {
            closeSystemLockGroup.setVisibility(View.GONE);
        }

        // The common group is not hidden when this test fails, because the vibration and advanced
        // rows are always added to it.
        if (RomConfig.hasPassword)
        {
            addItem(secretItem, commonContentGroup);
        }

        addItem(vibItem, commonContentGroup);
        addItem(advanceItem, commonContentGroup);

        addItem(checkVersionItem, appUpdateGroup);

        // The rate row needs both the market-app check and the hasRate flag to pass.
        if (AppUtils.isPlayStoreInstalled() && RomConfig.hasRate)
        {
            addItem(goodCommentItem, supportUsGroup);
        }

        addItem(feedbackItem, supportUsGroup);
        addItem(recommendItem, supportUsGroup);
        addItem(aboutItem, supportUsGroup);
    }

    private void updateTitle()
    {
        titleView.setText(mainTitle);
    }

    /**
     * Sets the listener a second time on rows that addItem already handled, and also on rows that
     * were constructed but never attached, such as the rate row when its condition fails.
     */
    private void bindClickListeners()
    {
        secretItem.setOnClickListener(this);
        vibItem.setOnClickListener(this);
        advanceItem.setOnClickListener(this);

        feedbackItem.setOnClickListener(this);
        checkVersionItem.setOnClickListener(this);
        goodCommentItem.setOnClickListener(this);
        recommendItem.setOnClickListener(this);
        spriteLockSwitch.setOnClickListener(this);
        closeSysLockerItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
    }

    /**
     * Reads the switch before changing anything. When it is off, the lock is set to state 1 and
     * the switch is checked at once. When it is on, state 2 is requested through changeLockState
     * with a LockSwitchListener, and the switch itself is not changed here.
     */
    private void toggleSpriteLock()
    {
        if (!spriteLockSwitch.isChecked())
        {
            ThemeLauncher.setLockState(context, 1);
            spriteLockSwitch.setChecked(true);
        }
        else
        {
            ThemeLauncher.changeLockState(MainActivity.this, 2, new LockSwitchListener(MainActivity.this));
        }
    }

    /**
     * The status is read after the clear runs; 0 shows the success toast, and any other value
     * shows the failure toast.
     */
    private void clearWidgets()
    {
        AppSettings.clearWidgets();
        int status = AppSettings.getClearStatus();
        if (status == 0)
        {
            ToastUtil.getInstance(context).show(getStringByName("lab_clear_success"));
        }
        else
        {
            ToastUtil.getInstance(context).show(getStringByName("lab_clear_failed"));
        }
    }

    /**
     * Opens a fixed web page; any exception is logged so that a failed launch does not escape the
     * click.
     */
    private void openFacebook()
    {
        try
        {
            AppUtil.openUrl(context, "https://www.facebook.com/exampleapp");
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    /**
     * With a market app present, opens this package's market page, built from getPackageName. If
     * that launch throws, or no market app is present, it opens the fixed web page instead.
     */
    private void rateApp()
    {
        if (AppUtils.isPlayStoreInstalled())
        {
            try
            {
                AppUtils.openInMarket(context, AppUtils.buildMarketUrl(this.getPackageName()));
            }
            catch (Exception e)
            {
                AppUtil.openUrl(context, "https://www.facebook.com/exampleapp");
                Logger.error(e);
            }
        }
        else
        {
            AppUtil.openUrl(context, "https://www.facebook.com/exampleapp");
        }
    }

    private void openPlugIn()
    {
    }

    private void toggleLockMenu()
    {
        boolean mLock = lockSwitch.isChecked();
        LockPrefs.setLockMenuOpen(!mLock);
        lockSwitch.setChecked(LockPrefs.isLockMenuOpen());
        Intent intent = new Intent();
        if (mLock)
        {
            intent.setAction("com.ralvavex.lock_menu_close");
        }
        else
        {
            intent.setAction("com.ralvavex.lock_menu_open");
        }
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * The share body is the share text, three spaces, then the market URL for this package;
     * shareFriendLabel is passed as the last argument.
     */
    private void shareApp()
    {
        String appMarketTitle = getStringByName("lab_share_subject");
        String appMarket = getStringByName("lab_share_content") + "   "
                + AppUtils.buildMarketUrl(context.getPackageName());
        AppUtil.share(context, appMarketTitle, appMarket, null, shareFriendLabel);
    }

    /**
     * Starts an email to a single fixed recipient with an empty subject and body. If that throws,
     * it tries the fixed web page; a failure there is only printed, and the original exception is
     * still logged.
     */
    private void sendFeedback()
    {
        try
        {
            AppUtil.sendEmail(context, new String[]
            { "feedback@mail.example" }, "", "");
        }
        catch (Exception e)
        {
            try
            {
                AppUtil.openUrl(context, "https://www.facebook.com/exampleapp");
            }
            catch (Exception ee)
            {
                ee.printStackTrace();
            }
            Logger.error(e);
        }
    }

    /**
     * Targets the system SET_NEW_PASSWORD action, pinned to the settings package; any exception,
     * such as no matching activity, is printed and the tap ends.
     */
    private void openPasswordSettings()
    {
        try
        {
            Intent intent = new Intent("android.app.action.SET_NEW_PASSWORD");
            intent.setPackage("com.android.settings");
            startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Request code 2 sends this screen's result to the refresh branch of onActivityResult.
     */
    private void openHomeSetting()
    {
        try
        {
            Intent intent = new Intent("com.ralvavex.screen.homelock.HOME_SETTING");
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Logger.info("onActivityResult : " + requestCode);
        // Request code 2 comes from openHomeSetting; no other code in this class starts an
        // activity for a result.
        switch (requestCode)
        {
            case 1:
                try
                {
                    String channelName = AppSettings.getChannelName();
                    // A null or empty channel name leaves the summary unchanged; any exception in
                    // this branch is logged and the method continues.
                    if (channelName != null && !"".equals(channelName))
                    {
                        channelItem.setSummary(AppUtils.formatString(currentSelectLabel, new Object[]
                        { channelName }));
                    }
                }
                catch (Exception e)
                {
                    Logger.error(e);
                }
                break;
            case 2:
                refreshLockState();
                break;
            default:
                break;
        }
        // super runs after this class's own handling rather than before it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v)
    {
        // key stays empty for the branches that set none (the select-channel and close-system-lock
        // rows) and for ids with no branch; both analytics calls below still run with the empty
        // key.
        String key = "";
        int id = v.getId();
        if (id == R.id.item_user_info)
        {
            openUserInfo();
            key = "显示个人信息";
        }
        else if (id == R.id.id_set_music_app)
        {
            openMusicPlayer();
            key = "设置音乐播放器";
        }
        else if (id == R.id.id_set_pwd_secret)
        {
            openSecret();
            key = "密码与隐私保护";
        }
        else if (id == R.id.id_set_quick_app)
        {
            openQuickApp();
            key = "快速应用入口";
        }
        else if (id == R.id.id_set_vib_mic)
        {
            openSound();
            key = "音效震动设置";
        }
        else if (id == R.id.id_advance)
        {
            openAdvanced();
            key = "高级设置";
        }
        else if (id == R.id.id_app_wigdet)
        {
            clearWidgets();
            key = "清除窗口小部件";
        }
        else if (id == R.id.id_attention)
        {
            openFacebook();
            key = "关注我们 ";
        }
        else if (id == R.id.id_check_version)
        {
            checkVersion();
            key = "更新";
        }
        else if (id == R.id.id_feed_back)
        {
            sendFeedback();
            key = "意见反馈";
        }
        else if (id == R.id.id_sprite_lock)
        {
            toggleSpriteLock();
            key = "设置锁屏精灵开关";
        }
        else if (id == R.id.id_recommend)
        {
            shareApp();
            key = "推荐给朋友";
        }
        else if (id == R.id.id_select_channel)
        {
            showChannelDialog();
        }
        else if (id == R.id.id_good_comment)
        {
            // The web-page fallback inside rateApp's catch can throw as well; this catch logs that
            // exception so the click does not fail.
            try
            {
                rateApp();
            }
            catch (Exception e)
            {
                Logger.error(e);
            }
            key = "好评";
        }
        else if (id == R.id.id_plug_in)
        {
            openPlugIn();
            key = "设置音乐播放器";
        }
        else if (id == R.id.id_lock_menu)
        {
            toggleLockMenu();
            key = "设置音乐播放器";
        }
        else if (id == R.id.id_close_sys_locker)
        {
            openPasswordSettings();
        }
        else if (id == R.id.id_home_or_destop)
        {
            openHomeSetting();
            key = "设置home键锁定或者默认桌面";
        }
        else if (id == R.id.id_about_us)
        {
            openAbout();
            key = "关于我们";
        }
        else if (id == R.id.id_choice_tag)
        {
            openChoiceTag();
            key = "显示选择标签框";
        }
        else if (id == R.id.id_weather_setting)
        {
            openWeather();
            key = "设置天气";
        }
        else if(id == R.id.id_notify_setting){
        	key = "设置消息通知";
        }
        // Every click is reported twice, once through trackEvent and once through logEvent, both
        // with the same category and key.
        Analytics.trackEvent(context, "锁屏商店", "设置", "点击偏好设置项", key);
        Analytics.logEvent(context, "锁屏商店", "点击偏好设置项", key, null);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Assigned before anything else, because every later step uses context.
        this.context = MainActivity.this;
        this.setContentView(R.layout.main_setting_screen);
        // Settings and strings are loaded before bindViews because the row constructors take them;
        // the title and listeners come last because they need the views bindViews found and
        // created.
        loadSettings();
        loadStrings();
        bindViews();
        updateTitle();
        bindClickListeners();

        // Defaults to 0 when the launching intent has no "enter_channel" extra; the value is
        // queued as an offline analytics event with subtype 4.
        int entrance = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("enter_channel"))
        {
            entrance = bundle.getInt("enter_channel");
        }
        OfflineEventQueue.getInstance().add(AnalyticsAgent.forSubtypeAndExtra(4, entrance));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
