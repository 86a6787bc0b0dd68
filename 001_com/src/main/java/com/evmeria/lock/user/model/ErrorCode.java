package com.evmeria.lock.user.model;

/**
 * 帐号服务器的错误码
 */
public enum ErrorCode {
	EMAIL_HAS_REGISTED(-2);

	private final int code;

	private ErrorCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
