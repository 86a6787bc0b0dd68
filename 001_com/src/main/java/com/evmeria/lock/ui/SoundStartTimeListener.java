/*
 * Time picker callback that stores the picked time as the sound start time and refreshes its
 * display.
 */
package com.evmeria.lock.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.evmeria.lock.util.AppSettings;

import java.util.Calendar;

class SoundStartTimeListener implements TimePickerDialog.OnTimeSetListener {

    final SetSoundActivity activity;

    SoundStartTimeListener(SetSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Only hour and minute change on the shared timeCalendar, which also serves the end time;
        // its date and seconds stay as they were before getTime is saved.
        activity.timeCalendar.set(Calendar.HOUR_OF_DAY, hour);
        activity.timeCalendar.set(Calendar.MINUTE, minute);
        AppSettings.saveSoundStart(activity.timeCalendar.getTime());

        activity.refreshStartTime();
    }

}
