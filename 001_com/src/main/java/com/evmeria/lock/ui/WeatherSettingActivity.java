/*
 * Weather preferences screen: it loads label strings by name, builds four setting rows into the
 * content layout and fills their values from AppSettings and LockPrefs. Every row reports clicks
 * to onClick, which picks an action by row id and then sends two analytics events. Choices made in
 * dialogs and location results go to listener objects that are given this activity. Several labels
 * double as format patterns for the row values.
 */
package com.evmeria.lock.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavex.screen.lock.screenlock.R;

import com.evmeria.lock.data.LocationHelper;
import com.evmeria.lock.data.WeatherUpdateListener;
import com.evmeria.lock.model.ChannelOption;
import com.evmeria.lock.ui.dialog.ConfirmDialog;
import com.evmeria.lock.ui.dialog.InputDialog;
import com.evmeria.lock.ui.dialog.SingleChoiceDialog;
import com.evmeria.lock.ui.widget.SettingItemView;
import com.evmeria.lock.ui.widget.SwitchItemView;
import com.evmeria.lock.util.Analytics;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.DialogUtil;
import com.evmeria.lock.util.LockPrefs;

import java.util.ArrayList;

public class WeatherSettingActivity extends BaseActivity implements View.OnClickListener {

	Context context;
	
	private WeatherUpdateListener weatherUpdateListener = new WeatherEmptyListener(this);
	
	private TextView titleView;
	private LinearLayout contentLayout;
	
	SettingItemView cityItem;
	SettingItemView showTypeItem;
	SettingItemView updateDelayItem;
	SwitchItemView autoLocationItem;
	private SettingItemView fetchWeatherItem;
	
	private String titleText;
	private String temperatureUnitLabel;
	/**
	 * These three strings are the format patterns setItemText fills with the unit letter, the
	 * update delay and the city.
	 */
	String showUnitLabel;
	private String updateDelayLabel;
	String currentUpdateDelayText;
	private String setCityLabel;
	String currentCityText;
	private String autoLocationLabel;
	private String undefinedCityText;
	
	String cityInputHint;
	String intervalInputHint;
	
	Handler handler = new WeatherSettingHandler(this);
	
	/**
	 * Must run before initViews, which hands several of these strings to the row constructors.
	 */
	private void loadLabels() {
		titleText = getStringByName("lab_title_weather");
		temperatureUnitLabel = getStringByName("lab_temperature_unit");
		showUnitLabel = getStringByName("lab_current_show_unit");
		updateDelayLabel = getStringByName("lab_update_weather_delay");
		currentUpdateDelayText = getStringByName("lab_current_update_weather_delay");
		setCityLabel = getStringByName("lab_set_city");
		currentCityText = getStringByName("lab_current_city");
		autoLocationLabel = getStringByName("lab_auto_location");
		undefinedCityText = getStringByName("lab_undefine");
	}
	
	/**
	 * Rows are attached in display order unit, delay, city, auto-location; the switch starts from
	 * LockPrefs.isAutoLocation.
	 */
	private void initViews() {
    	titleView = (TextView)findViewById(R.id.title);
    	contentLayout = (LinearLayout)findViewById(R.id.group_common_content);
    	
    	showTypeItem = new SettingItemView(context, R.id.id_weather_show_type, temperatureUnitLabel, showUnitLabel, false);
    	updateDelayItem = new SettingItemView(context, R.id.id_weather_update_delay, updateDelayLabel, currentUpdateDelayText, false);
    	cityItem = new SettingItemView(context, R.id.id_weather_set_city, setCityLabel, currentCityText, false);
    	autoLocationItem = new SwitchItemView(context, R.id.id_weather_location_auto, autoLocationLabel, false, LockPrefs.isAutoLocation());
    	
    	// created but not added to the layout
    	fetchWeatherItem = new SettingItemView(context, 100, "获取天气信息", "及时获取", false);
    	
    	// Each addItem also sets this activity as the row's click listener, which is how onClick
    	// receives the row ids.
    	addItem(showTypeItem);
    	addItem(updateDelayItem);
    	addItem(cityItem);
    	addItem(autoLocationItem);
	}
	
	private void addItem(SettingItemView itemView) {
		contentLayout.addView(itemView.getView());
		itemView.setListener(this);
	}

	private void addItem(SwitchItemView itemView) {
		contentLayout.addView(itemView.getView());
		itemView.setListener(this);
	}
	
	/**
	 * With no args the pattern must contain no format specifiers, otherwise String.format throws;
	 * the undefined-city text is passed this way.
	 */
	void setItemText(SettingItemView itemView, String format, Object... args) {
		itemView.setValue(String.format(format, args));
	}

	/**
	 * For a plain row, checked means enabled; refreshViews and toggleAutoLocation enable the city
	 * row only while auto-location is off.
	 */
	void setItemChecked(SettingItemView itemView, boolean checked) {
		itemView.setEnabled(checked);
	}

	void setItemChecked(SwitchItemView itemView, boolean checked) {
		itemView.setChecked(checked);
	}

