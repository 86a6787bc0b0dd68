/*
 * Handles the temperature-unit choice for SetAdvancedActivity: onChosen casts the chosen value to
 * Integer and hands it to applyChoice, which saves it, sets WeatherManager's unit, updates the
 * shown label and dismisses the dialog. onItemSelected does nothing.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;

import com.evmeria.lock.listener.ChoiceListener;
import com.evmeria.lock.data.LockType;
import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.util.AppSettings;

class ChoiceDialogListener implements ChoiceListener {

    final SetAdvancedActivity activity;

    ChoiceDialogListener(SetAdvancedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object value) {

    }

    public void applyChoice(DialogInterface dialogInterface, Integer unit) {
        AppSettings.saveUnit(unit);
        String unitText;
        // Only 0 selects F; any other value, such as 1 or 2, falls through to C, while saveUnit
        // above has already stored the raw value.
        if (unit == 0) {
            unitText = "F";
            WeatherManager.getInstance(activity.context).setUnit(LockType.F);
        } else {
            unitText = "C";
            WeatherManager.getInstance(activity.context).setUnit(LockType.C);
        }
        activity.setItemText(activity.showTypeItem, activity.showUnitText, unitText);
        dialogInterface.dismiss();
    }

    @Override
    public void onChosen(DialogInterface dialogInterface, Object o) {
        applyChoice(dialogInterface, Integer.class.cast(o));
    }
}
