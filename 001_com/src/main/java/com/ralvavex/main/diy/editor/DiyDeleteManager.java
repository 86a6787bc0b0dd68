package com.ralvavex.main.diy.editor;

import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DIYType;
import com.ralvavex.main.diy.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * "使用中"页面: 场景中各类型的素材, 点击删除。变化的类型 id 通过 SetCallback 通知。
 */
public class DiyDeleteManager extends BasePresenter {

	private SetCallback callback;

	@Override
	protected void onCreate(Object... params) {
		// Default priority: the type handlers (priority 10) update the core lists first.
		register(this);
	}

	@Override
	protected void onDestroy() {
		unregister(this);
		callback = null;
	}

	@Override
	protected void onStateChanged(boolean autoLoad) {
	}

	public void setCallback(SetCallback callback) {
		this.callback = callback;
	}

	public List<DIYSorceNew> getSorcesByType(int typeId) {
		DIYType type = (DIYType) getTypes().get(typeId);
		if (type == null) {
			return new ArrayList<DIYSorceNew>();
		}
		synchronized (type.getCoreSorces()) {
			return new ArrayList<DIYSorceNew>(type.getCoreSorces());
		}
	}

	public CharSequence getTypeName(int typeId) {
		DIYType type = (DIYType) getTypes().get(typeId);
		return getContext().getText(type.getNameStrRes());
	}

	/** 删除该素材 (规则同编辑页的点击: 不能为空的类型保留最后一个) */
	public void handleSorceClick(DIYSorceNew sorce) {
		DiyTypeHandler handler = (DiyTypeHandler) getSceneManager().getInstance(DiyTypeHandler.class,
				sorce.getType_id());
		handler.handleSorceClick(sorce);
	}

	public void release() {
		getSceneManager().release(this);
	}

	public void onEvent(TypeSorcesEvent event) {
		notifyChanged(event.getCommands().keySet());
	}

	public void onEvent(SorceCommandsEvent event) {
		notifyChanged(event.getCommands().keySet());
	}

	private void notifyChanged(Set typeIds) {
		SetCallback c = callback;
		if (c != null && typeIds.size() > 0) {
			c.onChanged(new HashSet(typeIds));
		}
	}
}