	/**
	 * The city shows through the current-city pattern, or the undefined text when AppSettings has
	 * none; the delay value is passed straight to its pattern.
	 */
	private void refreshViews() {
		titleView.setText(titleText);
		
		if (!AppUtils.isEmpty(AppSettings.getCity())) {
			setItemText(cityItem, currentCityText, AppSettings.getCity());
		} else {
			setItemText(cityItem, undefinedCityText);
		}
		setItemChecked(cityItem, !LockPrefs.isAutoLocation());
		
		// Stored type 1 shows C, matching option value 1 in showTemperatureTypeDialog; any other
		// value shows F.
		String tempTypeText = AppSettings.getTemperatureType() == 1 ? "C" : "F";
		setItemText(showTypeItem, showUnitLabel, tempTypeText);
		setItemText(updateDelayItem, currentUpdateDelayText, AppSettings.getUpdateDelay());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.weather_setting_screen);
    	
    	// context must be set before initViews passes it to the rows, and labels before initViews
    	// and refreshViews read them.
    	context = this;
    	loadLabels();
    	initViews();
    	refreshViews();
	}
	
	/**
	 * Turning off is immediate: switch unchecked, city row enabled, preference saved false.
	 * Turning on shows dialog type 1 and starts locating with argument 12; the switch and
	 * preference are not changed here, and the outcome goes to WeatherLocationListener.
	 */
	private void toggleAutoLocation() {
		if (LockPrefs.isAutoLocation()) {
			setItemChecked(autoLocationItem, false);
			setItemChecked(cityItem, true);
			LockPrefs.setAutoLocation(false);
		} else {
			DialogUtil.show(context, 1);
			LocationHelper loc = new LocationHelper(context);
			loc.startLocating(new WeatherLocationListener(this, loc), 12);
		}
	}
	
	private String setCityDialogTitle;
	private String setCityDialogMessage;
	
	/**
	 * The title and message are looked up on first use and cached; the entered city goes to
	 * WeatherSettingCityInputListener.
	 */
	final void showSetCityDialog() {
		if(setCityDialogTitle == null) {
			setCityDialogTitle = getStringByName("lab_set_current_city");
		}
		
		if(setCityDialogMessage == null) {
			setCityDialogMessage = getStringByName("lab_notice_input_current_city");
		}
		
		InputDialog dialog = new InputDialog(context, setCityDialogTitle, setCityDialogMessage,
				new WeatherSettingCityInputListener(this));
		dialog.show();
	}
	
	private String delayDialogTitle;
	private String delayDialogHint;
	
	/**
	 * Caches its strings like the city dialog and turns on numeric input before showing.
	 */
	private void showUpdateDelayDialog() {
		if(delayDialogTitle == null) {
			delayDialogTitle = getStringByName("lab_set_time_delay");
		}
		
		if(delayDialogHint == null) {
			delayDialogHint = getStringByName("lab_input_hour");
		}
		
		InputDialog dialog = new InputDialog(context, delayDialogTitle, delayDialogHint,
				new WeatherSettingIntervalInputListener(this));
		
		dialog.setNumericInput(true);
		dialog.show();
	}
	
	/**
	 * An id matching no row leaves pointFlag empty, but both analytics events are still sent with
	 * it.
	 */
	@Override
	public void onClick(View v) {
		String pointFlag = "";
		final int id = v.getId();
		if (id == R.id.id_weather_location_auto) {
			toggleAutoLocation();
			pointFlag = "自动定位城市";
		} else if (id == R.id.id_weather_set_city) {
			showSetCityDialog();
			pointFlag = "设置你所在的城市";
		} else if (id == R.id.id_weather_show_type) {
			showTemperatureTypeDialog();
			pointFlag = "设置温度单位";
		} else if (id == R.id.id_weather_update_delay) {
			showUpdateDelayDialog();
			pointFlag = "设置天气更新时间间隔";
		}

		Analytics.trackEvent(context, "锁屏商店", "设置", "点击偏好设置项", pointFlag);
		Analytics.trackValueEvent(context, "锁屏商店", "点击偏好设置项", pointFlag, null);
	}

	/**
	 * Option F has value 0 and C value 1; F is checked only when the stored type is 0, otherwise
	 * C. The selection goes to TemperatureUnitListener.
	 */
	private void showTemperatureTypeDialog() {
		ArrayList<ChannelOption> items = new ArrayList<ChannelOption>();
		
		ChannelOption option = new ChannelOption();
		option.type = 1;
		option.title = "F";
		option.value = 0;
		
		ChannelOption cOption = new ChannelOption();
		cOption.type = 1;
		cOption.title = "C";
		cOption.value = 1;
		
		if(AppSettings.getTemperatureType() == (Integer)option.value) {
			option.checked = true;
			cOption.checked = false;
		} else {
			option.checked = false;
			cOption.checked = true;
		}
		
		items.add(option);
		items.add(cOption);
		
		if(temperatureTypeTitle == null) {
			temperatureTypeTitle = getStringByName("lab_temperature_type");
		}
		
		SingleChoiceDialog dialog = new SingleChoiceDialog(context, temperatureTypeTitle, items);
        dialog.setCallback(new TemperatureUnitListener(this));
		dialog.show();
	}
	
	private String temperatureTypeTitle;
	private String locationFailedMessage;
	
	/**
	 * Any exception while loading the message or building and showing the dialog is printed, not
	 * thrown; button results go to WeatherRefreshCallback.
	 */
	final void showLocationFailedDialog() {
		try {
			if(locationFailedMessage == null) {
				locationFailedMessage = getStringByName("lab_notice_location_get_failed");
			}
			
			ConfirmDialog dialog = new ConfirmDialog(context, locationFailedMessage);
			dialog.setListener(new WeatherRefreshCallback(this));
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
