package com.ralvavex.main.event.theme;

import com.evmeria.lock.model.AppInfo2;

/**
 * 请求应用一个主题 (EventBus)
 */
public class ApplyThemeEvent {

	public AppInfo2 theme;

	public ApplyThemeEvent(AppInfo2 theme) {
		this.theme = theme;
	}
}
