package com.ralvavex.main.diy.bean;

import android.content.Context;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地(用户)素材的存储 (FinalDb), 以及素材在场景配置中的 JSON 形式。
 */
public class DiySorceUtil {

	private static final String SORCE_DIR = "diy_sorce";

	private Context context;

	public DiySorceUtil(Context context) {
		this.context = context;
	}

	/** 所有保存过的本地素材 */
	public List getLocalSorces() {
		return FinalDb.create(context).findAll(DIYSorceNew.class);
	}

	/** 素材文件的根目录 (外部存储不可用时使用内部存储) */
	public String getSorce_download_root_path() {
		File root = context.getExternalFilesDir(null);
		if (root == null) {
			root = context.getFilesDir();
		}
		File dir = new File(root, SORCE_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	/** 素材在场景配置中的条目 */
	public JSONObject parseToConfigResJson(DIYSorceNew sorce) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("src_id", sorce.getSrc_id());
		json.put("type_id", sorce.getType_id());
		json.put("category_id", sorce.getCategory_id());
		json.put("src_name", sorce.getSrc_name());
		json.put("src_class", sorce.getSrc_class());
		json.put("src_package_name", sorce.getSrc_package_name());
		json.put("src_package_version", sorce.getSrc_package_version());
		json.put("src_img_url", sorce.getSrc_img_url());
		json.put("src_download_url", sorce.getSrc_download_url());
		return json;
	}

	/** 保存素材, 已存在(同 src_id)时更新 */
	public void saveDiySorce(DIYSorceNew sorce) {
		FinalDb db = FinalDb.create(context);
		if (db.findById(sorce.getSrc_id(), DIYSorceNew.class) != null) {
			db.update(sorce);
		} else {
			db.save(sorce);
		}
	}

	/**
	 * 保存用户自定义背景: 类型 1, 分类 -1 (自定义), 图片即 absolutePath。
	 */
	public DIYSorceNew saveUserSorce(String fileName, String absolutePath, String name) {
		DIYSorceNew sorce = new DIYSorceNew(fileName, 1, -1, name, "user", absolutePath,
				absolutePath, context.getPackageName());
		saveDiySorce(sorce);
		return sorce;
	}
}
