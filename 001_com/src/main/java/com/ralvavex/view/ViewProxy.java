/*
 * Static facade that owns one engine, an AndroidApplication running the JoyGame singleton, and
 * hands its View to the host while forwarding lifecycle calls. createView builds the engine, the
 * view and a one-second clock timer once, and afterwards reuses them. A finishing onPause drops
 * the engine so that the next createView builds a new one. shamPause and shamResume only toggle
 * continuous rendering and post events to the game. destroy(true) resumes the engine and blocks on
 * lock until PauseSyncListener sets paused.
 */
package com.ralvavex.view;

import android.content.Context;
import android.view.View;

import com.ralvavex.engine.Gdx;
import com.ralvavex.engine.backends.android.AndroidApplication;
import com.ralvavex.engine.backends.android.AndroidApplicationConfiguration;
import com.ralvavex.engine.backends.android.AndroidGraphics;
import com.ralvavex.screen.JoyConfig;
import com.ralvavex.screen.JoyGame;
import com.ralvavex.screen.JoyScriptApi;
import com.ralvavex.screen.JoySysCallObserver;

import java.nio.ByteBuffer;
import java.util.Timer;

public class ViewProxy {
	/**
	 * Package-private so PauseSyncListener can reach it; null means there is no live engine.
	 */
	static AndroidApplication app = null;
	private static Timer refreshTimer;
	private static Context context = null;
	
	/**
	 * 创建View
	 * 
	 * @param context	Android平台Context。
	 * @param aContext	资源所在的Context，为null时不从资源包读取
	 * @param obs	Java事件监听器
	 * @return 创建的View。
	 */
	public static View createView(Context context, Context aContext, JoySysCallObserver obs){
		View v = null;
		
		// Set on every call, including calls that reuse the existing view.
		JoyConfig.isOld = obs.isThemeOld();
		
		// The first call, and the first after a finishing pause, builds the timer, engine and
		// view; later calls just swap the observer and return the view already created.
		if (ViewProxy.context == null || app == null) {
			refreshTimer = new Timer();
			ViewProxy.context = context;
			JoyGame.GetInstance().setObserver(obs);
			scheduleTimer();
			
			// With a resource context, assets come from the pack in that context; without one,
			// JoyConfig keeps its current resource settings.
			if (aContext != null) {
				try {
					JoyConfig.readFromPack = true;
					JoyConfig.resPath = "";
					JoyConfig.resPack = "out.dll";
					JoyConfig.androidAsset = aContext.getAssets();
				} catch (Exception e) {
				}
			}
			
			app = new AndroidApplication();
			// Requests a GL 2.0 surface with 8 bits for each RGBA channel, made translucent when
			// the observer's theme asks for it.
			AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
			config.useGL20 = true;
			config.r = 8;
			config.g = 8;
			config.b = 8;
			config.a = 8;
			config.isTranslucent = obs.isThemeTranslucent();
			app.initialize(JoyGame.GetInstance(), config,ViewProxy.context);
			
			v = ((AndroidGraphics)app.getGraphics()).getView();
		}else{ 
			JoyGame.GetInstance().setObserver(obs);
			v = ((AndroidGraphics)app.getGraphics()).getView();
		}
		
		return v;
	}
	public static void onResume(){
		if (app != null) {
			JoyGame.GetInstance().setApparent(false);
			app.doOnResume();
		}
		
	}
	public static void postMessage(String param){
		JoyGame.GetInstance().postMessage(param);
	}
	public static void onPause(boolean isFinishing){
		if (app != null){
			JoyGame.GetInstance().setApparent(false);
			app.doOnPause(isFinishing);
		}
		// Dropping app makes onResume, onPause and shamPause no-ops until createView builds a new
		// engine; the timer is cancelled with it.
		if ( isFinishing ){
			app = null;
			if (refreshTimer != null) {
				refreshTimer.cancel();
			}
		}
	}
	public static void shamPause() {
		if ( app != null ) {
			Gdx.app.getGraphics().setContinuousRendering(false);
			JoyGame.GetInstance().setApparent(true);
			JoyGame.GetInstance().postMessage("{'type':11,'event':'shamPause'}");
		}
	}
	static Object lock = new Object();
	static boolean paused = false;
	/**
	 * With false it only flags the game to reload. With true it cancels the timer, registers the
	 * sync listener and resumes the engine, then waits for the listener's dispose and logs the
	 * elapsed milliseconds.
	 */
	public static void destroy(boolean isDestroy) {
		if ( isDestroy == false ) {
			JoyGame.GetInstance().setNeedReload(true);
		}
		else {
			long startTime = System.currentTimeMillis();
			refreshTimer.cancel();
			app.addLifecycleListener(new PauseSyncListener());
			app.doOnResume(); // 先需要让后台跑起来，然后同步结束
			synchronized (lock) {
				// The loop re-checks paused after every wake-up, so a spurious wake-up or an
				// interruption, which is only logged, keeps it waiting.
				while(paused == false) {
					try {
						
						lock.wait();
					} catch (InterruptedException e) {
						Gdx.app.log("ViewProxy", "waiting for pause synchronization failed!");
					}
				}
				Gdx.app.log("ViewProxy", "destroy use "+(System.currentTimeMillis() - startTime) + "ms");
			}
			
		}
		
	}
	
	public static void shamResume() {
		if ( app != null ) {
			Gdx.app.getGraphics().setContinuousRendering(true);
			JoyGame.GetInstance().setApparent(false);
			JoyGame.GetInstance().postMessage("{'type':11,'event':'shamResume'}");
		}		
	}
	
	public static ByteBuffer getScreenshot() {
		return JoyScriptApi.getScreenshot();
	}
	
    /**
     * A cancelled Timer cannot schedule again, so a fresh one replaces it.
     */
    public static void restartTimer(){
    	refreshTimer.cancel();
    	refreshTimer = new Timer();
    	scheduleTimer();
    }
	private static void scheduleTimer(){
		// Runs the first update at once with a delay of 0, then at a fixed delay of 1000 ms.
		refreshTimer.schedule(new TimeUpdateTask(), 0 , 1000);
	}
	
	
}
