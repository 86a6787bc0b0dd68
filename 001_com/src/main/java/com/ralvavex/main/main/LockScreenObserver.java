/*
 * Turns calls from a lock-screen theme into host actions. App launches are wrapped in small
 * Runnable tasks and posted through LockViewManager, device toggles go to LockControllerService as
 * a "data" extra, and Unlock can launch a target described in JSON once the screen is confirmed
 * on. It also serves theme state: key/value pairs in SharedPreferences named after the current
 * theme package, the DIY config with a fallback to the theme package's config_def asset, unread
 * counts and format flags. share turns a raw pixel buffer into a watermarked JPEG before showing
 * the share view.
 */
package com.ralvavex.main.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.evmeria.lock.data.ConfigManager;
import com.evmeria.lock.data.WeatherManager;
import com.evmeria.lock.util.AppUtil;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.main.lock.receiver.ScreenStateReceiver;
import com.ralvavex.main.lock.screenlock.LockApplication;
import com.ralvavex.main.lock.screenlock.LockControllerService;
import com.ralvavex.main.lock.screenlock.LockUtils;
import com.ralvavex.screen.JoySysCallObserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Host-side observer that the theme calls into. Sound, vibration and theme are read once at
 * construction; loadSettings and setThemeId refresh them.
 */
public abstract class LockScreenObserver implements JoySysCallObserver {

	/**
	 * Package-private and static so that OpenStoreTask and ThemeSettingTask can build their
	 * intents from them.
	 */
	static String settingActivityAction = "com.ralvavex.activity.app.setting";
	static String themeSettingAction = "com.ralvavex.screen.start.theme.setting";

	/**
	 * Package-private so the task classes in this package can start activities with it.
	 */
	Context context;
	private boolean vibrateEnabled;
	private boolean soundEnabled;
	/**
	 * Null until setThemeId(DIYSence) is called; null or an id of -1 makes getDIYConfig fall back
	 * to the theme's asset.
	 */
	private DIYSence diyConfig;
	/** 当前主题 */
	private String currentTheme;

	public LockScreenObserver(Context context) {
		this.context = context;
		loadSettings();
		currentTheme = LockUtils.getCurrentThemePack(this.context);
	}

