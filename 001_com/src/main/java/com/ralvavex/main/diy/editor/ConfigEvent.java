package com.ralvavex.main.diy.editor;

/**
 * 引擎返回的当前场景配置。
 */
public class ConfigEvent {

	private final String config;

	public ConfigEvent(String config) {
		this.config = config;
	}

	public String getConfig() {
		return config;
	}
}
