package com.ralvavex.main.diy.editor;

/**
 * 在线素材的资源包: packageName 为该包名。
 */
public class PackageMissingEvent {

	final DiyTypeHandler handler;
	String packageName;

	public PackageMissingEvent(DiyTypeHandler diyTypeHandler) {
		handler = diyTypeHandler;
	}
}
