package com.ralvavex.module.bean;

/**
 * An installed module: the folder its archive was unpacked into (module_info, icon and the files
 * that the module's type plays).
 */
public class ModuleObj {

	private final String resPath;

	public ModuleObj(String resPath) {
		this.resPath = resPath;
	}

	public String getResPath() {
		return resPath;
	}
}
