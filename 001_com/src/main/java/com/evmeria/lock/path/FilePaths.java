/*
 * Builds the app's directory layout under one hidden .hi_lock folder on the storage path; every
 * path ends with a slash so file names can be appended.
 */
package com.evmeria.lock.path;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.util.AppUtils;

public class FilePaths {
	/**
	 * Evaluated once when the class is first used, so all paths depend on
	 * ThemeRepository.appContext at that moment.
	 */
	private static final String appFolderName = AppUtils
			.getStoragePath(ThemeRepository.appContext);

	private static final String rootDir = appFolderName + ".hi_lock/";

	public static final String iconsDir = rootDir + "icons/";
	
	/**广告目录*/
	public static final String adDir = rootDir + "AD/";

	public static final String tempDir = rootDir + "temp/";

	public static final String appImgDir = rootDir + "appImg/";

	public static final String appDir = rootDir + "app/";
	
	public static final String updateDir = rootDir + "update/";

	public static final String dataDir = rootDir + "data/";

	public  static final String stringsDir = dataDir + "strings/";

}
