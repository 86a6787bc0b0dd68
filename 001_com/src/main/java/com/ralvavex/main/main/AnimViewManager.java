/*
 * Builds the lock-screen animation view and passes lifecycle calls on to it. When the config key
 * "from_other_engine" is "true", it loads ViewProxy from the theme context's class loader and
 * calls it by reflection; otherwise it calls the bundled ViewProxy directly. createView must run
 * first: it picks the mode, caches the reflected static methods and the application context, and
 * resets the resumed flag. resume and pause flip that flag so that each acts only on a real state
 * change, and they start or end the analytics page. In proxy mode, destroy clears the cached
 * methods, so later calls need another createView first.
 */
package com.ralvavex.main.main;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.evmeria.lock.data.ConfigManager;
import com.ralvavex.view.ViewProxy;
import com.ralvavex.screen.JoySysCallObserver;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Date;

public class AnimViewManager {
	
	/**
	 * Set on every createView call; every other method uses it to choose between reflective calls
	 * and direct ViewProxy calls.
	 */
	private static boolean usingProxy;
	
	/**
	 * Static methods of the loaded proxy class, invoked with a null target; they are null before
	 * createView in proxy mode and after destroy.
	 */
	private static Method pauseMethod;
	private static Method resumeMethod;
	private static Method updateTimerMethod;
	private static Method destroyMethod;
	private static Method postMessageMethod;
	private static Date startTime;
	private static Context appContext;
	
	/**
	 * Makes repeated resume or pause calls do nothing until the opposite call; createView sets it
	 * back to false.
	 */
	private static boolean resumed = false;
	
	@SuppressWarnings("rawtypes")
	public static View createView(Context appContext, Context themeContext, JoySysCallObserver observer){
		View view = null;
		
		try {
			
			startTime = new Date();
			
			AnimViewManager.appContext = appContext.getApplicationContext();
			
			resumed = false;
			
			// Only the exact string "true" turns on proxy mode; null, "TRUE" or any other value
			// takes the direct path.
			String excuteInOtherApk = ConfigManager.getString("from_other_engine");
			
			if(Boolean.toString(true).equals(excuteInOtherApk)){
				usingProxy = true;
				// Both classes come from the theme's loader, so its observer interface is a
				// different class from the host one, and the host observer has to be wrapped by a
				// dynamic proxy.
				ClassLoader loader = themeContext.getClassLoader();
				Class proxyClass = loader.loadClass("com.ralvavex.proxy.ViewProxy");
				Class observerClass = loader.loadClass("com.ralvavex.screen.JoySysCallObserver");
				
				pauseMethod = proxyClass.getMethod("Pause", boolean.class);
				resumeMethod = proxyClass.getMethod("Resume");
				updateTimerMethod = proxyClass.getMethod("updateTimer");
				destroyMethod = proxyClass.getMethod("Destroy");
				postMessageMethod = proxyClass.getMethod("postMessage", String.class);
				
				// getView is static (invoked with a null target) and receives the proxy in place
				// of the host observer.
				Method getView = proxyClass.getMethod("getView", Context.class, Context.class, observerClass);
				Object proxy = AnimViewManager.createProxy(observerClass, observer);
				
				view = (View)getView.invoke(null, appContext, themeContext, proxy);
			}else{
				usingProxy = false;
				view = ViewProxy.createView(appContext, themeContext, observer);
			}
			
		} catch (Exception e) {
			// Any failure, such as a missing class or method, is only logged, and the method
			// returns a null view.
			e.printStackTrace();
		}
		
		return view;
	}
	
	/**
	 * Builds an instance of the theme-side observer interface whose calls
	 * ObserverInvocationHandler sends by name to the host observer's public methods.
	 */
	private static Object createProxy(Class observerClass, JoySysCallObserver observer){
		Method[] methods = observer.getClass().getMethods();
		return Proxy.newProxyInstance(observerClass.getClassLoader(), new Class[]{observerClass}, new ObserverInvocationHandler(methods, observer));
	}
	
	public static void resume(){
		if(!resumed){
			Log.i("AnimViewManager", "AnimViewManager RESUME");
			resumed = true;
			if(usingProxy){
				try {
					resumeMethod.invoke(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				ViewProxy.onResume();
			}
			
			// Analytics runs in its own try, so a failure there neither undoes the resumed flag
			// nor skips the view resume.
			try {
				MobclickAgent.onPageStart("LockScreen");
				MobclickAgent.onResume(appContext);
			} catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Unlike resume and pause, this and updateTimer ignore the resumed flag and always forward.
	 */
	public static void postMessage(String message){
		if(usingProxy){
			try {
				Log.i("postMessage", "postMessage outside ==> " + message);
				postMessageMethod.invoke(null, message);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Log.i("postMessage", "postMessage ==> " + message);
			ViewProxy.postMessage(message);
		}
	}
	
	/**
	 * stop is passed unchanged to the view; the flag is cleared before the call, so a failing
	 * pause still counts as paused.
	 */
	public static void pause(boolean stop){
		if(resumed){
			resumed = false;
			if(usingProxy){
				try {
					pauseMethod.invoke(null, stop);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				ViewProxy.onPause(stop);
			}
			
			try {
				MobclickAgent.onPageEnd("LockScreen");
				MobclickAgent.onPause(appContext);
			} catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Time of the most recent createView; null if it has never run.
	 */
	public static Date getStartTime() {
		return startTime;
	}
	
	public static void updateTimer(){
		if(usingProxy){
			try {
				updateTimerMethod.invoke(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			ViewProxy.restartTimer();
		}
	}
	
	/**
	 * Does not change the resumed flag; in proxy mode the cached methods are cleared only after
	 * the theme-side Destroy succeeds.
	 */
	public static void destroy(){
		if(usingProxy){
			try {
				destroyMethod.invoke(null);
				destroyMethod = null;
				pauseMethod = null;
				postMessageMethod = null;
				resumeMethod = null;
				updateTimerMethod = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Log.i("destroy", "destroy");
			ViewProxy.destroy(false);
		}
	}

	public static boolean isResumed() {
		return resumed;
	}
	
}
