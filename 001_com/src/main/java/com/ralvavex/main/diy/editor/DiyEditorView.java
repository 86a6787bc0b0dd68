package com.ralvavex.main.diy.editor;

import com.ralvavex.main.diy.bean.DIYCategory;
import com.ralvavex.main.diy.bean.DIYSorceNew;

import java.util.List;

/**
 * 编辑界面, 由 DiySenceEditPresenter 调用 (可能不在 UI 线程)。
 */
public interface DiyEditorView {

	/** 开始初始化素材数据 */
	public void onLoading();

	/** 素材数据初始化完成 */
	public void onInitialized();

	/** 场景(重新)载入 */
	public void onLoadingStart(boolean clearFragment);

	/** 引擎已载入场景的素材 */
	public void onAccountLoaded();

	/** 背景列表或当前背景变化 */
	public void onSourcesChanged(DIYSorceNew current, List sources);

	/** 预览中点中了一个素材 */
	public void onCategorySelected(int typeId, DIYCategory category, DIYSorceNew sorce);

	/** 预览中长按 */
	public void onLargeFragmentRequested();

	/** 需要下载资源包 */
	public void onDownloadRequested(int typeId, DIYCategory category);

	/** 该类型不能为空 (1 背景, 2 解锁) */
	public void showHint(int hintType);

	/** 素材加入失败 */
	public void onAddFailed(int count);

	/** 背景数量已满 */
	public void onCountOverMax();

	public void onSaveSuccess();

	public void onSaveFailed();
}
