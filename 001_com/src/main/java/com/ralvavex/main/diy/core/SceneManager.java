package com.ralvavex.main.diy.core;

import android.content.Context;

import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.main.diy.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次DIY编辑会话: 持有正在编辑的场景、素材类型表和资源包信息, 并创建、缓存编辑器的各部分
 * (presenter 等, 按类和参数各一个)。最近创建的会话可由 getInstance() 取得。
 */
public class SceneManager {

	private static SceneManager current;

	private Context context;
	private DIYSence sence;
	/** 类型 id -> DIYType, 由 DiyDataUtil.init 填充 */
	private Map types = Collections.synchronizedMap(new HashMap());
	/** 资源包包名 -> versionCode */
	private Map initParams = Collections.synchronizedMap(new HashMap());
	private Map instances = new LinkedHashMap();

	public SceneManager(Context context, int senceId) {
		this.context = context.getApplicationContext();
		current = this;
		sence = findSence(senceId);
	}

	public SceneManager(Context context, String defaultPackage) {
		this.context = context.getApplicationContext();
		current = this;
		sence = createSence(defaultPackage);
	}

	/** 当前的编辑会话, 没有时为 null */
	public static SceneManager getInstance() {
		return current;
	}

	/**
	 * 取得(第一次时创建)该类的实例; 参数不同的是不同的实例。BasePresenter 创建后以这些参数
	 * 调用 onCreate, 然后以 onStateChanged 通知它场景已载入。
	 */
	public synchronized Object getInstance(Class clazz, Object... params) {
		List key = new ArrayList();
		key.add(clazz);
		key.addAll(Arrays.asList(params));
		Object instance = instances.get(key);
		if (instance != null) {
			return instance;
		}
		try {
			instance = clazz.newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot create " + clazz, e);
		}
		instances.put(key, instance);
		if (instance instanceof BasePresenter) {
			((BasePresenter) instance).attach(this, params);
			((BasePresenter) instance).notifyStateChanged(true);
		}
		return instance;
	}

	/** 无参数的实例 */
	public Object getManager(Class clazz) {
		return getInstance(clazz);
	}

	/** 已创建的该类(或子类)的实例 */
	public synchronized List findInstances(Class clazz) {
		List list = new ArrayList();
		for (Object o : instances.values()) {
			if (clazz.isInstance(o)) {
				list.add(o);
			}
		}
		return list;
	}

	/** 释放实例: 不再缓存, presenter 的 onDestroy 被调用 */
	public void release(Object instance) {
		synchronized (this) {
			if (!instances.values().remove(instance)) {
				return;
			}
		}
		if (instance instanceof BasePresenter) {
			((BasePresenter) instance).detach();
		}
	}

	public void loadSence(int senceId) {
		sence = findSence(senceId);
		notifyStateChanged();
	}

	public void loadSence(String defaultPackage) {
		sence = createSence(defaultPackage);
		notifyStateChanged();
	}

	private void notifyStateChanged() {
		List list;
		synchronized (this) {
			list = new ArrayList(instances.values());
		}
		for (Object o : list) {
			if (o instanceof BasePresenter) {
				((BasePresenter) o).notifyStateChanged(true);
			}
		}
	}

	private DIYSence findSence(int senceId) {
		DIYSence s = DiySenceUtil.findSence(context, senceId);
		return s != null ? s : createSence(context.getPackageName());
	}

	private DIYSence createSence(String packageName) {
		if (packageName == null) {
			packageName = context.getPackageName();
		}
		return DiyDataUtil.getInstance().createDiySence(context, packageName);
	}

	public Context getContext() {
		return context;
	}

	public DIYSence getSence() {
		return sence;
	}

	public Map getTypes() {
		return types;
	}

	public Map getInitParams() {
		return initParams;
	}
}
