package com.ralvavex.main.event.theme;

import com.evmeria.lock.model.ThemeInfo;

/**
 * 请求应用一个主题 (EventBus)
 */
public class ApplyThemeEvent {

	public ThemeInfo theme;

	public ApplyThemeEvent(ThemeInfo theme) {
		this.theme = theme;
	}
}
