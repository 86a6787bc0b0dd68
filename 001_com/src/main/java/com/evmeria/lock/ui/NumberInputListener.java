/*
 * Handles the numeric input dialog: a digits-only value is parsed, saved, shown on the delay item
 * and passed to WeatherManager as the interval in hours, while any other input shows a toast and
 * leaves the dialog open.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;

import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.ui.dialog.InputCallback;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.ToastUtil;

class NumberInputListener implements InputCallback {

    final SetAdvancedActivity activity;

    NumberInputListener(SetAdvancedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(DialogInterface dialog, String value) {
        if (AppUtils.isDigits(value)) {
            // Digits can still overflow int: "99999999999" makes parseInt throw, the catch only
            // prints it, and finally still closes the dialog with nothing saved.
            try {
                int num = Integer.parseInt(value);

                AppSettings.saveNumber(num);
                activity.setItemText(activity.delayItem, activity.currentDelayText, num);
                WeatherManager.getInstance(activity.context).setIntervalHours(num);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                dialog.dismiss();
            }
        } else {
            if (null == activity.numberInputHint)
                activity.numberInputHint = activity.getString("lab_input_number");
            ToastUtil.getToast(activity.context).show(activity.numberInputHint);
        }
    }

}
