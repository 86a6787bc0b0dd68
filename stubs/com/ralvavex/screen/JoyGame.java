// Stand-in for the "Joy" lock-script engine's game com.ralvavex.screen.JoyGame (the script engine
// that plays a theme on the libGDX-like backend). It does not run theme scripts: it draws the
// current theme plainly (background, clock, date, the scene's parts, the theme name, the last
// message) and plays the DIY scene protocol that the editor speaks through postMessage:
//   in : {"type":12,"event":"add"|"insert"|"remove"|"select","res":{src_id,type_id,...}}
//        {"type":12,"event":"config"}
//   out (observer.notifyDIYMessage):
//        {"event":"sorces","data":{"<type>":[{"action":0,"src_id":..}]}}   whole scene, after a load
//        {"event":"commands","data":{"<type>":[{"action":a,"src_id":..}]}} 0 added, 1 removed,
//                                                                         2 add failed (its image
//                                                                         file is gone),
//                                                                         4 selected background
//        {"event":"config","config":"<scene config>"}
//        {"event":"click","action":0|1,"type_id":t,"src_id":id}           tap / long press on a part
// Scene config: {"sorces":[res,...],"current":"<src_id of the shown background>"}.
// Type 11 messages ({'type':11,'event':'shamPause'}) are the engine's own; other messages are
// kept and the last four are shown.
package com.ralvavex.screen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralvavex.engine.ApplicationListener;
import com.ralvavex.engine.Gdx;
import com.ralvavex.engine.backends.android.AndroidGraphics;
import com.ralvavex.engine.backends.android.CanvasRenderer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JoyGame implements ApplicationListener, CanvasRenderer {

	private static final int TYPE_ENGINE = 11;
	private static final int TYPE_DIY = 12;
	private static JoyGame instance;

	private JoySysCallObserver observer;
	private boolean needLoad = true;
	private boolean apparent = false;
	private final int[] time = new int[7];
	/** The last messages the theme was sent, the newest last. */
	private final List<String> messages = new ArrayList<String>();

	/** The scene: parts by type id, in scene order. */
	private final Map<Integer, List<JSONObject>> scene = new LinkedHashMap<Integer, List<JSONObject>>();
	private String current;
	private boolean diy = false;

	private String bitmapUrl;
	private Bitmap bitmap;

	private final List<Object[]> hitAreas = new ArrayList<Object[]>();
	private float downX, downY;
	private long downTime;

	public static synchronized JoyGame GetInstance() {
		if (instance == null) {
			instance = new JoyGame();
		}
		return instance;
	}

	public void setObserver(JoySysCallObserver obs) {
		this.observer = obs;
		setNeedReload(true);
	}

	public void setNeedReload(boolean reload) {
		needLoad = reload;
		if (reload && Gdx.app != null) {
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					loadIfNeeded();
				}
			});
		}
	}

	public void setApparent(boolean apparent) {
		this.apparent = apparent;
		requestRendering();
	}

	public void updateTime(int year, int month, int day, int dayOfWeek, int hour, int minute, int second) {
		synchronized (time) {
			time[0] = year;
			time[1] = month;
			time[2] = day;
			time[3] = dayOfWeek;
			time[4] = hour;
			time[5] = minute;
			time[6] = second;
		}
		// While apparent (sham-paused) the picture stays as it is.
		if (!apparent) {
			requestRendering();
		}
	}

	public void postMessage(final String message) {
		if (Gdx.app == null) {
			handleMessage(message);
			return;
		}
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				handleMessage(message);
			}
		});
	}

	private void requestRendering() {
		if (Gdx.app != null) {
			((AndroidGraphics) Gdx.app.getGraphics()).requestRendering();
		}
	}

	// ---- ApplicationListener ----

	@Override
	public void create() {
		loadIfNeeded();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render() {
		loadIfNeeded();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		loadIfNeeded();
		if (observer != null) {
			observer.onResumeFinish();
		}
	}

	@Override
	public void dispose() {
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
			bitmapUrl = null;
		}
	}

	// ---- scene ----

	private synchronized void loadIfNeeded() {
		if (!needLoad || observer == null) {
			return;
		}
		needLoad = false;
		scene.clear();
		current = null;
		String config = observer.getDIYConfig();
		diy = config != null;
		if (config != null) {
			try {
				JSONObject json = new JSONObject(config);
				JSONArray sorces = json.optJSONArray("sorces");
				for (int i = 0; sorces != null && i < sorces.length(); i++) {
					JSONObject res = sorces.getJSONObject(i);
					list(res.getInt("type_id")).add(res);
				}
				current = json.optString("current", null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (current == null || indexOf(list(1), current) < 0) {
				List<JSONObject> bgs = list(1);
				current = bgs.isEmpty() ? null : bgs.get(bgs.size() - 1).optString("src_id");
			}
			JSONObject data = new JSONObject();
			try {
				for (Map.Entry<Integer, List<JSONObject>> e : scene.entrySet()) {
					JSONArray commands = new JSONArray();
					for (JSONObject res : e.getValue()) {
						commands.put(command(0, res.optString("src_id")));
					}
					data.put(String.valueOf(e.getKey()), commands);
				}
				notifyObserver(new JSONObject().put("event", "sorces").put("data", data));
				List<JSONObject> bgs = list(1);
				if (current != null && indexOf(bgs, current) != bgs.size() - 1) {
					JSONObject select = new JSONObject().put("1", new JSONArray().put(command(4, current)));
					notifyObserver(new JSONObject().put("event", "commands").put("data", select));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		observer.onLoadFinish(true);
		requestRendering();
	}

	private List<JSONObject> list(int type) {
		List<JSONObject> l = scene.get(type);
		if (l == null) {
			l = new ArrayList<JSONObject>();
			scene.put(type, l);
		}
		return l;
	}

	private static int indexOf(List<JSONObject> list, String srcId) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).optString("src_id").equals(srcId)) {
				return i;
			}
		}
		return -1;
	}

	private static JSONObject command(int action, String srcId) throws JSONException {
		return new JSONObject().put("action", action).put("src_id", srcId);
	}

	private void notifyObserver(JSONObject message) {
		if (observer != null) {
			observer.notifyDIYMessage(message.toString());
		}
	}

	private synchronized void handleMessage(String message) {
		loadIfNeeded();
		try {
			JSONObject json = new JSONObject(message);
			if (json.optInt("type") == TYPE_ENGINE) {
				// shamPause / shamResume: handled through setApparent.
				return;
			}
			if (json.optInt("type") != TYPE_DIY) {
				messages.add(message);
				if (messages.size() > 4) {
					messages.remove(0);
				}
				requestRendering();
				return;
			}
			String event = json.optString("event");
			if ("config".equals(event)) {
				notifyObserver(new JSONObject().put("event", "config").put("config", buildConfig()));
				return;
			}
			JSONObject res = json.getJSONObject("res");
			int type = res.getInt("type_id");
			String id = res.getString("src_id");
			List<JSONObject> parts = list(type);
			JSONArray commands = new JSONArray();
			JSONArray bgCommands = type == 1 ? commands : new JSONArray();
			int index = indexOf(parts, id);
			if (("add".equals(event) || "insert".equals(event)) && !readable(res)) {
				// A part whose image file is gone is not added (action 2: add failed).
				commands.put(command(2, id));
			} else if ("add".equals(event) || "insert".equals(event)) {
				if (index >= 0) {
					parts.remove(index);
				}
				if ("insert".equals(event)) {
					parts.add(0, res);
				} else {
					parts.add(res);
				}
				commands.put(command(0, id));
				if (type == 1) {
					current = id;
					bgCommands.put(command(4, id));
				}
			} else if ("remove".equals(event)) {
				if (index >= 0) {
					parts.remove(index);
					commands.put(command(1, id));
					if (type == 1 && id.equals(current)) {
						current = parts.isEmpty() ? null : parts.get(Math.min(index, parts.size() - 1)).optString("src_id");
						if (current != null) {
							bgCommands.put(command(4, current));
						}
					}
				}
			} else if ("select".equals(event)) {
				if (index >= 0 && type == 1) {
					current = id;
					bgCommands.put(command(4, id));
				}
			}
			JSONObject data = new JSONObject();
			if (commands.length() > 0) {
				data.put(String.valueOf(type), commands);
			}
			if (bgCommands != commands && bgCommands.length() > 0) {
				data.put("1", bgCommands);
			}
			if (data.length() > 0) {
				notifyObserver(new JSONObject().put("event", "commands").put("data", data));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestRendering();
	}

	private static boolean readable(JSONObject res) {
		String url = res.optString("src_download_url", null);
		return url == null || !url.startsWith("file://") || new java.io.File(Uri.parse(url).getPath()).exists();
	}

	private String buildConfig() throws JSONException {
		JSONArray sorces = new JSONArray();
		for (List<JSONObject> parts : scene.values()) {
			for (JSONObject res : parts) {
				sorces.put(res);
			}
		}
		JSONObject config = new JSONObject().put("sorces", sorces);
		if (current != null) {
			config.put("current", current);
		}
		return config.toString();
	}

	// ---- drawing ----

	@Override
	public synchronized void draw(Canvas canvas, int width, int height) {
		// While apparent (sham-paused) the picture is drawn as it stands, as a paused engine's
		// last frame stays on screen (the DIY editor's preview and its screenshot).
		hitAreas.clear();
		JSONObject bg = null;
		List<JSONObject> bgs = scene.get(1);
		if (bgs != null && current != null && indexOf(bgs, current) >= 0) {
			bg = bgs.get(indexOf(bgs, current));
		}
		Bitmap image = bg == null ? null : loadBitmap(bg.optString("src_download_url", null));
		if (image != null) {
			canvas.drawBitmap(image, null, new Rect(0, 0, width, height), null);
		} else {
			int seed = bg == null ? 0x203040 : bg.optString("src_id").hashCode();
			canvas.drawColor(Color.rgb(40 + (seed & 0x3f), 50 + ((seed >> 8) & 0x3f), 70 + ((seed >> 16) & 0x3f)));
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		int[] t;
		synchronized (time) {
			t = time.clone();
		}
		float big = Math.max(24, width / 6f);
		paint.setTextSize(big);
		canvas.drawText(String.format(Locale.US, "%02d:%02d", t[4], t[5]), width / 2f, height / 4f, paint);
		paint.setTextSize(big / 3);
		canvas.drawText(String.format(Locale.US, "%04d-%02d-%02d", t[0], t[1], t[2]), width / 2f, height / 4f + big / 2, paint);

		float y = height / 2f;
		float line = big / 2.5f;
		paint.setTextSize(big / 3.5f);
		for (Map.Entry<Integer, List<JSONObject>> e : scene.entrySet()) {
			for (JSONObject res : e.getValue()) {
				if (e.getKey() == 1) {
					continue;
				}
				String name = res.optString("src_name", res.optString("src_id"));
				canvas.drawText(name, width / 2f, y, paint);
				hitAreas.add(new Object[] { new Rect(0, (int) (y - line), width, (int) (y + line / 4)), e.getKey(), res.optString("src_id") });
				y += line;
			}
		}
		paint.setTextSize(big / 4.5f);
		String theme = observer == null ? null : observer.getCurrentTheme();
		if (theme != null) {
			canvas.drawText(theme, width / 2f, height - line * (messages.size() + 1), paint);
		}
		for (int i = 0; i < messages.size(); i++) {
			canvas.drawText(messages.get(i), width / 2f, height - line * (messages.size() - i), paint);
		}
	}

	private Bitmap loadBitmap(String url) {
		if (url == null || !url.startsWith("file://")) {
			return null;
		}
		if (!url.equals(bitmapUrl)) {
			if (bitmap != null) {
				bitmap.recycle();
			}
			bitmap = BitmapFactory.decodeFile(Uri.parse(url).getPath());
			bitmapUrl = url;
		}
		return bitmap;
	}

	@Override
	public boolean touch(MotionEvent event, int width, int height) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			downTime = SystemClock.uptimeMillis();
			return true;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - downX;
			float dy = event.getY() - downY;
			float slop = width / 20f;
			// An upward swipe over a third of the screen unlocks.
			if (-dy > height / 3f && observer != null) {
				observer.Unlock("");
				return true;
			}
			// A tap on a part of a DIY scene reports it.
			if (diy && Math.abs(dx) < slop && Math.abs(dy) < slop) {
				boolean longPress = SystemClock.uptimeMillis() - downTime > 600;
				return click((int) event.getX(), (int) event.getY(), longPress ? 1 : 0);
			}
			return false;
		default:
			return true;
		}
	}

	private synchronized boolean click(int x, int y, int action) {
		for (Iterator<Object[]> it = hitAreas.iterator(); it.hasNext();) {
			Object[] area = it.next();
			if (((Rect) area[0]).contains(x, y)) {
				try {
					notifyObserver(new JSONObject().put("event", "click").put("action", action)
							.put("type_id", area[1]).put("src_id", area[2]));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return true;
			}
		}
		return false;
	}
}
