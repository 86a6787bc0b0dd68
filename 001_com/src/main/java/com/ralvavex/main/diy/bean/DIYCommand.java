package com.ralvavex.main.diy.bean;

/**
 * 锁屏引擎返回的一条素材命令。action: 0 已加入, 1 已移除, 2 加入失败, 4 选中为当前背景。
 */
public class DIYCommand {

	private int action;
	private String sorceId;

	public DIYCommand(int action, String sorceId) {
		this.action = action;
		this.sorceId = sorceId;
	}

	public int getAction() {
		return action;
	}

	public String getSorceId() {
		return sorceId;
	}
}
