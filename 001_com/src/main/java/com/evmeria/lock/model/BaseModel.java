package com.evmeria.lock.model;

/**
 * 服务器数据基类
 * 
 */
public class BaseModel {

	public int id;
	public String name;
	public String packageName;
	public String downloadUrl;
	public String marketUrl;
	/** 2: 从市场下载 */
	public int downloadType;
}
