package com.evmeria.lock.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmeria.lock.model.Subject;
import com.evmeria.lock.net.DiggNet;
import com.ralvavex.main.data.ObjectHolder;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 设计师 (专题) 的点赞。用户的状态保存在 digg_user_subject:
 * 1 未赞 (已同步), 2 已赞 (待同步 +1), 3 已赞 (已同步), 4 取消赞 (待同步 -1);
 * 服务器的总数保存在 digg_sum_subject。DiggNet 负责同步; 同步后每个专题发出一个 ObjectHolder 事件。
 * 
 */
public class DesignerStore {

	private static DesignerStore instance;

	private final Context context;
	private volatile boolean loaded = false;
	private volatile boolean syncing = false;

	private DesignerStore(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		loaded = !sumPrefs().getAll().isEmpty();
		// 第一次使用时取回服务器的总数
		checkDiggNum();
	}

	public static synchronized DesignerStore getInstance(Context context) {
		if (instance == null) {
			instance = new DesignerStore(context);
		}
		return instance;
	}

	private SharedPreferences userPrefs() {
		return context.getSharedPreferences("digg_user_subject", Context.MODE_PRIVATE);
	}

	private SharedPreferences sumPrefs() {
		return context.getSharedPreferences("digg_sum_subject", Context.MODE_PRIVATE);
	}

	public int getDiggStatus(String id) {
		return userPrefs().getInt(id, 1);
	}

	public int getDiggState(String id) {
		return getDiggStatus(id);
	}

	/**
	 * 服务器总数加上未同步的本地操作
	 */
	public int getDiggCount(String id) {
		int count = sumPrefs().getInt(id, 0);
		int state = getDiggStatus(id);
		if (state == 2) {
			count++;
		} else if (state == 4) {
			count--;
		}
		return count < 0 ? 0 : count;
	}

	public void digg(String id) {
		int state = getDiggStatus(id);
		if (state == 1) {
			userPrefs().edit().putInt(id, 2).commit();
		} else if (state == 4) {
			userPrefs().edit().putInt(id, 3).commit();
		}
		checkDiggNum();
	}

	public void undigg(String id) {
		int state = getDiggStatus(id);
		if (state == 2) {
			userPrefs().edit().putInt(id, 1).commit();
		} else if (state == 3) {
			userPrefs().edit().putInt(id, 4).commit();
		}
		checkDiggNum();
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * 服务器有点赞总数的专题
	 */
	public Map<String, ?> getItems() {
		return sumPrefs().getAll();
	}

	public boolean needsSenceIdLoad() {
		return loaded && !getItems().isEmpty();
	}

	/**
	 * 在后台线程中上传本地的点赞并取回总数
	 */
	public void checkDiggNum() {
		if (syncing) {
			return;
		}
		syncing = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (new DiggNet(context).readVersionCode()) {
						loaded = true;
						// 通知页面刷新每个专题的点赞数 (Subject 按 id 比较)
						for (String id : getItems().keySet()) {
							Subject subject = new Subject();
							subject.id = Integer.parseInt(id);
							EventBus.getDefault().post(new ObjectHolder(subject));
						}
					}
				} finally {
					syncing = false;
				}
			}
		}).start();
	}
}
