package com.ralvavex.slidtoolv2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.ralvavex.slidtoolv2.common.IconLoader;
import com.ralvavex.slidtoolv2.core.ServerUpdater;
import com.ralvavex.slidtoolv2.folder.FolderData;
import com.ralvavex.slidtoolv2.reflect.AiconBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The slide tool's loader, on its own thread. The folder column: this app first, then the
 * server's folders (config "folders": name, icon, redPoint, "packages" = the installed apps they
 * hold, "apps" = items to recommend in them that are not installed). The apps in no folder, and
 * the server's tools (config "tools"). Folder icons are loaded into the caches here.
 */
final class LoadRunnable implements Runnable {

	final SlidToolViewV2 toolView;

	LoadRunnable(SlidToolViewV2 toolView) {
		this.toolView = toolView;
	}

	@Override
	public void run() {
		synchronized (LoadRunnable.class) {
			toolView.loading = true;
			try {
				load();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				toolView.loading = false;
			}
		}
	}

	private void load() throws Exception {
		Context context = toolView.getContext();
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> apps = pm.queryIntentActivities(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
		List folders = new ArrayList();
		List loose = new ArrayList(apps);
		for (ResolveInfo app : apps) {
			if (app.activityInfo.packageName.equals(context.getPackageName())) {
				folders.add(new FolderData(app));
				loose.remove(app);
				break;
			}
		}
		JSONObject config = ServerUpdater.getConfig(context);
		JSONArray folderArray = config.optJSONArray("folders");
		for (int i = 0; folderArray != null && i < folderArray.length(); i++) {
			JSONObject json = folderArray.getJSONObject(i);
			AiconBean folder = new AiconBean(i + 1, null, null);
			folder.setType(AiconBean.TYPE_FOLDER);
			folder.setName(json.optString("name"));
			folder.setIcon(json.optString("icon"));
			folder.setRedPoint(json.optString("redPoint"));
			List<String> packages = Arrays.asList(json.optString("packages").split(","));
			List primary = new ArrayList();
			for (ResolveInfo app : apps) {
				if (packages.contains(app.activityInfo.packageName)) {
					primary.add(app);
					loose.remove(app);
				}
			}
			List secondary = new ArrayList();
			JSONArray items = json.optJSONArray("apps");
			for (int j = 0; items != null && j < items.length(); j++) {
				AiconBean item = ServerUpdater.parseItem(items.getJSONObject(j));
				if (pm.getLaunchIntentForPackage(item.getPackageName()) == null) {
					secondary.add(item);
				}
			}
			if (!TextUtils.isEmpty(folder.getIcon())) {
				IconLoader.imageLoader.loadImageSync(folder.getIcon(), IconLoader.imageSize, IconLoader.displayOptions);
			}
			folders.add(new FolderData(folder, primary, secondary));
		}
		List tools = new ArrayList();
		JSONArray toolArray = config.optJSONArray("tools");
		for (int i = 0; toolArray != null && i < toolArray.length(); i++) {
			tools.add(ServerUpdater.parseItem(toolArray.getJSONObject(i)));
		}
		toolView.createFolderCallback().onLoaded(folders, loose, tools);
	}
}
