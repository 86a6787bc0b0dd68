package com.ralvavex.main.diy.editor;

import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DIYType;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.main.diy.presenter.BasePresenter;

import java.io.File;
import java.util.List;

/**
 * 用户自定义背景: 素材文件目录, 以及把裁剪好的图片加为背景素材并放进场景。
 */
public class DiyManager extends BasePresenter {

	@Override
	protected void onCreate(Object... params) {
	}

	@Override
	protected void onDestroy() {
	}

	@Override
	protected void onStateChanged(boolean autoLoad) {
	}

	public File getDataDir() {
		return new File(DiyDataUtil.getInstance().getSorce_download_root_path());
	}

	/**
	 * 保存为自定义分类 (-1) 中的背景素材, 然后像点击该素材一样把它加入场景。
	 */
	public void addLocalImage(String id, String preUrl, String bigUrl) {
		DIYSorceNew sorce = new DIYSorceNew(id, 1, -1, id, "user", preUrl, bigUrl,
				getContext().getPackageName());
		DiyDataUtil.getInstance().saveDiySorce(sorce);
		DIYType type = (DIYType) getTypes().get(1);
		List categories = type.getCategories();
		int index = categories.indexOf(new DIYCategory(-1, null, null));
		if (index != -1) {
			DIYCategory custom = (DIYCategory) categories.get(index);
			if (!custom.getSorce_data().contains(sorce)) {
				custom.getSorce_data().add(sorce);
			}
		}
		DiyTypeHandler handler = (DiyTypeHandler) getSceneManager().getInstance(DiyTypeHandler.class, 1);
		handler.notifyRefresh();
		handler.handleSorceClick(sorce);
	}

	public void release() {
		getSceneManager().release(this);
	}
}
