/*
 * Static helpers for DIY scenes. Scene rows are stored and read through a FinalDb database, while
 * the id of the current scene sits in the "diy_data" preferences under "sence_id", with -1 meaning
 * none. getCurrentSence joins the two and falls back to a freshly built default scene when no id
 * is saved or the saved row is gone. deleteSence keeps them in step by resetting the id to -1 when
 * the current scene is deleted and broadcasting the outcome. The open methods start
 * LockDiyActivity with either a scene id extra or a package name extra.
 */
package com.ralvavex.main.diy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.main.diy.bean.DiyDataUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * Diy场景工具类
 */
public class DiySenceUtil {
	/**
	 * 根据ID查询场景
	 */
	public static DIYSence findSence(Context context, int id) {
		FinalDb db = FinalDb.create(context);
		return db.findById(id, DIYSence.class);
	}

	/**
	 * 查询所有的场景，按createTime排序
	 */
	public static List listSences(Context context) {
		FinalDb db = FinalDb.create(context);
		// Rows come back ordered by the createTime column. The list is raw-typed, so callers cast
		// each item to DIYSence.
		List list = db.findAll(DIYSence.class, "createTime");
		return list;
	}

	/**
	 * 用该场景打开DIY编辑页
	 */
	public static void openSence(Context context, DIYSence sence) {
		Intent intent = new Intent(context, LockDiyActivity.class);
		intent.putExtra("senceId", sence.getId());
		// A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
		// is needed or startActivity throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * 按指定的默认包名打开DIY编辑页
	 */
	public static void openPackageSence(Context context, String defaultPackage) {
		Intent intent = new Intent(context, LockDiyActivity.class);
		intent.putExtra("default_package", defaultPackage);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);

	}

	/**
	 * 创建默认的场景信息
	 */
	public static DIYSence createDefaultSence(Context context) {
		DiyDataUtil diyDataUtil = DiyDataUtil.getInstance();
		// The default scene is built for this app's own package name.
		DIYSence newSence = diyDataUtil.createDiySence(context, context.getPackageName());

		return newSence;
	}

	/**
	 * 保存场景ID
	 */
	public static void saveSenceId(Context context, int senceId) {
		// MODE_MULTI_PROCESS is passed only from API 11 up, so other processes reading this file
		// see updates. Older versions fall back to MODE_PRIVATE.
		SharedPreferences sp = context.getSharedPreferences("diy_data", Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
		// commit writes synchronously, so the id is on disk before getSavedSenceId next reads it.
		sp.edit().putInt("sence_id", senceId).commit();
	}

	/**
	 * 删除场景，并广播是否删除了当前场景
	 */
	public static void deleteSence(Context context, DIYSence sence) {
		int deleteDiySence = sence.getId();
		int senceId = getSavedSenceId(context);
		com.common.base.util.LogUtil.log("DiyUtil", "deleteDiySence id:" + senceId);
		try {
			// If delete throws, the saved id is kept, no broadcast is sent and the error is
			// logged.
			FinalDb.create(context).delete(sence);
			// The id is reset to -1 only when the deleted scene is the saved current one, so
			// getCurrentSence then falls back to a default scene.
			if (deleteDiySence == senceId) {
				saveSenceId(context, -1);
			}
			Intent intent = new Intent("com.ralvavex.main.diy.DELETE_SENCE");
			// Receivers learn whether the current scene was removed. For example, deleting id 5
			// while 5 is saved sends true, and deleting id 7 sends false.
			intent.putExtra("is_delete_cur_sence", deleteDiySence == senceId);
			context.sendBroadcast(intent);
		} catch (Exception e) {
			com.common.base.util.LogUtil.log("DiyUtil", "deleteDiySence failed id:" + deleteDiySence + " " + e);
		}
	}

	/**
	 * 获取以保存的场景ID,没有就返回-1
	 */
	public static int getSavedSenceId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("diy_data", Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
		int senceId = sp.getInt("sence_id", -1);
		return senceId;
	}

	/**
	 * 获取当前场景
	 */
	public static DIYSence getCurrentSence(Context context) {
		int senceId = getSavedSenceId(context);
		DIYSence result;
		// Both a missing id (-1) and a saved id whose row no longer exists lead to a newly created
		// default scene.
		if (senceId == -1) {
			result = createDefaultSence(context);
		} else {
			DIYSence sence = findSence(context, senceId);
			if (sence == null) {
				result = createDefaultSence(context);
			} else {
				result = sence;
			}

		}

		return result;

	}

}
