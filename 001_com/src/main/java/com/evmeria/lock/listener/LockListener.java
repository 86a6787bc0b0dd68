package com.evmeria.lock.listener;

/**
 * 解锁结果回调
 */
public interface LockListener {

	public void onUnlockSuccess(int code);

	public void onUnlockFailed(int code);

	public void onUnlockCancelled(int code);
}
