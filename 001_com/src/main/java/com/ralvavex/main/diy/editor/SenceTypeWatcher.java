package com.ralvavex.main.diy.editor;

import com.ralvavex.main.diy.bean.DIYCommand;

import java.util.List;

/**
 * 背景类型 (1) 的当前背景变化时 (命令 action 4), 让背景页面刷新选中状态。
 */
public class SenceTypeWatcher {

	final DiyTypeHandler handler;

	public SenceTypeWatcher(DiyTypeHandler diyTypeHandler) {
		handler = diyTypeHandler;
	}

	public void onEvent(SorceCommandsEvent event) {
		List commands = (List) event.getCommands().get(handler.getTypeId());
		if (commands == null) {
			return;
		}
		for (int i = 0; i < commands.size(); i++) {
			if (((DIYCommand) commands.get(i)).getAction() == 4) {
				handler.notifyRefresh();
				return;
			}
		}
	}
}
