package com.ralvavex.main.diy.editor;

import java.util.Map;

/**
 * 引擎载入场景后的全部素材: 类型 id -> 命令列表 (action 0)
 */
public class TypeSorcesEvent {

	private final Map commands;

	public TypeSorcesEvent(Map commands) {
		this.commands = commands;
	}

	public Map getCommands() {
		return commands;
	}
}
