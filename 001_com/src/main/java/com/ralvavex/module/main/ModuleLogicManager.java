package com.ralvavex.module.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.ralvavex.common.crypto.Md5Utils;
import com.ralvavex.module.bean.ModuleObj;
import com.ralvavex.module.ui.ModuleUIManager;
import com.ralvavex.module.util.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The modules' logic: the installed modules of each type (one folder each under
 * files/modules/TYPE/MODULE), the applied module and the on/off state of each type, downloads
 * (fetch, MD5 check, unzip, each step broadcast to the module list) and running a module, which
 * the host's player of that type does on the broadcast EXECUTE.
 */
public class ModuleLogicManager {

	private static final String TAG = "ModuleLogicManager";
	private static final String ACTION = "com.global.cartoon.module.";
	private static final String PREFS = "module_manager";

	private static ModuleLogicManager instance;
	private Context context;

	public static synchronized ModuleLogicManager getInstance() {
		if (instance == null) {
			instance = new ModuleLogicManager();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
		MyDbHolder.init(this.context);
	}

	public void showTypeUI(Context context, String typeId, String typeName, int uiType, String moduleType) {
		ModuleUIManager.getInstance().showUI(context, typeId, typeName, uiType, moduleType);
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public boolean isModuleTypeEnabled(String typeId) {
		return prefs(context).getBoolean("enabled_" + typeId, false);
	}

	/** Turns a type on, which runs its applied module, or off, which stops it. */
	public void setModuleTypeEnabled(Context context, String typeId, boolean enabled) {
		prefs(context).edit().putBoolean("enabled_" + typeId, enabled).commit();
		String applied = getAppliedModule(context, typeId);
		if (!enabled) {
			context.sendBroadcast(new Intent(ACTION + "STOP").setPackage(context.getPackageName()).putExtra("typeId", typeId));
		} else if (applied != null) {
			executeModule(context, typeId, applied, prefs(context).getString("reserve1_" + typeId, null), null);
		}
	}

	public void applyModule(Context context, String typeId, String moduleId) {
		prefs(context).edit().putString("applied_" + typeId, moduleId).commit();
	}

	public String getAppliedModule(Context context, String typeId) {
		return prefs(context).getString("applied_" + typeId, null);
	}

	/** Asks the type's player to run an installed module, while its type is on. */
	public void executeModule(Context context, String typeId, String moduleId, String reserve1, Bundle extras) {
		// The applied module's reserve1 is kept for when its type is switched on.
		if (moduleId.equals(getAppliedModule(context, typeId))) {
			prefs(context).edit().putString("reserve1_" + typeId, reserve1).commit();
		}
		File dir = moduleDir(context, typeId, moduleId);
		if (!isModuleTypeEnabled(typeId) || !dir.isDirectory()) {
			return;
		}
		Intent intent = new Intent(ACTION + "EXECUTE").setPackage(context.getPackageName());
		intent.putExtra("typeId", typeId).putExtra("moduleId", moduleId).putExtra("resPath", dir.getPath());
		intent.putExtra("reserve1", reserve1);
		if (extras != null) {
			intent.putExtras(extras);
		}
		context.sendBroadcast(intent);
	}

	public List<ModuleObj> getModuleListByTypeId(Context context, String typeId) {
		List<ModuleObj> list = new ArrayList<ModuleObj>();
		File[] dirs = new File(context.getFilesDir(), "modules/" + typeId).listFiles();
		if (dirs != null) {
			for (File dir : dirs) {
				if (dir.isDirectory()) {
					list.add(new ModuleObj(dir.getPath()));
				}
			}
		}
		return list;
	}

	private static File moduleDir(Context context, String typeId, String moduleId) {
		return new File(context.getFilesDir(), "modules/" + typeId + "/" + moduleId);
	}

	/**
	 * Downloads a module's archive on a worker thread, checks its MD5 and unpacks it into the
	 * module's folder, broadcasting each step (DOWNLOAD_START, DOWNLOADING with percent,
	 * DOWNLOAD_VERIFING, DOWNLOAD_UNZIPING, DOWNLOAD_SUCCESS, or the failure of a step).
	 */
	public void downloadModule(final Context context, final String moduleId, final String typeId, String version,
			final String url, final String md5, final boolean visibleToUser, final boolean isUpdate) {
		new Thread(new Runnable() {
			public void run() {
				Intent step = new Intent().setPackage(context.getPackageName()).putExtra("moduleId", moduleId)
						.putExtra("typeId", typeId).putExtra("visibleToUser", visibleToUser).putExtra("isUpdate", isUpdate);
				File zip = new File(context.getCacheDir(), "module_" + moduleId + ".zip");
				try {
					context.sendBroadcast(new Intent(step).setAction(ACTION + "DOWNLOAD_START"));
					if (!download(context, url, zip, step)) {
						context.sendBroadcast(new Intent(step).setAction(ACTION + "DOWNLOAD_FAILED"));
						return;
					}
					context.sendBroadcast(new Intent(step).setAction(ACTION + "DOWNLOAD_VERIFING"));
					if (!Md5Utils.getFileMd5(zip).equalsIgnoreCase(String.valueOf(md5))) {
						context.sendBroadcast(new Intent(step).setAction(ACTION + "DOWNLOAD_VERIFY_FAILED"));
						return;
					}
					context.sendBroadcast(new Intent(step).setAction(ACTION + "DOWNLOAD_UNZIPING"));
					if (!ZipUtils.unZip(zip, moduleDir(context, typeId, moduleId))) {
						context.sendBroadcast(new Intent(step).setAction(ACTION + "DOWNLOAD_UNZIP_FAILED"));
						return;
					}
					context.sendBroadcast(new Intent(step).setAction(ACTION + "DOWNLOAD_SUCCESS"));
				} catch (Exception e) {
					Log.w(TAG, "download of " + moduleId, e);
					context.sendBroadcast(new Intent(step).setAction(ACTION + "DOWNLOAD_FAILED"));
				} finally {
					zip.delete();
				}
			}
		}).start();
	}

	private static boolean download(Context context, String url, File target, Intent step) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			long length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				int percent = -1;
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
					done += n;
					if (length > 0 && (int) (done * 100 / length) != percent) {
						percent = (int) (done * 100 / length);
						context.sendBroadcast(new Intent(step).setAction(ACTION + "DOWNLOADING").putExtra("percent", percent));
					}
				}
			} finally {
				out.close();
				in.close();
			}
			return true;
		} finally {
			conn.disconnect();
		}
	}
}
