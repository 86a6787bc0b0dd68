package com.ralvavex.main.diy.editor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralvavex.main.diy.bean.DIYCommand;
import com.ralvavex.main.diy.presenter.BasePresenter;
import com.ralvavex.screen.JoySysCallObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑中的场景在锁屏引擎中的一面: 建立预览页, 把场景配置交给引擎, 并把引擎的答复变成事件
 * (TypeSorcesEvent, SorceCommandsEvent, ConfigEvent, SorceClickEvent)。
 */
public class DiyAccount extends BasePresenter {

	private static final long RETRY_DELAY = 100;

	private ScreenPreview contentPage;
	private boolean released = false;
	private final List pending = new ArrayList();
	private boolean retryScheduled = false;
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Object... params) {
		contentPage = new ScreenPreview(getContext(), new SenceObserver());
	}

	@Override
	protected void onDestroy() {
		released = true;
	}

	@Override
	protected void onStateChanged(boolean autoLoad) {
	}

	public ScreenPreview getContentPage() {
		return contentPage;
	}

	public void release() {
		getSceneManager().release(this);
	}

	/** 素材数据 (DiyInitTask) 是否已准备好 */
	private boolean isInitialized() {
		List presenters = getSceneManager().findInstances(DiySenceEditPresenter.class);
		return presenters.size() > 0 && ((DiySenceEditPresenter) presenters.get(0)).type != null;
	}

	private static Map parseCommands(JSONObject data) throws JSONException {
		Map commands = new HashMap();
		for (Iterator keys = data.keys(); keys.hasNext();) {
			String key = (String) keys.next();
			JSONArray array = data.getJSONArray(key);
			List list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject c = array.getJSONObject(i);
				list.add(new DIYCommand(c.getInt("action"), c.getString("src_id")));
			}
			commands.put(Integer.valueOf(key), list);
		}
		return commands;
	}

	/**
	 * Engine messages are turned into events in the order they come, on the main thread and never
	 * at once: the engine may answer while the editor's onCreate still waits for its presenter.
	 * Until the sorce data is loaded (DiyInitTask) they cannot be matched to sorces, so they wait
	 * and are retried.
	 */
	private void handleMessage(String message) {
		synchronized (pending) {
			pending.add(message);
		}
		handler.post(new Runnable() {
			public void run() {
				drain();
			}
		});
	}

	private void drain() {
		while (true) {
			String message;
			synchronized (pending) {
				if (released || pending.isEmpty()) {
					return;
				}
				if (!isInitialized()) {
					if (!retryScheduled) {
						retryScheduled = true;
						handler.postDelayed(new Runnable() {
							public void run() {
								retryScheduled = false;
								drain();
							}
						}, RETRY_DELAY);
					}
					return;
				}
				message = (String) pending.remove(0);
			}
			postEvent(message);
		}
	}

	private void postEvent(String message) {
		try {
			JSONObject json = new JSONObject(message);
			String event = json.optString("event");
			if ("sorces".equals(event)) {
				post(new TypeSorcesEvent(parseCommands(json.getJSONObject("data"))));
			} else if ("commands".equals(event)) {
				post(new SorceCommandsEvent(parseCommands(json.getJSONObject("data"))));
			} else if ("config".equals(event)) {
				post(new ConfigEvent(json.optString("config", null)));
			} else if ("click".equals(event)) {
				post(new SorceClickEvent(json.getInt("action"), json.optInt("type_id"), json.optString("src_id", null)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 引擎的宿主接口: 播放正在编辑的场景, 接收引擎的 DIY 消息。
	 */
	class SenceObserver implements JoySysCallObserver {

		@Override
		public boolean isThemeOld() {
			return false;
		}

		@Override
		public boolean isThemeTranslucent() {
			return false;
		}

		@Override
		public String getCurrentTheme() {
			return getSence().getSenceName();
		}

		@Override
		public String getDIYConfig() {
			String config = getSence().getConfig();
			if (TextUtils.isEmpty(config)) {
				config = getSence().getDefaultConfig();
			}
			return TextUtils.isEmpty(config) ? "{}" : config;
		}

		@Override
		public void notifyDIYMessage(String message) {
			handleMessage(message);
		}

		@Override
		public void Unlock(String serializeLaunchInfo) {
		}
	}
}
