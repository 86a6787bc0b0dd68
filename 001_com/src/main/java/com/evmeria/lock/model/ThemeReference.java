package com.evmeria.lock.model;

import java.util.Comparator;

/**
 * 本地主题列表中的一项, 指向 ThemeRepository 中的主题
 * 
 */
public class ThemeReference {

	/** 当前主题在前, 然后按安装时间从新到旧 */
	public static final Comparator<ThemeReference> ORDER = new Comparator<ThemeReference>() {
		@Override
		public int compare(ThemeReference a, ThemeReference b) {
			if (a.current != b.current) {
				return a.current ? -1 : 1;
			}
			if (a.installTime == b.installTime) {
				return 0;
			}
			return a.installTime > b.installTime ? -1 : 1;
		}
	};

	public int themeId;
	public String packageName;
	public long installTime;
	public boolean current;

	public ThemeReference(ThemeInfo info) {
		bindInfo(info);
	}

	public void bindInfo(ThemeInfo info) {
		// A store entry has no theme_id of its own: its id is the theme's id (as
		// ThemeRepository.findTheme matches it).
		themeId = info.themeId != 0 ? info.themeId : info.id;
		packageName = info.packageName;
		installTime = info.installTime;
		current = info.current;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ThemeReference)) {
			return false;
		}
		ThemeReference other = (ThemeReference) o;
		return packageName == null ? other.packageName == null : packageName.equals(other.packageName);
	}

	@Override
	public int hashCode() {
		return packageName == null ? 0 : packageName.hashCode();
	}
}
