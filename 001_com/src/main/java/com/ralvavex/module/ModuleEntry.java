package com.ralvavex.module;

import com.ralvavex.module.main.ModuleLogicManager;

/** Entry of the module library for its screens: the manager of the modules' logic. */
public class ModuleEntry {

	public static ModuleLogicManager getModuleLogicManager() {
		return ModuleLogicManager.getInstance();
	}
}
