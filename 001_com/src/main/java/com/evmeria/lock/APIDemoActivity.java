/*
 * Builds a scrollable column of buttons in code and runs one device or lock-screen action per tap,
 * with each button's numeric view id selecting the action in onClick. Most taps call static
 * helpers in AppUtil, ThemeLauncher, LockManager or ConfigManager directly. The weather tap starts
 * a WorkerThread, which reads the stored forecast and posts it back through the handler field.
 * Widget display spans two calls: pickWidget starts the picker with request code 1,
 * onActivityResult saves the returned id in WidgetIdStore, and the music button later reads that
 * id to show the widget inside widgetContainer.
 */
package com.evmeria.lock;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evmeria.lock.data.ConfigManager;
import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.data.WidgetIdStore;
import com.evmeria.lock.listener.LockListener;
import com.evmeria.lock.util.AppUtil;
import com.evmeria.lock.util.LockManager;

public class APIDemoActivity extends Activity implements View.OnClickListener
{

    private ScrollView scrollView = null;

    /**
     * Holds at most one widget host view, because the music case clears it before adding a new
     * one.
     */
    private LinearLayout widgetContainer;

    private Button cameraButton;
    private Button callButton;
    private Button flashlightButton;
    private Button smsButton;
    private Button quickEntryButton;
    private Button weatherButton;
    private Button musicButton;
    private Button musicSettingsButton;
    private Button channelButton;
    private Button graphicPasswordButton;
    private Button digitPasswordButton;
    private Button unlockButton;
    private Button showChannelButton;
    private Button calculatorButton;
    private Button alarmButton;
    private Button recordButton;
    private Button systemMessageButton;
    private Button testDownloadButton = null;

    /**
     * Created in onCreate before buildLayout, so it exists before any button can reach the music
     * case that reads the stored widget id.
     */
    private WidgetIdStore widgetHelper;

    /**
     * The only record of the light state, with no read-back from the device; it starts false, so
     * the first tap passes true to setFlashlight and each later tap inverts it.
     */
    private boolean flashlightOn = false;

    /**
     * The same listener is passed to the pattern-password, digit-password and unlock calls (ids
     * 10, 11 and 12).
     */
    private LockListener widgetListener = new UnlockListener(this);

    /**
     * Package-visible so WorkerThread can post to it; that thread sends what 1 with the
     * WeatherInfo, or 2 with no object when no forecast is stored.
     */
    Handler handler = new WeatherHandler(this);

