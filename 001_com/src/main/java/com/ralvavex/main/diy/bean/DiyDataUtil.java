/*
 * Builds and maintains the in-memory catalogue of DIY types, categories and sources, plus the
 * preference-based caches around it. init puts six fixed types into a map supplied by the caller,
 * then fills their categories in order: first from each installed package answering
 * ACTION_DIY_RES_PACKAGE (from its sorce.json asset), then from locally stored sources, then from
 * the per-type online category cache. checkCategoryOnServer fetches a type's categories over HTTP
 * and stores the response with a timestamp, which getCategoriesCache honours for one day. Other
 * preferences hold per-type read flags, and scene loading and saving is passed to DiySenceUtil.
 */
package com.ralvavex.main.diy.bean;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.ralvavex.res.Strings;
import com.ralvavex.main.diy.download.DiyUrls;
import com.ralvavex.main.diy.download.DiyUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiyDataUtil {

	/**
	 * Resource packages declare this intent action; loadResPackSorces queries the activities that
	 * handle it to discover those packages.
	 */
	public static final String ACTION_DIY_RES_PACKAGE = "com.ralvavex.res.RES_PACKAGE2";
	private static final String ASSETS_RES_SORCE_DATA_FILE = "sorce.json";
	private static final String PARAM_TYPE_ID = "diy_type_id";
	private static final String PARAM_CATEGORY_DATA = "category_data";
	private static final String CACHE_TIME = "cache_time";
	private static final String CATEGORY_CACHE = "category_cache";
	/**
	 * Cache lifetime in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, which is one day.
	 */
	private static final long OVER_TIME = 1000 * 60 * 60 * 24;
	private static final String READ_STATE = "read_state";
	/**
	 * Read-flag keys add "_" and the type id to this prefix, for example
	 * diy_type_new_read_state_in_fast_3 for type 3.
	 */
	private static final String READ_STATE_IN_FAST = "diy_type_new_read_state_in_fast";
	private static final String READ_STATE_IN_LARGE = "diy_type_new_read_state_in_large";
	/**
	 * This is also the prefix of category cache keys, for example diy_type_data_4 for type 4, and
	 * the log tag for server responses.
	 */
	private static final String TYPE_TAG = "diy_type_data";
	
	
	/**
	 * The singleton is created lazily. diySorceUtil stays null until init runs, so the methods
	 * that delegate to it need init to have been called first.
	 */
	private static DiyDataUtil instance;

	private DiySorceUtil diySorceUtil;

	public static DiyDataUtil getInstance() {
		if (instance == null) {
			instance = new DiyDataUtil();

		}
		return instance;
	}

	private DiyDataUtil() {
	}
	

	/**
	 * Clears the map, then registers the six types under ids 1 to 6. Only the background type (id
	 * 1) gets the built-in user category, which has id -1 and the image "user".
	 */
	private void createTypeMap(Context context,Map typeIdTypeMap){
		typeIdTypeMap.clear();
		DIYType diyType = new DIYType(1,
				Strings.diy_type_bg, true, false,
				false);

		// add user defined category
		DIYCategory customCategory = new DIYCategory(-1,
				context.getString(Strings.diy_category_custom),
				"user");
		diyType.getCategories().add(customCategory);

		DIYType clockType = new DIYType(3, Strings.diy_type_clock,
				false, true, true);
		DIYType effectType = new DIYType(4,
				Strings.diy_type_effect, false, true, true);
		DIYType otherType = new DIYType(
				6, Strings.diy_type_other,
				false, true, true);
		DIYType unlockType = new DIYType(
				2, Strings.diy_type_unlock,
				false, false, false);
		DIYType weatherType = new DIYType(
				5,
				Strings.diy_type_weather, false, true, true);
	
		typeIdTypeMap.put(1, diyType);
		typeIdTypeMap.put(3, clockType);
		typeIdTypeMap.put(4, effectType);
		typeIdTypeMap.put(6, otherType);
		typeIdTypeMap.put(2, unlockType);
		typeIdTypeMap.put(5, weatherType);
		
	}
	
	/**
	 * The order matters. Asset categories must exist before loadLocalDiySorces runs, because it
	 * only attaches sources to categories already present. The online cache is merged last.
	 */
	private void fillTypeMapCategorys(Context context,Map typeIdTypeMap,Map infosMap){
		loadResPackSorces(context, typeIdTypeMap,infosMap);

		loadLocalDiySorces(typeIdTypeMap);

		loadOnlineSorceCache(context, typeIdTypeMap);
	}

	/**
	 * Merges each listed type's categories into the matching DIYType and skips types that are not
	 * in the map. The package name and versionCode come from the context passed in, so for a
	 * resource package they describe that package. Any JSON or package lookup error goes up to the
	 * caller.
	 */
	private void loadDiySorcesFromContext(Context context, Map typeIdMap)
			throws NameNotFoundException, JSONException {
		String configJson = DiyUtils.readAsset(context, ASSETS_RES_SORCE_DATA_FILE);
		PackageInfo info = context.getPackageManager().getPackageInfo(
				context.getPackageName(), 0);
		JSONArray jsonTypes = new JSONArray(configJson);
		for (int index = 0; index < jsonTypes.length(); index++) {
			JSONObject jsonTypeData = jsonTypes.getJSONObject(index);
			int type_id = jsonTypeData.getInt(PARAM_TYPE_ID);
			if (typeIdMap.containsKey(type_id)) {
				JSONArray jsonCateies = jsonTypeData
						.getJSONArray(PARAM_CATEGORY_DATA);
				List toBecombined = DiyCategoryUtil
						.loadDiyCategoriesFromJson(jsonCateies,
								context.getPackageName(), info.versionCode);
				DIYType diyType = (DIYType) typeIdMap.get(type_id);
				combineCategorys(diyType, toBecombined);
			}
		}
	}

	/**
	 * A probe DIYCategory carrying only the id finds the real category through equals. Sources
	 * whose type or category is not in the map are dropped, and the contains check keeps the same
	 * src_id from being added twice.
	 */
	private void loadLocalDiySorces(Map typeIdMap) {
		List sorceDatas = diySorceUtil.getLocalSorces();
		if (sorceDatas != null && sorceDatas.size() >= 1) {
			for (int index = 0; index < sorceDatas.size(); index++) {
				DIYSorceNew diySorce = (DIYSorceNew) sorceDatas.get(index);
				// filter sorce data
				if (typeIdMap.containsKey(diySorce.getType_id())) {
					DIYType diyType = (DIYType) typeIdMap.get(diySorce
							.getType_id());
					DIYCategory temCategory = new DIYCategory(diySorce
							.getCategory_id(), null, null);
					int position = diyType.getCategories().indexOf(
							temCategory);
					// position is the index of the category
					if (position != -1) {
						DIYCategory diyCategory = (DIYCategory) diyType
								.getCategories().get(position);
						if (!diyCategory.getSorce_data().contains(diySorce)) {
							diyCategory.getSorce_data().add(diySorce);
						}
					}
				}
			}
		}
	}

	/**
	 * For each type, the cached online categories are merged only if the cache exists, is younger
	 * than a day and parses to a non-empty list.
	 */
	private void loadOnlineSorceCache(Context context, Map typeIdMap) {
		// load online sorce cache
		Iterator typeIdIter = typeIdMap.keySet().iterator();
		while (typeIdIter.hasNext()) {
			int type_id = (Integer) typeIdIter.next();
			DIYType diyType = (DIYType) typeIdMap.get(type_id);
			List diyCategies = getInstance().getCategoriesCache(context,
					diyType.getTypeId());
			if (diyCategies != null && diyCategies.size() > 0) {
				combineCategorys(diyType, diyCategies);
			}
		}
	}

	/**
	 * Each resolved package's versionCode goes into infosMap under its package name before its
	 * assets are read, so it is recorded even if loading fails. The host package uses the given
	 * context directly; other packages get a package context so their assets can be opened. A
	 * failure for one package is printed and the loop moves on to the next.
	 */
	private void loadResPackSorces(Context context, Map typeIdTypeMap,Map infosMap) {
		// Open other package's assets by creating package context
		Intent intent = new Intent(ACTION_DIY_RES_PACKAGE);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		List resolves = context.getPackageManager()
				.queryIntentActivities(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
		if (resolves != null && resolves.size() >= 1) {
			for (int i = 0; i < resolves.size(); i++) {
				Context pc;
				try {
					ResolveInfo resolveInfo = (ResolveInfo) resolves.get(i);
					Log.i("infos", "resolveInfo ==> "
							+ resolveInfo.activityInfo.packageName);
					String packageName = resolveInfo.activityInfo.packageName;
					PackageInfo info = context.getPackageManager()
							.getPackageInfo(packageName, 0);
					infosMap.put(packageName, info.versionCode);
					// package name of host
					// add current context here.
					if (packageName.equals(context.getPackageName())) {
						pc = context;
					} else {
						pc = context.createPackageContext(packageName,
								Context.MODE_PRIVATE);
					}
					loadDiySorcesFromContext(pc, typeIdTypeMap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Expects the layout {"data":{"data":[...]}}. Any failure is printed and gives null.
	 */
	private List parseCategoryList(int type_id, JSONObject jsonCacheObj) {
		List diyCategories = null;
		try {
			JSONObject jsonData = jsonCacheObj.getJSONObject("data");
			JSONArray jsonArray = jsonData.getJSONArray("data");
			diyCategories = DiyCategoryUtil.loadOnlineDiyCategoriesFromJson(
					type_id, jsonArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return diyCategories;
	}

	/**
	 * Check online diy categories of a certain type, if successed, save the
	 * result in system, you can call #getCategoriesCache to get the cached
	 * result from local app.
	 * 
	 * @param type_id
	 *            type id
	 * @return null when some error occurs, or the result not retrieved from
	 *         server
	 */
	public List checkCategoryOnServer(Context context, int type_id) {
		// A status other than 1 returns null and leaves the cache as it was. An empty parsed list,
		// or any exception, also returns null.
		List diyCategies = null;
		try {
			AjaxParams params = new AjaxParams(DiyUtils
					.collectDeviceInfo(context));
			params.put("id", "" + type_id);
			FinalHttp http = new FinalHttp();
			String resp = (String) http.getSync(DiyUrls.CATEGORY_URL, params);
			Log.i(TYPE_TAG, "type:" + type_id + ",resp ==> " + resp);
			JSONObject jsonRootObject = new JSONObject(resp);
			int status = jsonRootObject.getInt("status");
			if (status != 1) {
				return null;
			}
			// cache again.
			diyCategies = parseCategoryList(type_id, jsonRootObject);
			if (null != diyCategies && diyCategies.size() > 0) {
				// when we successed in retrieving online categories from
				// server, clear the
				// read state
				clearReadState(context);
				// The timestamp is stored inside the JSON itself so that getCategoriesCache can
				// measure the cache's age. A successful fetch first clears all read flags.
				jsonRootObject.put(CACHE_TIME, System.currentTimeMillis());
				context.getSharedPreferences(CATEGORY_CACHE,
						Context.MODE_PRIVATE).edit().putString(
						TYPE_TAG + "_" + type_id, jsonRootObject.toString())
						.commit();
			} else {
				diyCategies = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			diyCategies = null;
		}
		return diyCategies;
	}

	/**
	 * Clear the read state of online diy data.
	 */
	public void clearReadState(Context context) {
		// Clears the read flags of every type at once, not just one type.
		context.getSharedPreferences(READ_STATE, Context.MODE_PRIVATE).edit()
				.clear().commit();
	}

	public void combineCategorys(DIYType type, List toBecombined) {
		DiyCategoryUtil.combineCategorys(type, toBecombined);
	}

	/**
	 * Create the diy sence by packageName, if the package has no configuration,
	 * return the default configuration.
	 * <p>
	 * Private sence configurations are hidden in the assets of package. You can
	 * open it using {@link Context#createPackageContext}
	 */
	public DIYSence createDiySence(Context context, String packageName) {
		// Picks whose assets supply the config. The target package is used when its context can be
		// created and its is_diy_theme2 meta-data equals "true"; otherwise the caller's context is
		// used. If the chosen context yields a null config, the caller's own config is used
		// instead.
		DIYSence sence = new DIYSence();
		Context auxContext = null;
		try{
			auxContext = context.createPackageContext(packageName, Context.MODE_PRIVATE);
		}catch(Exception e){
			auxContext = context;
		}
		final String IS_DIY_THEME = "is_diy_theme2";
		String isDiyThemeMetaVal = DiyUtils.getMetaDataString(context, packageName,IS_DIY_THEME);
		if(isDiyThemeMetaVal==null || !isDiyThemeMetaVal.equals(Boolean.toString(true))){
			auxContext = context;
		}
		
		String packageConfig = getDefaultSenceConfig(auxContext);
		if (packageConfig == null) {
			packageConfig = getDefaultSenceConfig(context);
		}
		sence.setDefaultConfig(packageConfig);
		PackageInfo packageInfo;
		try {
			packageInfo = context
					.getPackageManager()
					.getPackageInfo(auxContext.getPackageName(),
							PackageManager.GET_META_DATA);
			// The scene name is the show_name meta-data of whichever package was chosen above. A
			// NameNotFoundException is printed and leaves the name unset.
			final String SHOW_NAME = "show_name";
			sence.setSenceName(packageInfo.applicationInfo.metaData.getString(SHOW_NAME));
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return sence;
	}

	/**
	 * Find the diy sorce by sorce id.
	 */
	public DIYSorceNew findDiySorce(DIYType type, String sorce_id) {
		// Searches the categories in list order with a probe that carries only the id, and returns
		// the first match. It returns null when nothing matches or the type has no category list.
		DIYSorceNew findedDiy = null;
		List categories = type.getCategories();
		if (categories != null) {
			// create temporary diy sorce
			DIYSorceNew diySorce = new DIYSorceNew();
			diySorce.setSrc_id(sorce_id);
			for (int index = 0; index < categories.size(); index++) {
				DIYCategory diyCategory = (DIYCategory) categories.get(index);
				int position = diyCategory.getSorce_data().indexOf(diySorce);
				if (position != -1) {
					return (DIYSorceNew) diyCategory.getSorce_data().get(
							position);
				}
			}
		}
		return findedDiy;
	}

	public List getCategoriesCache(Context context, int type_id) {
		List dataList = null;
		try {
			JSONObject jsonCacheObj;
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(CATEGORY_CACHE,
							Context.MODE_PRIVATE);
			String json = sharedPreferences.getString(TYPE_TAG + "_" + type_id,
					"");
			// If nothing is stored or the text does not parse, the exception is swallowed and null
			// is returned, the same as for an expired entry.
			jsonCacheObj = new JSONObject(json);
			long from = jsonCacheObj.getLong(CACHE_TIME);
			long to = System.currentTimeMillis();
			long period = to - from;
			// For example, an entry saved at 1,000 ms and read at 86,401,000 ms has a period of
			// 86,400,000, which is still valid; one millisecond later it is stale.
			if (period <= OVER_TIME) {
				// not over time
				dataList = parseCategoryList(type_id, jsonCacheObj);
			}
		} catch (Exception e) {

		}
		return dataList;
	}

	public String getDefaultSenceConfig(Context context) {
		return DiySenceUtil.getDefaultConfig(context);
	}

	public DIYSence getDiySence(Context context, int id) {
		return DiySenceUtil.getDiySence(context, id);
	}

	public String getSorce_download_root_path() {
		return diySorceUtil.getSorce_download_root_path();
	}

	public boolean hasReadOnlineScorceInFastPage(Context context, int type_id) {
		return context.getSharedPreferences(READ_STATE, Context.MODE_PRIVATE)
				.getBoolean(READ_STATE_IN_FAST + "_" + type_id, false);
	}

	public boolean hasReadOnlineScorceInLargePage(Context context, int type_id) {
		return context.getSharedPreferences(READ_STATE, Context.MODE_PRIVATE)
				.getBoolean(READ_STATE_IN_LARGE + "_" + type_id, false);
	}

	/**
	 * diySorceUtil is created once from the application context and reused on later calls, while
	 * the type map is rebuilt from scratch on every call.
	 */
	public void init(Context context, Map typeIdTypeMap,Map infosMap) {
		
		if (this.diySorceUtil == null) {
			this.diySorceUtil=new DiySorceUtil(context.getApplicationContext());
		}
		
		createTypeMap(context,typeIdTypeMap);
		fillTypeMapCategorys(context, typeIdTypeMap,infosMap);
	}

	public boolean isOnlineSorce(DIYSorceNew sorce) {
		// An item counts as online purely when its src_id starts with this prefix.
		return sorce.getSrc_id().startsWith("online_sorce");
	}

	/**
	 * Parse the assets sorce data from {@code context}'s assets folder.
	 */
	public Map loadDiySorcesFromContext(Context context) {
		// Unlike the private overload, this keeps every type in the file instead of merging into
		// known types. Any error discards the whole map and returns null.
		Map typeCategoryMap = null;
		try {
			typeCategoryMap = new HashMap();
			String configJson = DiyUtils.readAsset(context, ASSETS_RES_SORCE_DATA_FILE);
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			JSONArray jsonTypes = new JSONArray(configJson);
			for (int index = 0; index < jsonTypes.length(); index++) {
				JSONObject jsonTypeData = jsonTypes.getJSONObject(index);
				int type_id = jsonTypeData.getInt(PARAM_TYPE_ID);
				// parse diy categories
				JSONArray jsonCateies = jsonTypeData
						.getJSONArray(PARAM_CATEGORY_DATA);
				List diyCategories = DiyCategoryUtil
						.loadDiyCategoriesFromJson(jsonCateies, context
								.getPackageName(), info.versionCode);
				typeCategoryMap.put(type_id, diyCategories);
			}
		} catch (Exception e) {
			e.printStackTrace();
			typeCategoryMap = null;
		}
		return typeCategoryMap;
	}

	public Map parseDiyDataFromResPack(Context context) {
		Map typeIdData = null;
		try {
			String configJson = DiyUtils.readAsset(context, ASSETS_RES_SORCE_DATA_FILE);
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			JSONArray jsonTypes = new JSONArray(configJson);
			typeIdData = new HashMap();
			for (int index = 0; index < jsonTypes.length(); index++) {
				// Each type entry is parsed in its own try, so a bad entry is skipped silently and
				// the rest are kept. Only a failure to read or parse the file as a whole returns
				// null.
				try {
					JSONObject jsonTypeData = jsonTypes.getJSONObject(index);
					int type_id = jsonTypeData.getInt(PARAM_TYPE_ID);
					// parse diy categories
					JSONArray jsonCateies = jsonTypeData
							.getJSONArray(PARAM_CATEGORY_DATA);
					List diyCategories = DiyCategoryUtil
							.loadDiyCategoriesFromJson(jsonCateies, context
									.getPackageName(), info.versionCode);
					typeIdData.put(type_id, diyCategories);
				} catch (Exception e) {

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			typeIdData = null;
		}
		return typeIdData;
	}

	public JSONObject parseToConfigResJson(DIYSorceNew sorce)
			throws JSONException {
		return diySorceUtil.parseToConfigResJson(sorce);
	}

	public void saveDiySence(Context context, DIYSence sence) {
		DiySenceUtil.saveDiySence(context, sence);
	}

	public void saveDiySorce(DIYSorceNew sorce) {
		diySorceUtil.saveDiySorce(sorce);
	}

	public DIYSorceNew saveUserSorce(String fileName, String absolutePath,
			String name) {
		return diySorceUtil.saveUserSorce(fileName, absolutePath, name);
	}

	public void setOnlineScorceReadInFastPage(Context context, int type_id,
			boolean read) {
		// The flag is stored per type id and stays until clearReadState wipes all flags after a
		// successful server fetch.
		context.getSharedPreferences(READ_STATE, Context.MODE_PRIVATE).edit()
				.putBoolean(READ_STATE_IN_FAST + "_" + type_id,read).commit();

	}

	public void setOnlineScorceReadInLargePage(Context context, int type_id,
			boolean read) {
		context.getSharedPreferences(READ_STATE, Context.MODE_PRIVATE).edit()
				.putBoolean(READ_STATE_IN_LARGE + "_" + type_id, read).commit();
	}

}
