package com.evmeria.lock.data;

/**
 * 温度单位; code 为天气接口的 u 参数
 * 
 */
public enum LockType {
	F("f"), C("c");

	public final String code;

	private LockType(String code) {
		this.code = code;
	}
}
