package com.ralvavex.slidtoollib.view;

import android.graphics.Color;

import com.ralvavex.screen.lock.screenlock.R;

/**
 * The panels' styles. There is one so far, style 0 (white text on the dark panel), which every
 * number gives.
 */
public class PanelFactory {

	public static UiStyle getUiStyle(int style) {
		UiStyle uiStyle = new UiStyle();
		uiStyle.textColor = Color.WHITE;
		uiStyle.backgroundColor = Color.argb(0xcc, 0x20, 0x20, 0x20);
		uiStyle.shortcutIcon = R.drawable.slid_shortcut;
		uiStyle.shortcutBackground = R.drawable.transparent;
		uiStyle.mainIcon = R.drawable.slid_main;
		uiStyle.callFallbackIcon = R.drawable.sos;
		uiStyle.mailFallbackIcon = R.drawable.mail;
		uiStyle.lastIcon = R.drawable.slid_last;
		uiStyle.lastSelectedIcon = R.drawable.slid_last_selected;
		uiStyle.soundOnIcon = R.drawable.music_v_high;
		uiStyle.soundOffIcon = R.drawable.music_v_zero;
		uiStyle.mobileDataOnIcon = R.drawable.gprs_on;
		uiStyle.mobileDataOffIcon = R.drawable.gprs_off;
		uiStyle.brightnessAutoIcon = R.drawable.bright_atuo;
		uiStyle.brightnessLowIcon = R.drawable.bright_low;
		uiStyle.brightnessMediumIcon = R.drawable.bright_mid;
		uiStyle.brightnessHighIcon = R.drawable.bright_high;
		uiStyle.silentIcon = R.drawable.ring_silent;
		uiStyle.vibrateIcon = R.drawable.ring_vib;
		uiStyle.ringIcon = R.drawable.ring_call;
		uiStyle.vibrateRingIcon = R.drawable.ring_call_vib;
		uiStyle.autoRotateOnIcon = R.drawable.slid_rotate_on;
		uiStyle.autoRotateOffIcon = R.drawable.slid_rotate_off;
		return uiStyle;
	}
}
