/*
 * Handles the city-name input dialog: a non-empty value is saved, shown on the city item and
 * passed to WeatherManager before the dialog closes, while an empty value leaves the dialog open
 * and shows a toast.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;

import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.ui.dialog.InputCallback;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.ToastUtil;

class CityNameInputListener implements InputCallback {

    final SetAdvancedActivity activity;

    CityNameInputListener(SetAdvancedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(DialogInterface dialog, String value) {
        if (!AppUtils.isEmpty(value)) {
            AppSettings.saveCity(value);
            activity.setItemText(activity.cityItem, activity.currentCityText, value);
            WeatherManager.getInstance(activity.context).setCity(value);
            dialog.dismiss();
        } else {
            // The hint string is looked up once and kept on the activity, so later empty inputs
            // reuse it.
            if (null == activity.cityInputHint)
                activity.cityInputHint = activity.getString("lab_input_city_name");
            ToastUtil.getToast(activity.context).show(activity.cityInputHint);
        }
    }

}
