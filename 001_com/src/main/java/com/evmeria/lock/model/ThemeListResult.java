package com.evmeria.lock.model;

import java.util.ArrayList;

/**
 * 列表请求结果: 状态头 + 主题包名列表
 * 
 */
public class ThemeListResult {

	public ApiResponse response;
	/** 主题包名 (ThemeRepository 中的键) */
	public ArrayList<String> packages;
	public LockConfig config;
	/** 其他请求返回的对象 */
	public Object data;
}
