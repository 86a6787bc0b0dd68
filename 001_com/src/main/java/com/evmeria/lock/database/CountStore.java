package com.evmeria.lock.database;

import android.content.Context;

import java.util.ArrayList;

/**
 * 本地新主题计数: 最近 3 天内安装的主题
 * 
 */
public class CountStore {

	private static final long NEW_PERIOD = 3 * 24 * 60 * 60 * 1000L;

	private final Context context;

	public CountStore(Context context) {
		this.context = context;
	}

	public ArrayList getNewList() {
		return new AppInfoDao(context).getPackages(System.currentTimeMillis() - NEW_PERIOD);
	}
}
