package com.ralvavex.main.lock.screenlock;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ralvavex.config.RomConfig;
import com.ralvavex.main.main.ActiveUtil;
import com.ralvavex.main.main.LockViewManager;

class CallStateListener extends PhoneStateListener {
    /**
     * Starts as 0, the same value as CALL_STATE_IDLE. pendingLock is set to 1 when the lock is
     * hidden for a ring and back to 3 once that is handled.
     */
    private int lastCallState = 0;
    private int pendingLock = 3;
    final LockApplication application;

    CallStateListener(LockApplication application) {
        this.application = application;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: // 空闲
                LockUtils.setInCall(false);
                // Only ringing followed directly by idle counts; after ringing, offhook, idle the
                // last state is offhook.
                if (this.lastCallState == TelephonyManager.CALL_STATE_RINGING) { // 新来电
                    Log.i("LockControllerService", "new called");
                    ++LockApplication.newCallCount;
                }
                this.lastCallState = state;
                // A lock hidden for a ring comes back only if the call was never answered, because
                // offhook resets pendingLock to 3.
                if (!RomConfig.hasKeyguardJoy && this.pendingLock == 1) {
                    try {
                        this.pendingLock = 3;
                        LockViewManager.getInstance(this.application.getApplicationContext()).showLockView(true, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING: // 响铃
                LockUtils.setInCall(true);
                this.lastCallState = state;
                ActiveUtil.getInstance(this.application).stop();
                // The lock is hidden for a ring unless getLockState() returns 3.
                if (!RomConfig.hasKeyguardJoy && LockViewManager.getState() != 3) {
                    try {
                        this.pendingLock = 1;
                        LockViewManager.getInstance(this.application.getApplicationContext()).onScreenOff();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK: // 摘机
                LockUtils.setInCall(true);
                ActiveUtil.getInstance(this.application).stop();
                this.lastCallState = state;
                // Answering clears pendingLock, so the lock stays hidden after this call ends.
                if (!RomConfig.hasKeyguardJoy && this.pendingLock == 1) {
                    try {
                        this.pendingLock = 3;
                        LockViewManager.getInstance(this.application.getApplicationContext()).onScreenOff();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }

    }
}
