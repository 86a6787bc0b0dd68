/*
 * Reports each unlock outcome of the demo activity as a short toast, with a different fixed
 * message for success, failure and cancellation.
 */
package com.evmeria.lock;

import com.evmeria.lock.listener.LockListener;
import com.evmeria.lock.util.ToastUtil;

class UnlockListener implements LockListener {
	final  APIDemoActivity activity;

	UnlockListener(APIDemoActivity apiDemoActivity)
	{
		this.activity = apiDemoActivity;
	}

	@Override
	public void onUnlockSuccess(int j)
	{
		ToastUtil.getToast(this.activity).show("解锁成功");
	}

	@Override
	public void onUnlockFailed(int j)
	{
		ToastUtil.getToast(this.activity).show("解锁失败");
	}

	@Override
	public void onUnlockCancelled(int j)
	{
		ToastUtil.getToast(this.activity).show("取消解锁");
	}
}
