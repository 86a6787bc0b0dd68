// Stand-in for the lock engine's Android backend application (a libGDX-like AndroidApplication
// that is not an Activity here): runs one ApplicationListener, queues posted runnables on the main
// thread (the stand-in's engine thread) and passes resume/pause/dispose to lifecycle listeners.
package com.ralvavex.engine.backends.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralvavex.engine.Application;
import com.ralvavex.engine.ApplicationListener;
import com.ralvavex.engine.Gdx;
import com.ralvavex.engine.Graphics;
import com.ralvavex.engine.LifecycleListener;

import java.util.ArrayList;
import java.util.List;

public class AndroidApplication implements Application {

	private AndroidGraphics graphics;
	private ApplicationListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<LifecycleListener> lifecycleListeners = new ArrayList<LifecycleListener>();
	private boolean created = false;

	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config, Context context) {
		this.listener = listener;
		this.graphics = new AndroidGraphics(context, listener, config);
		Gdx.app = this;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public void postRunnable(Runnable runnable) {
		handler.post(runnable);
	}

	@Override
	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	public void addLifecycleListener(LifecycleListener l) {
		synchronized (lifecycleListeners) {
			lifecycleListeners.add(l);
		}
	}

	private List<LifecycleListener> lifecycleCopy() {
		synchronized (lifecycleListeners) {
			return new ArrayList<LifecycleListener>(lifecycleListeners);
		}
	}

	/** Starts (first time: creates) the game and lets frames be drawn. */
	public void doOnResume() {
		Gdx.app = this;
		if (!created) {
			created = true;
			listener.create();
		}
		graphics.running = true;
		for (LifecycleListener l : lifecycleCopy()) {
			l.resume();
		}
		if (graphics.running) {
			listener.resume();
			graphics.requestRendering();
		}
	}

	/** Stops frames; a finishing pause also disposes the game and the lifecycle listeners. */
	public void doOnPause(boolean finishing) {
		if (!graphics.running && !finishing) {
			return;
		}
		graphics.running = false;
		for (LifecycleListener l : lifecycleCopy()) {
			l.pause();
		}
		listener.pause();
		if (finishing) {
			listener.dispose();
			for (LifecycleListener l : lifecycleCopy()) {
				l.dispose();
			}
			synchronized (lifecycleListeners) {
				lifecycleListeners.clear();
			}
			created = false;
		}
	}
}
