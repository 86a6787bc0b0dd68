package com.ralvavex.main.diy.editor;

/**
 * 预览中点中了一个素材。action 0: 点击 (显示该素材的分类), 1: 长按。
 */
public class SorceClickEvent {

	private final int action;
	private final int typeId;
	private final String sorceId;

	public SorceClickEvent(int action, int typeId, String sorceId) {
		this.action = action;
		this.typeId = typeId;
		this.sorceId = sorceId;
	}

	public int getAction() {
		return action;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getSorceId() {
		return sorceId;
	}
}