	/**
	 * Precedence: a non-empty action builds an implicit intent, narrowed by package and type when
	 * they are present; otherwise a non-empty package opens that app's launch activity; with
	 * neither, nothing starts. Example: {"package":"p"} with no action starts p's launcher entry.
	 * Bad JSON or a failed start is caught and logged.
	 */
	final void launchFromJson(String serializeLaunchInfo) {
		try {
		    JSONObject jsObject = new JSONObject(serializeLaunchInfo);
	        String action = null;
	        String packageName = null;
	        String type = null;
	        // optString gives an empty string for a missing key, so each key is read on its own.
	        // A missing "action" leaves "package" and "type" intact.
	        try {
	            action = jsObject.optString("action");
	            packageName = jsObject.optString("package");
	            type = jsObject.optString("type");
	            Log.i("LockAndroidObserver", "action ==> " + action);
	            Log.i("LockAndroidObserver", "packageName ==> " + packageName);
	            Log.i("LockAndroidObserver", "type ==> " + type);
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	        if (!TextUtils.isEmpty(action)) {
	        	//启动目标网站或第三方应用
	            Intent intent = new Intent(action);
	            intent.addCategory("android.intent.category.DEFAULT");
	            if (!TextUtils.isEmpty(packageName)) {
	                intent.setPackage(packageName);
	            }
	            if (!TextUtils.isEmpty(type)) {
	                intent.setType(type);
	            }
	            // startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; setFlags
	            // also replaces any flags set before.
	            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            context.startActivity(intent);
	        } else if (!TextUtils.isEmpty(packageName)) {
	        	//启动第三方应用
	            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
	            // getLaunchIntentForPackage gives null when the package has no launchable
	            // activity, and then nothing starts.
	            if (intent != null) {
	                intent.addCategory("android.intent.category.DEFAULT");
	                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                context.startActivity(intent);
	            }
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    }

	/**
	 * Compares the current thread with the main looper's thread; any exception counts as not the
	 * main thread.
	 */
	private boolean isMainThread(){
		try {
			if(Looper.getMainLooper().getThread() == Thread.currentThread()){
				return true;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}
	
    /**
     * The launch is posted through LockViewManager rather than started here, and even a Throwable
     * is caught, so errors do not reach the theme.
     */
    public void Calculator() {
    	try {
    		LockViewManager.getInstance(context).post(new CalculatorTask(this));
    	} catch (Throwable ex) {
    		ex.printStackTrace();
    	}
    }

    /**
     * Device-level commands are sent to the control service as a "data" extra instead of being
     * carried out in this class.
     */
    public void CallSprite() {
        LockUtils.startServiceWithExtra(context, LockControllerService.CONTROL_SERVICE,
                "data", LockControllerService.CMD_CALL_SPRITE);
    }

    public void Camera() {
    	try {
    		LockViewManager.getInstance(context).post(new CameraTask(this));
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
    }

    public void Clock() {
    	try {
	        LockViewManager.getInstance(context).post(new ClockTask(this));
    	} catch (Throwable ex) {
    		ex.printStackTrace();
    	}
    }

    public void GoTo(String pkgName) {
    }

    public void Message() {
    	try {
    		LockViewManager.getInstance(context).post(new MessageTask(this));
    	} catch (Throwable ex) {
    		ex.printStackTrace();
    	}
    }

    public void Music() {
        LockUtils.startServiceWithExtra(context, LockControllerService.CONTROL_SERVICE,
                "data", LockControllerService.CMD_MUSIC);
    }

    /**
     * Looks up LockViewManager with the application context rather than the stored context.
     */
    public void OpenStore() {
    	LockViewManager.getInstance(context.getApplicationContext()).post(new OpenStoreTask(this));
    }

    public void PhoneCall() {
    	try {
    		LockViewManager.getInstance(context).post(new PhoneCallTask(this));
    	} catch (Throwable ex) {
    		ex.printStackTrace();
    	}
    }

    public void ShowDeskFloatView() {
        LockUtils.startServiceWithExtra(context, LockControllerService.CONTROL_SERVICE,
                "data", LockControllerService.CMD_FLOAT_VIEW);
    }

    public void ShowMsgWithShare() {
    }

    public void SwitchFlashLight() {
        LockUtils.startServiceWithExtra(context, LockControllerService.CONTROL_SERVICE,
                "data", LockControllerService.CMD_FLASH_LIGHT);
    }

    public void SwitchMobileNet() {
        LockUtils.startServiceWithExtra(context, LockControllerService.CONTROL_SERVICE,
                "data", LockControllerService.CMD_MOBILE_NET);
    }

    public void SwitchWifi() {
        LockUtils.startServiceWithExtra(context, LockControllerService.CONTROL_SERVICE,
                "data", LockControllerService.CMD_WIFI);
    }

    /**
     * Both branches mark the theme pack shown and return early while ScreenStateReceiver reports
     * the screen off. They differ only in where the work goes: off the main thread it goes to
     * postToBackground, and on it to postToMainThread. A null serializeLaunchInfo still posts,
     * with a null task.
     */
    public void Unlock(final String serializeLaunchInfo) {
    	try {
    		Runnable task = null;
    		if(!isMainThread()){
				// Marking comes before the screen check, so isFirstUsed becomes false even when
				// the unlock is skipped.
				LockUtils.markThemePackShown(context);
				boolean shouldUnlock = ScreenStateReceiver.isScreenOn;
				if(!shouldUnlock){
					return;
				}
				if (serializeLaunchInfo != null) {
					task = new UnlockTask(this, serializeLaunchInfo);
					LockViewManager.getInstance(context).postToBackground(task);
				} else {
					LockViewManager.getInstance(context).postToBackground(null);
				}
			} else {
				//主线程中去解锁
				LockUtils.markThemePackShown(context);
				boolean shouldUnlock = ScreenStateReceiver.isScreenOn;
				if(!shouldUnlock){
					return;
				}
				if (serializeLaunchInfo != null) {
					task = new UnlockMainThreadTask(this, serializeLaunchInfo);
					LockViewManager.getInstance(context).postToMainThread(task);
				} else {
					LockViewManager.getInstance(context).postToMainThread(null);
				}
			}
    		
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    }

    /**
     * Uses the flag cached at construction or by the last loadSettings, so a preference change has
     * no effect until loadSettings runs again.
     */
    public void Vibrate() {
        if (vibrateEnabled) {
            AppUtil.vibrate(context);
        }
    }

    public DIYSence getDIYSence() {
        return diyConfig;
    }

    public void setThemeId(DIYSence config) {
        this.diyConfig = config;
    }

    /**
     * Changes only the stored name used by getDIYConfig and getCurrentTheme; getValue and setValue
     * look up the current pack again on each call.
     */
    public void setThemeId(String currentTheme) {
        this.currentTheme = currentTheme;
    }

    /** 载入声音与振动设置 */
    public void loadSettings() {
        this.soundEnabled = LockPrefs.isSoundEnabled();
        this.vibrateEnabled = LockPrefs.isVibrateEnabled();
    }

    public String getCurrentTheme() {
        return currentTheme;
    }

    /**
     * With no DIY config or an id of -1, it reads the config_def asset from the package named by
     * currentTheme and returns null if that package is not installed; otherwise it returns the
     * saved config, or the default when the saved one is null or empty.
     */
    public String getDIYConfig() {
        if (diyConfig == null || diyConfig.getId() == -1) {
            try {
                Context ctx = context.createPackageContext(currentTheme, 0);
                return AppUtils.readAssetText(ctx, "config_def");
            } catch (PackageManager.NameNotFoundException e) {
            }
            return null;
        }

        String config = diyConfig.getConfig();
        if (TextUtils.isEmpty(config))
            return diyConfig.getDefaultConfig();

        return config;
    }

    public int getUnReadCall() {
        return LockApplication.getUnreadCallCount();
    }

    public int getUnReadMsg() {
        return LockApplication.getUnreadMsgCount();
    }

    public String getValue(String key) {
    	String ret = null;
    	try {
    		String currentPackage = LockUtils.getCurrentThemePack(context);
    		if(TextUtils.isEmpty(currentPackage)){
    			currentPackage = context.getPackageName();
    		}
    		// The preferences file is named after the theme pack, or the host package when there
    		// is none; MODE_MULTI_PROCESS above API 10 makes values written by another process get
    		// re-read. A missing key gives null.
    		ret = context.getSharedPreferences(currentPackage, (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE).getString(key, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return ret;
    }

    public boolean isFirstUsed() {
    	return !LockUtils.isThemePackMarked(context);
    }

    /**
     * True only when some activity handles CALL_BUTTON and some activity handles the SMS MIME
     * type, so both phone and messaging must be present.
     */
    public boolean isPhone() {
        Intent intent = new Intent("android.intent.action.CALL_BUTTON");
        Intent smsIntent = new Intent("android.intent.action.MAIN");
        smsIntent.addCategory("android.intent.category.DEFAULT");
        smsIntent.setType("vnd.android-dir/mms-sms");
        return context.getPackageManager().queryIntentActivities(intent, 0)
                .size() > 0
                && context.getPackageManager()
                        .queryIntentActivities(smsIntent, 0).size() > 0;
    }

    /**
     * Sound also requires the screen to be on, whatever the stored preference says.
     */
    public boolean isSoundEnable() {
        return soundEnabled && ScreenStateReceiver.isScreenOn;
    }

    /**
     * Any value other than exactly "true", including null, counts as an old theme.
     */
    public boolean isThemeOld() {
        String value = ConfigManager.getString("is_new_sorce");
        return !Boolean.toString(true).equals(value);
    }

    public void notifyDIYMessage(String message) {
        
    }

    public boolean isThemeTranslucent(){
    	boolean ret = false;
    	try {
			String translucent = ConfigManager.getString("is_translucent");
			// Lower-casing lets "TRUE" match; a null value throws here, is caught, and gives
			// false.
			ret = Boolean.toString(true).equals(translucent.toLowerCase());
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return ret;
    }
    
    public boolean isTimeFormat12() {
    	return !DateFormat.is24HourFormat(context);
    }
    
    public void saveDIYConfig(String config) {
    }

	public void setValue(String key, String value) {
    	try {
    		String currentPackage = LockUtils.getCurrentThemePack(context);
    		if(TextUtils.isEmpty(currentPackage)){
    			currentPackage = context.getPackageName();
    		}
    		// The regex matches a single backslash and removes every one before saving; for
    		// example a\"b is stored as a"b. commit writes synchronously.
    		value = value.replaceAll("\\\\", "");
    		context.getSharedPreferences(currentPackage, (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE).edit().putString(key, value).commit();;
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * The buffer must hold lock width × height ARGB_8888 pixels (4 bytes each); rewinding makes
     * the copy start at position 0 wherever the theme left it.
     */
    public void share(ByteBuffer buffer, String arg2) {
    	try {
    		//截图并加水印
    		buffer.rewind();
    		Bitmap bmp = Bitmap.createBitmap(LockViewManager.getInstance(context).getLockWidth(), LockViewManager.getInstance(context).getLockHeight(), Bitmap.Config.ARGB_8888);
    		bmp.copyPixelsFromBuffer(buffer);
    		
    		Bitmap watermark = null;
    		try {
    			InputStream stream = context.getAssets().open("shuiyingtiao.png");
    			watermark = BitmapFactory.decodeStream(stream);
    			stream.close();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    		
    		// Ratio of watermark width to screenshot width; it decides which image is scaled so
    		// that both end up the same width. Example: a 540-wide strip over a 1080-wide shot
    		// gives 0.5, so the shot shrinks to 540 wide; a 1080-wide strip over a 720-wide shot
    		// gives 1.5, so the strip shrinks by 1/1.5 to 720.
    		float scale = (float)watermark.getWidth() / (float)bmp.getWidth();
    		// Makes sure "screenlock" is a directory; a plain file with that name is deleted
    		// first.
    		File desDir = new File(Environment.getExternalStorageDirectory(), "screenlock");
    		if(!desDir.exists()){
    			desDir.mkdirs();
    		} else {
    			if(desDir.isFile()){
    				desDir.delete();
    				desDir.mkdirs();
    			}
    		}
    		// A millisecond timestamp name means each share writes a new file instead of
    		// overwriting.
    		File desFile = new File(desDir, System.currentTimeMillis() + ".jpg");
    		String imagePath = desFile.getPath();
    		Bitmap result = null;
    		Bitmap scaledWatermark = null;
    		if(scale < 1){
    			//缩放原图适应水印条
    			Matrix matrix = new Matrix();
    			matrix.postScale(scale, scale);
    			scaledWatermark = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    			// Height is the scaled shot plus the strip, which is stacked below it; RGB_565
    			// drops alpha, which JPEG would not keep anyway.
    			result = Bitmap.createBitmap(scaledWatermark.getWidth(), scaledWatermark.getHeight() + watermark.getHeight(), Bitmap.Config.RGB_565);
    			Canvas canvas = new Canvas(result);
    			canvas.drawBitmap(scaledWatermark, new Matrix(), null);
    			canvas.drawBitmap(watermark, 0, scaledWatermark.getHeight(), null);
    			
    			
    			try {
					FileOutputStream fos = new FileOutputStream(imagePath);
					// JPEG quality 50; a write failure is logged, but the path is still passed to
					// the share view.
					result.compress(Bitmap.CompressFormat.JPEG, 50, fos);
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
    			
    		} else {
    			//缩放水印条适应原图
    			Matrix matrix = new Matrix();
    			matrix.postScale(1f / scale, 1f / scale);
    			scaledWatermark = Bitmap.createBitmap(watermark, 0, 0, watermark.getWidth(), watermark.getHeight(), matrix, true);
    			result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight() + scaledWatermark.getHeight(), Bitmap.Config.RGB_565);
    			Canvas canvas = new Canvas(result);
    			canvas.drawBitmap(bmp, new Matrix(), null);
    			canvas.drawBitmap(scaledWatermark, 0, bmp.getHeight(), null);
    			
    			try {
					FileOutputStream fos = new FileOutputStream(imagePath);
					result.compress(Bitmap.CompressFormat.JPEG, 50, fos);
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
    		
    		// Each recycle has its own try, so one failure does not stop the others from being
    		// freed.
    		try {
    			bmp.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    		try {
    			watermark.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}

    		try {
    			scaledWatermark.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				result.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    		//显示分享界面
    		String shareMessage = ConfigManager.getString("share_message");
    		if(shareMessage != null){
    			try {
    				JSONObject jsObj = new JSONObject(arg2);
    				JSONArray params = jsObj.getJSONArray("message");
    				for(int i = 0; i < params.length(); i++){
    					shareMessage = shareMessage.replace("{" + i + "}", params.getString(i));
    				}
    			} catch (Exception e) {
    				e.printStackTrace();
    				shareMessage = null;
    			}
    		}
    		LockViewManager.getInstance(context).showShareView(imagePath, shareMessage);
    		
    	} catch (Exception e) {
    		e.printStackTrace();
		}
    }
    
    /**
     * An "action" of "weather" opens weather settings; any other value, or no action at all, opens
     * the current theme package's settings with the whole JSON as detail. Invalid JSON posts
     * nothing.
     */
    public void openThemeSetting(String json) {
    	try {
			String currentPackage = LockUtils.getCurrentThemePack(context);
			
			JSONObject jsObject = new JSONObject(json);
			String action = null;
	        try {
	            action = jsObject.getString("action");
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	        if("weather".equals(action)){
	        	LockViewManager.getInstance(context).post(new WeatherSettingTask(this));
	        } else {
	        	LockViewManager.getInstance(context).post(new ThemeSettingTask(this, currentPackage, json));
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * The argument is ignored; every call asks WeatherManager to refresh.
     */
    public void refresh(String arg) {
    	try {
			WeatherManager.getInstance(context).refresh();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
