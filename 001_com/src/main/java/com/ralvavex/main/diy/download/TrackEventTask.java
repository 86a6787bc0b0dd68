package com.ralvavex.main.diy.download;

import android.content.Context;

import com.telrelix.agent.TelrelixAgent;

/**
 * 在线程池中把一条统计事件交给 Telrelix 统计。
 */
class TrackEventTask implements Runnable {

    private final Context context;
    private final String category;
    private final String action;
    private final String label;
    private final String value;

    TrackEventTask(Context context, String category, String action, String label, String value) {
        this.context = context;
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    @Override
    public void run() {
        TelrelixAgent.writeEvent(context, category, action, label, value);
    }
}
