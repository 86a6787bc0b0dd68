package com.evmeria.lock.data;

import android.content.Context;

import com.evmeria.lock.model.DailyItem;
import com.evmeria.lock.net.DailyItemNet;

import java.util.ArrayList;

/**
 * 今天的通知 (服务器每日推送)
 * 
 */
public class NoticeManager {

	private final Context context;

	public NoticeManager(Context context) {
		this.context = context;
	}

	public ArrayList<DailyItem> loadNotices() {
		return new DailyItemNet(context).readVersionCode();
	}
}
