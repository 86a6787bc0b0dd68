/*
 * Style resource IDs as literal int constants for theme and dialog lookups.
 */
package com.ralvavex.res;

/**
 * 样式资源 ID
 */
public final class Styles {

	public static final int AppBaseTheme = 2131558400;
	public static final int AppTheme = 2131558401;
	public static final int DiyDialog = 2131558408;
}
