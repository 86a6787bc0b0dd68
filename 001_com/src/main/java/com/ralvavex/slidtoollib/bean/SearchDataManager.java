/*
 * Supplies two lists for a search panel, news labels and navigation titles, plus the icons the
 * titles name. refreshSearchData reports the lists through a listener, from memory or the local
 * database first. It asks the server only when a list is empty or the last fetch is over an hour
 * old, and the response replaces the database rows and the static lists. All state is static and
 * shared. getDrawable looks for an icon in app resources, then the memory cache, then a file, and
 * otherwise starts a background download that a later call can pick up.
 */
package com.ralvavex.slidtoollib.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchDataManager {
	private static final String PARAM_LANGUAGE = "language";
	private static final String PARAM_COUNTRY = "country";
	/**
	 * Created lazily by refreshSearchData; requestDataFromNet runs only from there, so this is set
	 * by the time a response arrives.
	 */
	static FinalDb finalDb;
	private static final String URL = "http://data.newsfeed.example/Lockscreen/getGoogleNews";
	private static final String TAG = "SearchDataManager";
	/**
	 * True while a request is in flight; a second request made in that time is dropped, callbacks
	 * and all.
	 */
	static boolean isWorking;
	/**
	 * Set when titles are loaded and cleared by isNewTitlesComming, so each arrival is reported
	 * once.
	 */
	static boolean isNewTitlesComming;
	static boolean isNewLabelsComming;
	static List titles;
	/**
	 * Time in ms of the last fetch that got through parsing; while it is 0, it is read from
	 * preferences.
	 */
	static long refreshTime;
	/**
	 * Bounded at 3 * 1024 * 1024 = 3,145,728 units. A bitmap drawable counts its bytes, e.g. a 96
	 * x 96 ARGB_8888 bitmap has 384 row bytes * 96 = 36,864; anything else counts as 1. Least
	 * recently used entries are dropped first once the bound is passed.
	 */
	private static LruCache cache = new LruCache(1024*1024*3) {
		@Override
		protected int sizeOf(Object key, Object value) {
			if (value instanceof BitmapDrawable
					&& ((BitmapDrawable) value).getBitmap() != null) {
				return ((BitmapDrawable) value).getBitmap().getRowBytes()
						* ((BitmapDrawable) value).getBitmap().getHeight();
			}
			return 1;
		}
	};
	/**
	 * One hour: 60 * 60 * 1000 = 3,600,000 ms.
	 */
	private static final long REQUEST_DELAY = 60 * 60 * 1000;
	static List labels;
	public static final String TYPE_OTHER = "other";
	public static final String TYPE_MAIN_PACK = "main_pack";
	public static final String TYPE_THEME_PACK = "theme_pack";
	public static final String TYPE_BROWSER = "browser";
	/**
	 * Resolves the icon named by the title in up to four steps, stopping at the first hit: a
	 * drawable resource of that name in this package, the memory cache keyed by the name, the file
	 * files/icon/<name>, and finally a download. It returns null whenever the icon is not
	 * available yet, including while the download runs; a later call then finds the downloaded
	 * file and caches it.
	 */
	public static Drawable getDrawable(Context context, Title title) {
		// 获取对应资源id
		int resourceId = context.getResources().getIdentifier(
				title.getTitle_icon(), "drawable", context.getPackageName());
		Drawable drawable = null;
		// getIdentifier returns 0 when no resource has that name.
		if (resourceId != 0) {
			try {
				drawable = context.getResources().getDrawable(resourceId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (drawable == null) {
			// 如果本地不存在则从缓存里拿
			try {
				drawable = (Drawable)cache.get(title.getTitle_icon());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (drawable == null) {
				final String dir = context.getFilesDir()
						.getAbsolutePath();
				final String drawablePath = dir + "/icon/"+ title.getTitle_icon();
				// A name that resolves outside files/icon, or whose path cannot be resolved, gets
				// null instead of a file read.
				if (!isInsideDir(new File(dir, "icon"), new File(drawablePath))) {
					return drawable;
				}
				try {
					drawable = Drawable.createFromPath(drawablePath);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A decoded file is cached so the next call skips the disk.
				if (drawable != null) {
					cache.put(title.getTitle_icon(), drawable);
				} else {
					// The download goes to a separate .dat file and is moved to the real name only
					// after it decodes, so an incomplete download is not read as the icon.
					final String downloadPath = dir + "/icon/"
							+ title.getTitle_icon() + ".dat";
					if (!isInsideDir(new File(dir), new File(downloadPath))) {
						return drawable;
					}
					// Only one download per icon name runs at a time. The name is removed from the
					// set in both callbacks, so a failed download can be retried by a later call.
					if (DOWNLOADING_ICON.contains(title.getTitle_icon())) {
						return drawable;
					}
					DOWNLOADING_ICON.add(title.getTitle_icon());
					FinalHttp finalHttp = new FinalHttp();
					// Creates files/icon before the download so that the .dat file's folder
					// exists.
					new File(dir, "icon").mkdirs();
					finalHttp.download(title.getTitle_icon_url(), downloadPath,
							new AjaxCallBack<File>() {

								@Override
								public void onFailure(Throwable t, int errorNo,
										String strMsg) {
									// 删除文件
									DOWNLOADING_ICON.remove(title.getTitle_icon());
									try {
										File file = new File(downloadPath);
										if (file.exists()) {
											file.delete();
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onSuccess(File t) {
									DOWNLOADING_ICON.remove(title.getTitle_icon());
									// 检查资源是否可用
									try {
										Drawable drawable = Drawable
												.createFromPath(t
														.getAbsolutePath());
										if (drawable != null) {
											File drawableFile = new File(
													drawablePath);
											if (drawableFile.exists() ) {
												recursionDeleteFile(drawableFile);
											}
											t.renameTo(drawableFile);
										} else {
											t.delete();
										}
									} catch (Exception e) {
										e.printStackTrace();
										try {
											t.delete();
										} catch (Exception e2) {
											e2.printStackTrace();
										}
									}
								}
							});
				}
			}
		}
		return drawable;
	}
	/**
	 * Compares canonical paths with a trailing separator, so a sibling such as icon2 does not
	 * count as inside icon; an I/O error counts as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Icon names with a download in progress; see getDrawable.
	 */
	static final HashSet<String> DOWNLOADING_ICON = new HashSet<String>(); 
	/**
	 * Callback for refreshSearchData. A success call may come at once from the cached lists or
	 * later from the network; a failure call comes only after a request.
	 */
	public interface SearchDataRefreshListener {
		public void onLabelRefreshSuccessed(List labels);

		public void onLabelRefreshFailed();

		public void onTitleRefreshSuccessed(List titles);

		public void onTitleRefreshFailed();
	}

	/**
	 * Builds labels from the news array. title, tag and url are required, and one missing in any
	 * element makes the whole result null. type and app_data are read in one try, so a missing
	 * type leaves app_data unset too, while a missing app_data keeps the type.
	 */
	static List getLabelsFromJson(JSONArray jsonArray) {
		try {
			List labels = new ArrayList<Label>();
			for (int i = 0; i < jsonArray.length(); i++) {
				Label label = new Label();
				JSONObject object = jsonArray.getJSONObject(i);
				label.setTitle(object.getString("title"));
				label.setTag(object.getString("tag"));
				label.setUrl(object.getString("url"));
				//可选字段
					try {
						label.setType(object.getString("type"));
						label.setApp_data(object.getString("app_data"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				
				labels.add(label);
			}
			return labels;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same pattern for titles from the nav array, with title_icon, title_icon_url, title_text, url
	 * and title_ui_type required.
	 */
	static List getTitlesFromJson(JSONArray jSONArray) {
		try {
			List titles = new ArrayList<Title>();
			for (int i = 0; i < jSONArray.length(); i++) {
				Title title = new Title();
				JSONObject object = jSONArray.getJSONObject(i);
				title.setTitle_icon(object.getString("title_icon"));
				title.setTitle_icon_url(object.getString("title_icon_url"));
				title.setTitle_text(object.getString("title_text"));
				title.setUrl(object.getString("url"));
				title.setTitle_ui_type(object.getString("title_ui_type"));
				//可选字段
				try {
					title.setType(object.getString("type"));
					title.setApp_data(object.getString("app_data"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				titles.add(title);
			}
			return titles;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Read-and-clear: returns true once after labels were loaded or replaced, then false until the
	 * next load.
	 */
	public static boolean isNewLabelsComming() {
		boolean temp = isNewLabelsComming;
		isNewLabelsComming = false;
		return temp;
	}

	public static boolean isNewTitlesComming() {
		boolean temp = isNewTitlesComming;
		isNewTitlesComming = false;
		return temp;
	}

	/**
	 * Depth first: a file is deleted, and a folder is deleted after its contents; an empty or
	 * unlistable folder is deleted at once.
	 */
	static void recursionDeleteFile(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {
			File[] childFile = file.listFiles();
			if (childFile == null || childFile.length == 0) {
				file.delete();
				return;
			}
			for (File f : childFile) {
				recursionDeleteFile(f);
			}
			file.delete();
		}
	}

	/**
	 * The listener must not be null, because it is called directly. Steps: open the database, drop
	 * the tables once per app version, fill empty in-memory lists from the database, report the
	 * lists that have data, then fetch. A list with no data is flagged, so only its callbacks fire
	 * on the network result. When both lists have data, the fetch still runs once an hour has
	 * passed, but it only updates storage and memory.
	 */
	public static void refreshSearchData(Context context,
			SearchDataRefreshListener listener) {
		if (finalDb == null) {
			finalDb = FinalDb.create(context);
		}
		//每个版本只需要重建一次数据库
		SharedPreferences preferences = context.getSharedPreferences("SlidToolLayout", Context.MODE_PRIVATE);
		boolean isNed4Version = false;
		try {
			// The key holds the version code, e.g. versionCode 7 gives isVersion7, so each new
			// version finds the flag unset and rebuilds once.
			isNed4Version = preferences.getBoolean("isVersion"+context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(!isNed4Version){
			//写入标记
			try {
				preferences.edit().putBoolean("isVersion"+context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode,true).commit();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			//先删除数据库
			try {
				// Table names are the class names with dots turned into underscores, e.g.
				// com_ralvavex_slidtoollib_bean_Label; a missing table makes the DROP throw, and
				// the exception is caught.
				finalDb.getDb().execSQL("DROP TABLE " + Label.class.getName().replace(".", "_"));
				finalDb.getDb().execSQL("DROP TABLE " + Title.class.getName().replace(".", "_"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		// Loading from the database sets the new-data flag even when the database returns nothing.
		if (labels == null || labels.size() == 0) {
			labels = finalDb.findAll(Label.class);
			isNewLabelsComming = true;
		}
		if (titles == null || titles.size() == 0) {
			titles = finalDb.findAll(Title.class);
			isNewTitlesComming = true;
		}
		boolean isLabelsNeedRefresh = false;
		boolean isTitlesNeedRefresh = false;
		if (labels != null && labels.size() > 0) {
			listener.onLabelRefreshSuccessed(labels);
		} else {
			isLabelsNeedRefresh = true;
		}
		if (titles != null && titles.size() > 0) {
			listener.onTitleRefreshSuccessed(titles);
		} else {
			isTitlesNeedRefresh = true;
		}
		// 判断是否需要网络请求
		if (isLabelsNeedRefresh || isTitlesNeedRefresh) {
			requestDataFromNet(context, isLabelsNeedRefresh,
					isTitlesNeedRefresh, listener);
		} else {
			// A stored 0, as before any fetch has succeeded, makes the elapsed-time check below
			// pass at once.
			if (refreshTime == 0) {
				SharedPreferences sp = context.getSharedPreferences(
						"SearchDataManager", Context.MODE_PRIVATE);
				refreshTime = sp.getLong(PARAM_REFRESH_TIME, 0);
			}
			if ((System.currentTimeMillis() - refreshTime) > REQUEST_DELAY) {
				requestDataFromNet(context, isLabelsNeedRefresh,
						isTitlesNeedRefresh, listener);
			}
		}
	}

	/**
	 * Sends the locale's language and country in lower case, e.g. en and us, and expects data.news
	 * for labels and data.nav for titles.
	 */
	private static void requestDataFromNet(final Context context,
			final boolean isLabelsNeedRefresh,
			final boolean isTitlesNeedRefresh,
			final SearchDataRefreshListener listener) {
		if (!isWorking) {
			isWorking = true;
			AjaxParams parmas = new AjaxParams();
			parmas.put(PARAM_LANGUAGE, Locale.getDefault().getLanguage().toLowerCase());
			parmas.put(PARAM_COUNTRY, Locale.getDefault().getCountry().toLowerCase());
			FinalHttp finalHttp = new FinalHttp();
			finalHttp.get(URL, parmas, new AjaxCallBack<String>() {
				@Override
				public void onFailure(Throwable e, int errorNo, String strMsg) {
					Log.i(TAG, "" + e.toString());
					if (isLabelsNeedRefresh) {
						listener.onLabelRefreshFailed();
					}
					if (isTitlesNeedRefresh) {
						listener.onTitleRefreshFailed();
					}
					isWorking = false;
				}

				@Override
				public void onSuccess(String strMsg) {
					try {
						Log.i(TAG, "" + strMsg);
						JSONObject data = new JSONObject(strMsg)
								.getJSONObject("data");
						JSONArray labelArr = data.getJSONArray("news");
						JSONArray titleArr = data.getJSONArray("nav");
						List<Label> newLabs = getLabelsFromJson(labelArr);
						List<Title> newTits = getTitlesFromJson(titleArr);

						// Each list is replaced in its own transaction: old rows are deleted, new
						// ones are saved, and the commit is marked only after the listener runs. A
						// listener exception is caught so it does not undo the save; an error
						// while saving rolls back and reports failure.
						if (newLabs != null && newLabs.size() > 0) {
							try {
								finalDb.getDb().beginTransaction();
								finalDb.deleteAll(Label.class);
								for (Label l : newLabs) {
									finalDb.save(l);
								}
								labels = newLabs;
								isNewLabelsComming = true;
								Log.i(TAG, "isLabelsNeedRefresh ==> "
										+ isLabelsNeedRefresh);
								try {
									if (isLabelsNeedRefresh) {
										listener.onLabelRefreshSuccessed(labels);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								finalDb.getDb().setTransactionSuccessful();
							} catch (Exception e) {
								e.printStackTrace();
								if (isLabelsNeedRefresh) {
									listener.onLabelRefreshFailed();
								}
							}finally{
								finalDb.getDb().endTransaction();
							}
						} else {
							if (isLabelsNeedRefresh) {
								listener.onLabelRefreshFailed();
							}
						}

						if (newTits != null && newTits.size() > 0) {
							try {
								finalDb.getDb().beginTransaction();
								finalDb.deleteAll(Title.class);
								for (Title t : newTits) {
									finalDb.save(t);
								}
								titles = newTits;
								isNewTitlesComming = true;
								Log.i(TAG, "isTitleNeedRefresh ==> "
										+ isTitlesNeedRefresh);
								try {
									if (isTitlesNeedRefresh) {
										listener.onTitleRefreshSuccessed(titles);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								finalDb.getDb().setTransactionSuccessful();
							} catch (Exception e) {
								e.printStackTrace();
								if (isTitlesNeedRefresh) {
									listener.onTitleRefreshFailed();
								}
							}finally{
								finalDb.getDb().endTransaction();
							}
						} else {
							if (isTitlesNeedRefresh) {
								listener.onTitleRefreshFailed();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						isWorking = false;
						if (isLabelsNeedRefresh) {
							listener.onLabelRefreshFailed();
						}
						if (isTitlesNeedRefresh) {
							listener.onTitleRefreshFailed();
						}
						return;
					}
					// Reached even if one or both lists came back empty or failed to parse; the
					// time is still saved, and the next fetch waits an hour unless a list in
					// memory is still empty.
					refreshTime = System.currentTimeMillis();
					SharedPreferences sp = context.getSharedPreferences(
							"SearchDataManager", Context.MODE_PRIVATE);
					sp.edit().putLong(PARAM_REFRESH_TIME, refreshTime).commit();
					isWorking = false;
				}
			});
		}
	}

	private static final String PARAM_REFRESH_TIME = "refresh_time";
}
