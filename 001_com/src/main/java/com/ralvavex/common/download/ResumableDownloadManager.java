package com.ralvavex.common.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmeria.lock.util.FileNameUtil;
import com.evmeria.lock.util.Logger;
import com.ralvavex.common.crypto.Md5Utils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 可断点续传的下载管理。文件保存为 dir + FileNameUtil.getFileName(url)。
 * 每个地址的下载记录 (目录、md5、已下载、总大小、是否完成) 保存在 SharedPreferences "download_tasks" 中,
 * 进程重启后未完成的下载可以从已下载的长度继续。
 * 
 */
public class ResumableDownloadManager {

	private static final String PREFS = "download_tasks";

	private static ResumableDownloadManager instance;

	private final Context context;
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	/** 正在下载的任务 */
	private final ConcurrentHashMap<String, Task> running = new ConcurrentHashMap<String, Task>();

	/**
	 * 一个下载任务的记录
	 */
	public static class Task {
		public String url;
		public String dir;
		public String md5;
		public int downloaded;
		public int total;
		public boolean complete;
		volatile boolean cancelled;
		volatile DownloadListener listener;

		public File getFile() {
			return new File(dir, FileNameUtil.getFileName(url));
		}

		JSONObject toJson() throws Exception {
			JSONObject json = new JSONObject();
			json.put("dir", dir);
			json.put("md5", md5 == null ? "" : md5);
			json.put("downloaded", downloaded);
			json.put("total", total);
			json.put("complete", complete);
			return json;
		}

		static Task fromJson(String url, JSONObject json) {
			Task task = new Task();
			task.url = url;
			task.dir = json.optString("dir");
			task.md5 = json.optString("md5");
			task.downloaded = json.optInt("downloaded");
			task.total = json.optInt("total");
			task.complete = json.optBoolean("complete");
			return task;
		}
	}

