/*
 * Package-private helpers behind DiyDataUtil for scenes: the default config text comes from the
 * "config" asset, and scenes are loaded or stored through the afinal database by id.
 */
package com.ralvavex.main.diy.bean;

import android.content.Context;

import com.ralvavex.main.diy.download.DiyUtils;

import net.tsz.afinal.FinalDb;

public class DiySenceUtil {

	private static final String CONFIG = "config";

	static String getDefaultConfig(Context context) {
		return DiyUtils.readAsset(context, CONFIG);
	}

	static DIYSence getDiySence(Context context, int id) {
		DIYSence sence = null;
		sence = FinalDb.create(context).findById(id, DIYSence.class);
		return sence;
	}

	static void saveDiySence(Context context, DIYSence sence) {
		// Saving stamps the current time, then updates the row if one with this id exists, or
		// otherwise inserts the scene keeping its id.
		sence.setCreateTime(System.currentTimeMillis());
		FinalDb db = FinalDb.create(context);
		DIYSence temSence = db.findById(sence.getId(), DIYSence.class);
		if (temSence != null) {
			db.update(sence);
		} else {
			db.saveBindId(sence);
		}
	}
}