    /**
     * Builds the whole screen in code with no layout resource. The id given by setId is what
     * onClick switches on, so adding a button needs both a setId here and a matching case there.
     * It ends with setContentView, so it must run after super.onCreate.
     */
    private void buildLayout()
    {
        scrollView = new ScrollView(this);

        LinearLayout pane = new LinearLayout(this);
        pane.setOrientation(LinearLayout.VERTICAL);

        // One params object, full width and wrap-content height, shared by the widget container
        // and the buttons.
        final LinearLayout.LayoutParams fpLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // add a layout container for our widget view
        widgetContainer = new LinearLayout(this);
        widgetContainer.setOrientation(LinearLayout.HORIZONTAL);
        widgetContainer.setLayoutParams(fpLp);
        // add a camera access button
        cameraButton = new Button(this);
        cameraButton.setText("调用相机");
        cameraButton.setOnClickListener(this);
        cameraButton.setId(1);

        // add a call button
        callButton = new Button(this);
        callButton.setText("调用电话");
        callButton.setOnClickListener(this);
        callButton.setId(2);

        // add a flash light button
        flashlightButton = new Button(this);
        flashlightButton.setText("调用闪光灯");
        flashlightButton.setOnClickListener(this);
        flashlightButton.setId(3);

        // add a sms access button
        smsButton = new Button(this);
        smsButton.setText("调用短信");
        smsButton.setOnClickListener(this);
        smsButton.setId(4);

        // add a quick entry access button
        quickEntryButton = new Button(this);
        quickEntryButton.setText("调用快速入口");
        quickEntryButton.setOnClickListener(this);
        quickEntryButton.setId(5);

        // add a weather access button
        weatherButton = new Button(this);
        weatherButton.setText("调用天气");
        weatherButton.setOnClickListener(this);
        weatherButton.setId(6);

        // add a music access button
        musicButton = new Button(this);
        musicButton.setText("调用音乐");
        musicButton.setOnClickListener(this);
        musicButton.setId(7);

        // add a music settings access button
        musicSettingsButton = new Button(this);
        musicSettingsButton.setText("调用音乐设置");
        musicSettingsButton.setOnClickListener(this);
        musicSettingsButton.setId(9);

        // add a channel access button
        channelButton = new Button(this);
        channelButton.setText("调用频道");
        channelButton.setOnClickListener(this);
        channelButton.setId(8);

        // add a graphic password access button
        graphicPasswordButton = new Button(this);
        graphicPasswordButton.setText("图形密码");
        graphicPasswordButton.setOnClickListener(this);
        graphicPasswordButton.setId(10);

        // add a digital password access button
        digitPasswordButton = new Button(this);
        digitPasswordButton.setText("数字密码");
        digitPasswordButton.setOnClickListener(this);
        digitPasswordButton.setId(11);

        // add a unlock button
        unlockButton = new Button(this);
        unlockButton.setText("解锁");
        unlockButton.setOnClickListener(this);
        unlockButton.setId(12);

        // add a show channel contet button
        showChannelButton = new Button(this);
        showChannelButton.setText("显示频道内容");
        showChannelButton.setOnClickListener(this);
        showChannelButton.setId(16);

        // add a access calculator button
        calculatorButton = new Button(this);
        calculatorButton.setText("调用计算器");
        calculatorButton.setOnClickListener(this);
        calculatorButton.setId(13);

        // add a access alarm button
        alarmButton = new Button(this);
        alarmButton.setText("调用闹钟");
        alarmButton.setOnClickListener(this);
        alarmButton.setId(14);

        // add a access recorder button
        recordButton = new Button(this);
        recordButton.setText("调用录音");
        recordButton.setOnClickListener(this);
        recordButton.setId(15);

        // add a system message button
        systemMessageButton = new Button(this);
        systemMessageButton.setText("系统消息");
        systemMessageButton.setOnClickListener(this);
        systemMessageButton.setId(17);

        // add a test download
        testDownloadButton = new Button(this);
        testDownloadButton.setText("测试下载");
        testDownloadButton.setOnClickListener(this);
        testDownloadButton.setId(18);

        // layout params
        cameraButton.setLayoutParams(fpLp);
        callButton.setLayoutParams(fpLp);
        flashlightButton.setLayoutParams(fpLp);
        smsButton.setLayoutParams(fpLp);
        quickEntryButton.setLayoutParams(fpLp);
        weatherButton.setLayoutParams(fpLp);
        musicButton.setLayoutParams(fpLp);
        channelButton.setLayoutParams(fpLp);
        musicSettingsButton.setLayoutParams(fpLp);
        graphicPasswordButton.setLayoutParams(fpLp);
        digitPasswordButton.setLayoutParams(fpLp);
        unlockButton.setLayoutParams(fpLp);
        showChannelButton.setLayoutParams(fpLp);
        testDownloadButton.setLayoutParams(fpLp);
        calculatorButton.setLayoutParams(fpLp);
        alarmButton.setLayoutParams(fpLp);
        recordButton.setLayoutParams(fpLp);

        // add views
        pane.addView(cameraButton);
        pane.addView(callButton);
        pane.addView(flashlightButton);
        pane.addView(smsButton);
        pane.addView(musicButton);
        pane.addView(quickEntryButton);
        pane.addView(weatherButton);
        pane.addView(channelButton);
        pane.addView(musicSettingsButton);
        pane.addView(graphicPasswordButton);
        pane.addView(digitPasswordButton);
        pane.addView(unlockButton);
        pane.addView(showChannelButton);
        pane.addView(calculatorButton);
        pane.addView(alarmButton);
        pane.addView(recordButton);
        pane.addView(testDownloadButton);
        // A shown widget therefore appears between the test-download and system-message buttons.
        pane.addView(widgetContainer);
        pane.addView(systemMessageButton);

        // ScrollView accepts a single child, so every button goes into the vertical pane first and
        // the pane is then wrapped for scrolling.
        scrollView.addView(pane);
        setContentView(scrollView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code passed to AppUtil.pickWidget by the music and music-settings
        // taps.
        switch (requestCode)
        {
            case 1:
                // A cancelled picker or a missing intent stores 0. Because the music case tests
                // for an id above 0, the next music tap then opens the picker again instead of
                // showing a widget.
                int widgetId = resultCode == RESULT_OK && data != null ? data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) : 0;
                WidgetIdStore helper = new WidgetIdStore(this);
                helper.saveWidgetId(widgetId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches on the ids assigned in buildLayout; any id without a case falls to default
        // and does nothing.
        switch (v.getId())
        {
            case 1:
                AppUtil.openCamera(APIDemoActivity.this);
                break;
            case 2:
                AppUtil.openDialer(APIDemoActivity.this);
                break;
            case 3:
                // The field is flipped before the call, so setFlashlight always receives the new
                // state rather than the old one.
                flashlightOn = !flashlightOn;
                AppUtil.setFlashlight(flashlightOn);
                break;
            case 4:
                AppUtil.openSms(APIDemoActivity.this);
                break;
            case 5:
                LockManager.getInstance(APIDemoActivity.this).showQuickEntry();
                break;
            case 6:
                // The forecast is read on a separate thread, and its result returns to the main
                // thread through handler.
                new WorkerThread(APIDemoActivity.this).start();
                break;
            case 7:
                // An id above 0 means a widget was picked earlier. For example, after the picker
                // returned id 5, this tap shows widget 5 without asking again.
                if (widgetHelper.getWidgetId() > 0)
                {
                    AppWidgetHostView launcherInfo = AppUtil.createWidgetView(APIDemoActivity.this,
                            widgetHelper.getWidgetId());

                    // Clearing first makes repeated taps replace the widget view instead of
                    // stacking copies side by side.
                    widgetContainer.removeAllViews();
                    widgetContainer.addView(launcherInfo);
                }
                else
                {
                    AppUtil.pickWidget(APIDemoActivity.this, 1);
                }

                break;
            case 9:
                // Always reopens the picker; the returned id overwrites the stored one in
                // onActivityResult.
                AppUtil.pickWidget(APIDemoActivity.this, 1);
                break;
            case 10:
                ThemeLauncher.showPatternPassword(APIDemoActivity.this, true, widgetListener);
                break;
            case 11:
                ThemeLauncher.showDigitPassword(APIDemoActivity.this, true, widgetListener);
                break;
            case 12:
                ThemeLauncher.unlock(APIDemoActivity.this, true, widgetListener);
                break;
            case 13:
                AppUtil.openCalculator(APIDemoActivity.this);
                break;
            case 14:
                AppUtil.openAlarm(APIDemoActivity.this);
                break;
            case 15:
                AppUtil.openRecorder(APIDemoActivity.this);
                break;
            case 18:
                ConfigManager.launch(this, true, false, false, -1);
                break;
            default:
                break;
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The widget store is created before the buttons exist, so no click can reach it while it
        // is still null.
        widgetHelper = new WidgetIdStore(this);
        buildLayout();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }

}