	private ResumableDownloadManager(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized ResumableDownloadManager getInstance(Context context) {
		if (instance == null) {
			instance = new ResumableDownloadManager(context);
		}
		return instance;
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private synchronized void saveRecord(Task task) {
		try {
			prefs().edit().putString(task.url, task.toJson().toString()).commit();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	private synchronized Task loadRecord(String url) {
		String value = prefs().getString(url, null);
		if (value == null) {
			return null;
		}
		try {
			return Task.fromJson(url, new JSONObject(value));
		} catch (Exception e) {
			return null;
		}
	}

	private synchronized void deleteRecord(String url) {
		prefs().edit().remove(url).commit();
	}

	public void download(String url, String dir, DownloadListener listener) {
		download(url, dir, null, listener);
	}

	/**
	 * 开始或继续下载。同一地址正在下载时只替换回调。md5 不为空时, 下载完成后校验文件。
	 */
	public synchronized void download(String url, String dir, String md5, DownloadListener listener) {
		if (url == null || dir == null) {
			if (listener != null) {
				listener.onError("no url");
			}
			return;
		}
		Task task = running.get(url);
		if (task != null) {
			task.listener = listener;
			return;
		}
		task = loadRecord(url);
		// 记录属于另一个版本 (md5 不同) 或目录不同时重新下载
		if (task == null || !task.dir.equals(dir) || !sameMd5(task.md5, md5)) {
			if (task != null) {
				task.getFile().delete();
			}
			task = new Task();
			task.url = url;
			task.dir = dir;
			task.md5 = md5;
		}
		task.listener = listener;
		task.cancelled = false;
		running.put(url, task);
		saveRecord(task);
		final Task job = task;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				runTask(job);
			}
		});
	}

	private static boolean sameMd5(String a, String b) {
		if (a == null || a.length() == 0) {
			return b == null || b.length() == 0;
		}
		return a.equalsIgnoreCase(b);
	}

	private void runTask(Task task) {
		DownloadListener listener = task.listener;
		if (listener != null) {
			listener.onStart();
		}
		HttpURLConnection conn = null;
		InputStream in = null;
		RandomAccessFile out = null;
		try {
			new File(task.dir).mkdirs();
			File file = task.getFile();
			long existing = file.exists() ? file.length() : 0;
			if (task.complete && existing > 0 && existing == task.total) {
				finish(task);
				return;
			}
			conn = (HttpURLConnection) new URL(task.url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (existing > 0) {
				conn.setRequestProperty("Range", "bytes=" + existing + "-");
			}
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
				throw new Exception("http " + code);
			}
			if (code == HttpURLConnection.HTTP_OK) {
				// 服务器不支持续传: 从头开始
				existing = 0;
			}
			int length = conn.getContentLength();
			task.total = length > 0 ? (int) (existing + length) : 0;
			task.downloaded = (int) existing;
			task.complete = false;
			saveRecord(task);
			out = new RandomAccessFile(file, "rw");
			out.setLength(existing);
			out.seek(existing);
			in = conn.getInputStream();
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				if (task.cancelled) {
					return;
				}
				out.write(buffer, 0, read);
				task.downloaded += read;
				listener = task.listener;
				if (listener != null) {
					listener.onProgress(new DownloadProgress(task.downloaded, task.total));
				}
			}
			out.close();
			out = null;
			if (task.total <= 0) {
				task.total = task.downloaded;
			}
			if (task.md5 != null && task.md5.length() > 0 && !task.md5.equalsIgnoreCase(Md5Utils.getFileMd5(file))) {
				file.delete();
				running.remove(task.url);
				deleteRecord(task.url);
				listener = task.listener;
				if (listener != null) {
					listener.onError("md5");
				}
				return;
			}
			finish(task);
		} catch (Exception e) {
			Logger.logException(e);
			if (!task.cancelled) {
				// 保留记录, 下次从已下载的长度继续
				running.remove(task.url);
				saveRecord(task);
				listener = task.listener;
				if (listener != null) {
					listener.onError(String.valueOf(e.getMessage()));
				}
			}
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void finish(Task task) {
		synchronized (this) {
			if (!running.remove(task.url, task)) {
				return;
			}
			task.complete = true;
			saveRecord(task);
		}
		DownloadListener listener = task.listener;
		if (listener != null) {
			listener.onComplete();
		}
	}

	public boolean isDownloading(String url) {
		return url != null && running.containsKey(url);
	}

	/**
	 * 暂停正在进行的下载: 保留已下载的部分和记录, 下次 download 从该长度继续; 回调 onPause
	 */
	public void cancel(String url) {
		if (url == null) {
			return;
		}
		Task task = running.remove(url);
		if (task != null) {
			task.cancelled = true;
			saveRecord(task);
			DownloadListener listener = task.listener;
			if (listener != null) {
				listener.onPause();
			}
		}
	}

	/**
	 * 有该地址的下载记录 (未完成或已完成)
	 */
	public boolean hasDownloadRecord(Context context, String url) {
		return url != null && (running.containsKey(url) || loadRecord(url) != null);
	}

	/**
	 * 删除记录, 停止正在进行的下载 (不回调); 文件由调用者处理
	 */
	public void removeTask(String url) {
		if (url == null) {
			return;
		}
		Task task = running.remove(url);
		if (task != null) {
			task.cancelled = true;
		}
		deleteRecord(url);
	}

	/**
	 * 标记为已完成
	 */
	public void completeTask(String url) {
		Task task = getTask(url, true);
		if (task != null) {
			task.complete = true;
			saveRecord(task);
		}
	}

	/**
	 * 正在下载的任务; includeRecords 时也查找保存的记录
	 */
	public Task getTask(String url, boolean includeRecords) {
		if (url == null) {
			return null;
		}
		Task task = running.get(url);
		if (task == null && includeRecords) {
			task = loadRecord(url);
		}
		return task;
	}

	/**
	 * 记录的 md5 与主题当前版本的 md5 相同, 即已下载的部分属于同一个版本
	 */
	public boolean verify(String url, String md5) {
		Task task = getTask(url, true);
		return task != null && sameMd5(task.md5, md5);
	}

	/**
	 * 下载进度; 没有任务时为 null
	 */
	public DownloadProgress getProgress(String url, boolean includeRecords) {
		Task task = getTask(url, includeRecords);
		if (task == null) {
			return null;
		}
		return new DownloadProgress(task.downloaded, task.total);
	}
}
