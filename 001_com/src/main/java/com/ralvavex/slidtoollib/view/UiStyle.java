package com.ralvavex.slidtoollib.view;

/**
 * Colours and icons of a panel (PanelFactory gives them).
 */
public class UiStyle {
	public int textColor;
	public int backgroundColor;
	public int shortcutIcon;
	public int shortcutBackground;
	public int mainIcon;
	public int callFallbackIcon;
	public int mailFallbackIcon;
	public int lastIcon;
	public int lastSelectedIcon;
	public int soundOnIcon;
	public int soundOffIcon;
	public int mobileDataOnIcon;
	public int mobileDataOffIcon;
	public int brightnessAutoIcon;
	public int brightnessLowIcon;
	public int brightnessMediumIcon;
	public int brightnessHighIcon;
	public int silentIcon;
	public int vibrateIcon;
	public int ringIcon;
	public int vibrateRingIcon;
	public int autoRotateOnIcon;
	public int autoRotateOffIcon;
}
