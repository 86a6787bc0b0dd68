package com.ralvavex.main.diy.presenter;

import android.content.Context;

import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.main.diy.core.SceneManager;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * DIY编辑器各部分的基类: 由 SceneManager 创建, 通过 EventBus 收发事件 (onEvent 方法),
 * 并可访问当前场景的状态。
 */
public abstract class BasePresenter {

	private SceneManager sceneManager;

	protected abstract void onCreate(Object... params);

	protected abstract void onDestroy();

	/** 场景(重新)载入后调用 */
	protected abstract void onStateChanged(boolean autoLoad);

	/** SceneManager 创建后调用一次 */
	public final void attach(SceneManager manager, Object... params) {
		this.sceneManager = manager;
		onCreate(params);
	}

	public final void detach() {
		onDestroy();
	}

	public final void notifyStateChanged(boolean autoLoad) {
		onStateChanged(autoLoad);
	}

	public void register(Object subscriber) {
		EventBus.getDefault().register(subscriber);
	}

	public void register(Object subscriber, int priority) {
		EventBus.getDefault().register(subscriber, priority);
	}

	public void unregister(Object subscriber) {
		EventBus.getDefault().unregister(subscriber);
	}

	public void post(Object event) {
		EventBus.getDefault().post(event);
	}

	public SceneManager getSceneManager() {
		return sceneManager;
	}

	public Map getTypes() {
		return sceneManager.getTypes();
	}

	/** 资源包的包名 -> versionCode */
	public Map getInitParams() {
		return sceneManager.getInitParams();
	}

	public Context getContext() {
		return sceneManager.getContext();
	}

	public DIYSence getSence() {
		return sceneManager.getSence();
	}
}
