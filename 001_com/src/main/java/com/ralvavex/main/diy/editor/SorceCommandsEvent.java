package com.ralvavex.main.diy.editor;

import java.util.Map;

/**
 * 引擎执行命令后的变化: 类型 id -> 命令列表
 */
public class SorceCommandsEvent {

	private final Map commands;

	public SorceCommandsEvent(Map commands) {
		this.commands = commands;
	}

	public Map getCommands() {
		return commands;
	}
}
