package com.ralvavex.main.diy.editor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DIYType;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.main.diy.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 编辑时安装或卸载了资源包 (或点击了已安装但未载入的资源包的在线素材): 载入新包的素材分类,
 * 移除卸载包的素材, 并让各类型的页面刷新。
 */
public class DiyPackageListener extends BasePresenter {

	@Override
	protected void onCreate(Object... params) {
		register(this);
	}

	@Override
	protected void onDestroy() {
		unregister(this);
	}

	@Override
	protected void onStateChanged(boolean autoLoad) {
	}

	public void onPackageInstalled(String packageName) {
		try {
			Intent intent = new Intent(DiyDataUtil.ACTION_DIY_RES_PACKAGE);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setPackage(packageName);
			if (getContext().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
				PackageInfo info = getContext().getPackageManager().getPackageInfo(packageName, 0);
				getInitParams().put(packageName, info.versionCode);
				Context pc = getContext().createPackageContext(packageName, Context.MODE_PRIVATE);
				Map categories = DiyDataUtil.getInstance().loadDiySorcesFromContext(pc);
				if (categories != null) {
					post(new CategoriesUpdateEvent(categories));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Online sorces of this package are now installed.
		refreshAll();
	}

	/** An online sorce was clicked whose pack is installed but not loaded yet. */
	public void onEvent(PackageMissingEvent event) {
		onPackageInstalled(event.packageName);
	}

	public void onPackageRemoved(String packageName) {
		getInitParams().remove(packageName);
		Map changed = new HashMap();
		Object[] types = getTypes().values().toArray();
		for (int i = 0; i < types.length; i++) {
			List categories = ((DIYType) types[i]).getCategoriesCopy();
			changed.put(((DIYType) types[i]).getTypeId(), categories);
			for (int j = 0; j < categories.size(); j++) {
				List sorces = ((DIYCategory) categories.get(j)).getSorce_data();
				synchronized (sorces) {
					for (Iterator it = sorces.iterator(); it.hasNext();) {
						DIYSorceNew sorce = (DIYSorceNew) it.next();
						if (packageName.equals(sorce.getSrc_package_name())) {
							it.remove();
						}
					}
				}
			}
		}
		// The pickers list their sorces again (the pack's online sorces are offered anew).
		post(new CategoriesUpdateEvent(changed));
		refreshAll();
	}

	private void refreshAll() {
		List handlers = getSceneManager().findInstances(DiyTypeHandler.class);
		for (int i = 0; i < handlers.size(); i++) {
			((DiyTypeHandler) handlers.get(i)).notifyRefresh();
		}
	}
}
