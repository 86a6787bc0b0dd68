/*
 * Builds the advanced settings screen: a network group and a low-battery group of switches, plus a
 * weather group. onCreate must read the preferences and strings first, because item constructors
 * take them. It then creates the items, fills their texts and finally attaches the remaining click
 * listeners. Each switch handler writes the inverted value to LockPrefs, reads the stored value
 * back and shows that on the switch. The weather items open input, choice, confirm or location
 * flows whose listener objects are given this activity. Every click also logs two analytics events
 * tagged with a label.
 */
package com.evmeria.lock.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeria.lock.data.LocationHelper;
import com.evmeria.lock.model.ChannelOption;
import com.evmeria.lock.ui.dialog.ConfirmDialog;
import com.evmeria.lock.ui.dialog.InputDialog;
import com.evmeria.lock.ui.dialog.SingleChoiceDialog;
import com.evmeria.lock.ui.widget.SettingItemView;
import com.evmeria.lock.ui.widget.SwitchItemView;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.config.RomConfig;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;

public class SetAdvancedActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Set to this in onCreate and passed to item views, dialogs and LocationHelper.
   */
  Context context = null;

  private String mainTitle;
 
  private TextView mainTitleView;
  private TextView lowBatteryView = null;
  private TextView netSettingView = null;
  private TextView weatherTitleView = null;
  private LinearLayout netSettingLayout = null;
  private LinearLayout energyLayout = null;
  private LinearLayout weatherLayout = null;
  
  private SwitchItemView requestWifiItem = null;
  private SwitchItemView changeBgItem = null;
  private SwitchItemView autoUpdateItem = null;
  private SwitchItemView closeNetItem = null;
  private SwitchItemView closeSoundItem = null;
  
  /**
   * Defaults only; initPrefs overwrites all six before any item is built.
   */
  private boolean requestWifi = true;
  private boolean autoUpdateWifi = true;
  private boolean changeBgWifi = true;
  private boolean closeNetLowBattery = true;
  private boolean closeSoundLowBattery = true;
  private int lowBatteryLevel = 15;
  
  private String requestWifiText = null;
  private String changeBgText = null;
  private String closeNetText = null;
  private String closeSoundText = null;
  private String autoUpdateText = null;
  private String netSettingTitle = null;
  private String energyTitle = null;
  
  //weather
  private String weatherTitle;
  private String tempUnitText;
  SettingItemView showTypeItem;
  String showUnitText;
  private String updateDelayText;
  SettingItemView delayItem;
  String currentDelayText;
  private String setCityText;
  SettingItemView cityItem;
  String currentCityText;
  private String autoLocationText;
  SwitchItemView weatherAutoLocationItem;
  private String undefinedText;
  
  /**
   * Created at field initialisation and keeps a reference to this activity.
   */
  Handler handler = new AdvancedHandler(this);
  
  //dialog
  private String cityDialogTitle;
  private String cityDialogHint;
  String cityInputHint;
  private String delayDialogTitle;
  private String delayDialogHint;
  String numberInputHint;
  private String tempDialogTitle;
  private String locationFailedText;

  
  /**
   * Both addItem overloads put the item's view into the layout and register this activity as its
   * click listener.
   */
  private void addItem(SettingItemView item, ViewGroup layout) {
    layout.addView(item.getView());
    item.setListener(this);
  }
  
  /**
   * Uses String.format, so the format string's own % placeholders are filled, e.g. currentCityText
   * with the city name. Called with no arguments, as for undefinedText, any % in the text is still
   * parsed.
   */
  void setItemText(SettingItemView item, String format, Object ... args) {
    item.setValue(String.format(format, args));
  }
  
  void setItemEnabled(SettingItemView item, boolean enabled) {
    item.setEnabled(enabled);
  }
  
  private void addItem(SwitchItemView item, ViewGroup layout) {
    layout.addView(item.getView());
    item.setListener(this);
  }
  
  void setSwitchChecked(SwitchItemView item, boolean value) {
    item.setChecked(value);
  }
  
  /**
   * Must run before initNetItems and updateMainTexts, which read these fields.
   */
  private void initPrefs() {
    requestWifi = LockPrefs.isRequestDataUnderWifi();
    changeBgWifi = LockPrefs.isAutoChangeSceneUnderWifi();
    closeSoundLowBattery = LockPrefs.isCloseSoundInLowBattery();
    autoUpdateWifi = LockPrefs.isAutoUpdateUnderWifi();
    closeNetLowBattery = LockPrefs.isCloseNetInLowBattery();
    lowBatteryLevel = AppSettings.getLowBatteryThreshold();
  }

  private void initStrings() {
    mainTitle = getStringByName("seniorsetting_maintitle");
    netSettingTitle = getStringByName("seniorsetting_headtitle_appnetsetting");
    energyTitle = getStringByName("seniorsetting_headtitle_energysaving");
    requestWifiText = getStringByName("lab_request_data_under_wifi");
    changeBgText = getStringByName("lab_auto_change_scene_under_wifi");

    closeNetText = getStringByName("lab_close_all_net");
    closeSoundText = getStringByName("lab_close_sound_and_vib");
    // Read by resource id, while the other texts go through getStringByName.
    autoUpdateText = getString(R.string.lab_auto_download_update_under_wifi);
    
    weatherTitle = getStringByName("lab_title_weather");
    
    tempUnitText = getStringByName("lab_temperature_unit");
    showUnitText = getStringByName("lab_current_show_unit");
    updateDelayText = getStringByName("lab_update_weather_delay");
    currentDelayText = getStringByName("lab_current_update_weather_delay");
    setCityText = getStringByName("lab_set_city");
    currentCityText = getStringByName("lab_current_city");
    autoLocationText = getStringByName("lab_auto_location");
    undefinedText = getStringByName("lab_undefine");
  }
  
    /**
     * The low-battery heading gets energyTitle formatted with lowBatteryLevel (15 by default) and
     * "%" as arguments.
     */
    private void updateMainTexts() {
    mainTitleView.setText(mainTitle);
    weatherTitleView.setText(weatherTitle);
    lowBatteryView.setText(AppUtils.formatString(energyTitle, lowBatteryLevel, "%"));
    netSettingView.setText(netSettingTitle);
  }
  
  private void updateWeatherTexts() {
    mainTitleView.setText(mainTitle);
        
    // A non-empty stored city is shown through currentCityText; otherwise the undefined text is
    // shown.
    if(!AppUtils.isEmpty(AppSettings.getCurrentCity())) {
      setItemText(cityItem, currentCityText, AppSettings.getCurrentCity());
    } else {
      setItemText(cityItem, undefinedText);
    }
    
    // Manual city entry stays disabled while auto-location is on.
    setItemEnabled(cityItem, !LockPrefs.isAutoLocation());
    
    // A stored unit of 1 shows "C"; any other value shows "F". For example, 0 gives "F".
    String show = AppSettings.getTempUnit() == 1 ? "C" : "F";
    
    setItemText(showTypeItem, showUnitText, show);
    setItemText(delayItem, currentDelayText, AppSettings.getUpdateDelay());
  }
  
  /**
   * Net and energy switches are built with the current preference values. Unlike the weather
   * items, they get no listener here; setListeners attaches them later.
   */
  private void initNetItems() {
    mainTitleView = (TextView)findViewById(R.id.title);
    lowBatteryView = (TextView)findViewById(R.id.seniorsetting_headtitle_lowbattery);
    netSettingView = (TextView)findViewById(R.id.toptitle_netsetting);
    netSettingLayout = (LinearLayout)findViewById(R.id.seniorsetting_headtitle_appnetsetting_layout);
    energyLayout = (LinearLayout)findViewById(R.id.seniorsetting_headtitle_energysaving_layout);
    requestWifiItem = new SwitchItemView(context, R.id.id_request_data_in_wifi, requestWifiText, true, requestWifi);
    changeBgItem = new SwitchItemView(context, R.id.id_change_bg_in_wifi, changeBgText, false, changeBgWifi);
    autoUpdateItem = new SwitchItemView(
        context,
        R.id.id_autodownload_update_in_wifi,
        autoUpdateText, 
        false, 
        autoUpdateWifi);
    closeNetItem = new SwitchItemView(context, R.id.id_close_net_in_low_battery, closeNetText, true, closeNetLowBattery);
    closeSoundItem = new SwitchItemView(context, R.id.id_close_music_vib_in_low_battery, closeSoundText, false, closeSoundLowBattery);
    
    netSettingLayout.addView(requestWifiItem.getView());
    netSettingLayout.addView(changeBgItem.getView());
    // The auto-update switch is always created and later gets a listener, but it is placed on
    // screen only when RomConfig.updateFromGoogle is false.
    if (!RomConfig.updateFromGoogle) {
      netSettingLayout.addView(autoUpdateItem.getView());
    }
    energyLayout.addView(closeNetItem.getView());
    energyLayout.addView(closeSoundItem.getView());
  }
  
  /**
   * These items go through addItem, so their click listeners are attached here and not in
   * setListeners.
   */
  private void initWeatherItems() {
    weatherTitleView = (TextView)findViewById(R.id.seniorsetting_headtitle_weather);
    weatherLayout = (LinearLayout)findViewById(R.id.seniorsetting_headtitle_weather_layout);
    
    showTypeItem = new SettingItemView(context, R.id.id_weather_show_type, tempUnitText, showUnitText, false);
    delayItem = new SettingItemView(context, R.id.id_weather_update_delay, updateDelayText, currentDelayText, false);
    cityItem = new SettingItemView(context, R.id.id_weather_set_city, setCityText, currentCityText, false);
    // The initial check state comes straight from LockPrefs rather than a cached field.
    weatherAutoLocationItem = new SwitchItemView(context, R.id.id_weather_location_auto, autoLocationText, false, LockPrefs.isAutoLocation());
    
    addItem(showTypeItem, weatherLayout);
    addItem(delayItem, weatherLayout);
    addItem(cityItem, weatherLayout);
    addItem(weatherAutoLocationItem, weatherLayout);
  }
    
  /**
   * Must run after initNetItems, since it dereferences the switches that method creates.
   */
  private void setListeners() {
    requestWifiItem.setListener(this);
    changeBgItem.setListener(this);
    closeNetItem.setListener(this);
    closeSoundItem.setListener(this);
    autoUpdateItem.setListener(this);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.comp_setting_screen);
    context = this;
    
    // Order matters: prefs and strings, then items, then texts, then listeners.
    initPrefs();
    initStrings();
    
    initNetItems();
    initWeatherItems();
    updateMainTexts();
    updateWeatherTexts();
    
    setListeners();
  }
  
  
  /**
   * Inverts the switch's shown state, then displays what LockPrefs actually returns. This keeps
   * the field, the pref and the switch equal.
   */
  private void toggleRequestWifi() {
    LockPrefs.setRequestDataUnderWifi(!requestWifiItem.isChecked());
    requestWifi = LockPrefs.isRequestDataUnderWifi();
    requestWifiItem.setChecked(requestWifi);
  }
  private void toggleAutoUpdate() {
    // Inverts the cached field rather than the switch. The read-back below keeps field and switch
    // equal, so the result is the same.
    LockPrefs.setAutoUpdateUnderWifi(!autoUpdateWifi);
    autoUpdateWifi = LockPrefs.isAutoUpdateUnderWifi();
    autoUpdateItem.setChecked(autoUpdateWifi);
  }
  private void toggleChangeBg() {
    LockPrefs.setAutoChangeSceneUnderWifi(!changeBgItem.isChecked());
    changeBgWifi = LockPrefs.isAutoChangeSceneUnderWifi();
    changeBgItem.setChecked(changeBgWifi);
  }
  private void toggleCloseNet() {
    LockPrefs.setCloseNetInLowBattery(!closeNetItem.isChecked());
    closeNetLowBattery = LockPrefs.isCloseNetInLowBattery();
    closeNetItem.setChecked(closeNetLowBattery);
  }
  private void toggleCloseSound() {
    LockPrefs.setCloseSoundInLowBattery(!closeSoundItem.isChecked());
    closeSoundLowBattery = LockPrefs.isCloseSoundInLowBattery();
    closeSoundItem.setChecked(closeSoundLowBattery);
  }
  
  private void toggleAutoLocation() {
    // Turning auto-location off takes effect at once and re-enables manual city entry.
    if(LockPrefs.isAutoLocation()) {
      setSwitchChecked(weatherAutoLocationItem, false);
      setItemEnabled(cityItem, true);
      LockPrefs.setAutoLocation(false);
    } else {
      // Turning it on does not change the switch or the pref here. It only shows a dialog and
      // starts locating; the outcome is left to SetAdvancedLocationListener, which receives this
      // activity and the helper.
      DialogUtil.show(context, 1);
      LocationHelper helper = new LocationHelper(context);
      helper.startLocating(new SetAdvancedLocationListener(this, helper), 12);
    }
  }
  
  final void showCityDialog() {
    // The dialog texts are looked up on first use and cached in fields for later dialogs.
    if(cityDialogTitle==null) {
      cityDialogTitle = getStringByName("lab_set_current_city");
    }
    if(cityDialogHint==null) {
      cityDialogHint = getStringByName("lab_notice_input_current_city");
    }
    InputDialog dialog = new InputDialog(context, cityDialogTitle, cityDialogHint, new CityNameInputListener(this));
    dialog.show();
  }
  
  private void showDelayDialog() {
    if(delayDialogTitle==null) {
      delayDialogTitle = getStringByName("lab_set_time_delay");
    }
    if(delayDialogHint==null) {
      delayDialogHint = getStringByName("lab_input_hour");
    }
    InputDialog dialog = new InputDialog(context, delayDialogTitle, delayDialogHint, new NumberInputListener(this));
    // Restricts input to numbers for the update interval.
    dialog.setNumericInput(true);
    dialog.show();
  }
  
  private void showTempDialog() {
    ArrayList<ChannelOption> data = new ArrayList<ChannelOption>();
    // Two options: "F" with value 0 and "C" with value 1.
    ChannelOption fahrenheit = new ChannelOption();
    fahrenheit.type = 1;
    fahrenheit.title = "F";
    fahrenheit.value = 0;
    ChannelOption celsius = new ChannelOption();
    celsius.type = 1;
    celsius.title = "C";
    celsius.value = 1;
    // value is unboxed to int for the comparison. Only a stored unit of 0 checks "F"; every other
    // value checks "C".
    if(AppSettings.getTempUnit() == (Integer)fahrenheit.value){
      fahrenheit.checked = true;
      celsius.checked = false;
    } else {
      fahrenheit.checked = false;
      celsius.checked = true;
    }
    
    data.add(fahrenheit);
    data.add(celsius);
    if(tempDialogTitle== null) {
      tempDialogTitle = getStringByName("lab_temperature_type");
    }
    SingleChoiceDialog dialog = new SingleChoiceDialog(context, tempDialogTitle, data);
    // The chosen option is handled by ChoiceDialogListener, which receives this activity.
    dialog.setCallback(new ChoiceDialogListener(this));
    dialog.show();
  }
  
  final void showLocationFailedDialog() {
    // Any exception from looking up the text or creating and showing the dialog is caught and
    // printed instead of being thrown.
    try {

      if (locationFailedText == null) {
        locationFailedText = getStringByName("lab_notice_location_get_failed");
      }
      ConfirmDialog dialog = new ConfirmDialog(context, locationFailedText);
      dialog.setListener(new ActionDialogListener(this));
      dialog.show();
    } catch (Exception e) {
      // dialog 错误
      e.printStackTrace();
    }
  }

  //event
  @Override
  public void onClick(View v) {
    // The label stays empty for the change-background switch and for unmatched ids; both events
    // are still logged with it.
    String label = "";
    int id = v.getId();
    
    if(id == R.id.id_request_data_in_wifi) {
      label = "仅wifi下请求数据";
      toggleRequestWifi();
    } else if (id == R.id.id_change_bg_in_wifi) {
      toggleChangeBg();
    } else if (id == R.id.id_close_net_in_low_battery) {
      label = "关闭锁屏所有联网";
      toggleCloseNet();
    } else if (id == R.id.id_close_music_vib_in_low_battery) {
      label = "关闭锁屏声音及震动";
      toggleCloseSound();
    } else if (id == R.id.id_autodownload_update_in_wifi) {
      label = "wifi连接下自动下载更新包";
      toggleAutoUpdate();
    } else if (id == R.id.id_weather_location_auto) {
      label = "自动定位城市";
      toggleAutoLocation();
    } else if (id == R.id.id_weather_set_city) {
      label = "设置你所在的城市";
      showCityDialog();
    } else if (id == R.id.id_weather_show_type) {
      label = "设置温度单位";
      showTempDialog();
    } else if (id == R.id.id_weather_update_delay){
      label = "设置天气更新时间间隔";
      showDelayDialog();
    }
    // Two events per click: one uses the label as the event label, the other uses it as the
    // action.
    Analytics.logEvent(context, "锁屏商店", "设置", "点击偏好设置项", label);
    Analytics.logEvent(context, "锁屏商店", "点击偏好设置项", label, null);
  }

}
