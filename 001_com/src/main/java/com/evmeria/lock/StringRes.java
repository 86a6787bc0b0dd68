package com.evmeria.lock;

import com.evmeria.lock.cache.ThemeRepository;

/**
 * 按资源 id 取字符串数组
 */
class StringRes {

	static String[] getStringArray(int id) {
		return ThemeRepository.context.getResources().getStringArray(id);
	}
}
