package com.ralvavex.main.diy.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一种DIY素材类型 (1 背景, 2 解锁, 3 时钟, 4 特效, 5 天气, 6 其他)。
 * categories 为该类型的所有分类, coreSorces 为当前场景中使用的该类型素材。
 */
public class DIYType {

	private int typeId;
	private int nameStrRes;
	/** 可以同时使用多个素材 (背景) */
	private boolean multiple;
	/** 可以一个素材都不用 */
	private boolean canBeEmpty;
	/** 新素材插入到场景前面, 而不是追加 */
	private boolean shouldInsert;

	private List categories = Collections.synchronizedList(new ArrayList());
	private List coreSorces = Collections.synchronizedList(new ArrayList());

	public DIYType(int typeId, int nameStrRes, boolean multiple, boolean canBeEmpty, boolean shouldInsert) {
		this.typeId = typeId;
		this.nameStrRes = nameStrRes;
		this.multiple = multiple;
		this.canBeEmpty = canBeEmpty;
		this.shouldInsert = shouldInsert;
	}

	public int getTypeId() {
		return typeId;
	}

	public int getNameStrRes() {
		return nameStrRes;
	}

	public List getCategories() {
		return categories;
	}

	public List getCategoriesCopy() {
		synchronized (categories) {
			return new ArrayList(categories);
		}
	}

	public List getCoreSorces() {
		return coreSorces;
	}

	public boolean isMultiple() {
		return multiple;
	}

	public boolean isCanBeEmpty() {
		return canBeEmpty;
	}

	public boolean isShouldInsert() {
		return shouldInsert;
	}
}
