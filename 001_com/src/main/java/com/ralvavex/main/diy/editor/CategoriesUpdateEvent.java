package com.ralvavex.main.diy.editor;

import java.util.Map;

/**
 * 新的素材分类 (如新安装的资源包): 类型 id -> List<DIYCategory>。
 */
public class CategoriesUpdateEvent {

	private final Map categories;

	public CategoriesUpdateEvent(Map categories) {
		this.categories = categories;
	}

	public Map getCategories() {
		return categories;
	}
}
