package com.evmeria.lock.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evmeria.lock.ui.widget.SettingItemView;
import com.evmeria.lock.ui.widget.SwitchItemView;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.Calendar;

/**
 * 音效与振动: 免打扰时段的开始和结束, 以及同时控制声音和振动的开关
 */
public class SetSoundActivity extends BaseActivity implements View.OnClickListener {

	Context context;
	/** 两个时间选择共用, 选择前设为该项已保存的时间 */
	Calendar timeCalendar = Calendar.getInstance();

	SwitchItemView soundSwitch;
	SwitchItemView vibrateSwitch;
	private SettingItemView startItem;
	private SettingItemView endItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		LinearLayout content = showSettingPage(R.layout.weather_setting_screen, "lab_vib_lock");
		startItem = new SettingItemView(this, R.id.id_open_sleep_time_set, getStringByName("lab_quiet_start"), null, false);
		endItem = new SettingItemView(this, R.id.id_close_sleep_time_set, getStringByName("lab_quiet_end"), null, false);
		soundSwitch = new SwitchItemView(this, R.id.id_lock_sound_set, getStringByName("lab_lock_sound"), true,
				LockPrefs.isSoundEnabled());
		vibrateSwitch = new SwitchItemView(this, R.id.id_unlock_vib_set, getStringByName("lab_lock_vibrate"), false,
				LockPrefs.isVibrateEnabled());
		content.addView(startItem.getView());
		content.addView(endItem.getView());
		content.addView(soundSwitch.getView());
		content.addView(vibrateSwitch.getView());
		startItem.setListener(this);
		endItem.setListener(this);
		soundSwitch.setListener(this);
		vibrateSwitch.setListener(this);
		refreshStartTime();
		refreshEndTime();
	}

	private String timeText(long time) {
		return time == 0 ? getStringByName("lab_undefine") : AppUtils.formatDate(time, "HH:mm");
	}

	void refreshStartTime() {
		startItem.setValue(timeText(AppSettings.getSoundStart()));
	}

	void refreshEndTime() {
		endItem.setValue(timeText(AppSettings.getSoundEnd()));
	}

	private void showTimePicker(long saved, TimePickerDialog.OnTimeSetListener listener) {
		timeCalendar.setTimeInMillis(saved == 0 ? System.currentTimeMillis() : saved);
		new TimePickerDialog(this, listener, timeCalendar.get(Calendar.HOUR_OF_DAY),
				timeCalendar.get(Calendar.MINUTE), true).show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.id_open_sleep_time_set) {
			showTimePicker(AppSettings.getSoundStart(), new SoundStartTimeListener(this));
		} else if (id == R.id.id_close_sleep_time_set) {
			showTimePicker(AppSettings.getSoundEnd(), new SoundEndTimeListener(this));
		} else {
			boolean on = !(id == R.id.id_lock_sound_set ? soundSwitch : vibrateSwitch).isChecked();
			LockPrefs.setSoundEnabled(on);
			LockPrefs.setVibrateEnabled(on);
			new SoundToggleListener(this).onSwitchChanged(on);
		}
	}
}
