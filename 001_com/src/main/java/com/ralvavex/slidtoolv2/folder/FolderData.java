package com.ralvavex.slidtoolv2.folder;

import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.ralvavex.slidtoolv2.reflect.AiconBean;

import java.util.List;

/**
 * An entry of the folder column: an installed app, or a folder of the server's that holds
 * installed apps (primary items, ResolveInfo) and apps it recommends (secondary items, AiconBean).
 * Either has its AiconBean (icon, red point).
 */
public class FolderData {

	private final ResolveInfo resolveInfo;
	private final AiconBean iconInfo;
	private final List primaryItems;
	private final List secondaryItems;

	public FolderData(ResolveInfo app) {
		resolveInfo = app;
		iconInfo = new AiconBean(app.activityInfo.packageName, app.activityInfo.name);
		iconInfo.setType(AiconBean.TYPE_ICON);
		primaryItems = null;
		secondaryItems = null;
	}

	public FolderData(AiconBean folder, List primaryItems, List secondaryItems) {
		resolveInfo = null;
		iconInfo = folder;
		this.primaryItems = primaryItems;
		this.secondaryItems = secondaryItems;
	}

	public boolean isApp() {
		return resolveInfo != null;
	}

	public boolean isFolder() {
		return resolveInfo == null;
	}

	public ApplicationInfo getAppInfo() {
		return resolveInfo.activityInfo.applicationInfo;
	}

	public AiconBean getIconInfo() {
		return iconInfo;
	}

	public ResolveInfo getResolveInfo() {
		return resolveInfo;
	}

	/** The installed apps of a folder. */
	public List getResolveInfos() {
		return primaryItems;
	}

	public List getPrimaryItems() {
		return primaryItems;
	}

	public List getSecondaryItems() {
		return secondaryItems;
	}
}
