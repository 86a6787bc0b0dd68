package com.ralvavex.main.diy;

import static com.evmeria.lock.ui.Screens.settle;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evmeria.lock.ui.Screens;
import com.ralvavex.main.diy.bean.DIYSorceNew;
import com.ralvavex.main.diy.bean.DIYType;
import com.ralvavex.main.diy.bean.DiyDataUtil;
import com.ralvavex.main.diy.core.SceneManager;
import com.ralvavex.main.diy.presenter.BasePresenter;
import com.ralvavex.engine.Gdx;
import com.ralvavex.res.Ids;
import com.ralvavex.screen.JoyGame;
import com.ralvavex.view.ViewProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.StubServer;

/**
 * Test helper: opens the DIY editor as the app does and reads its pickers. The editor is never
 * destroyed in a test (its onDestroy ends the process); release() lets the next test start clean.
 */
final class Editors {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The editor as the shop's "new DIY" opens it (the app's own package). */
	static Intent newScene() {
		return new Intent(app(), LockDiyActivity.class).putExtra("default_package", app().getPackageName());
	}

	static LockDiyActivity open(Intent intent) throws Exception {
		LockDiyActivity editor = Screens.open(LockDiyActivity.class, intent);
		settle(3000);
		// The engine's scene comes on its own thread, the later under load: wait (up to 10 s)
		// until the editor shows it, under the scene's name.
		for (int i = 0; i < 100 && editor.titleBar.getTitleText().length() == 0; i++) {
			settle(100);
		}
		return editor;
	}

	/** The quick-pick strip of a type, shown by its tab. */
	static AdapterView<?> strip(LockDiyActivity editor, int typeId) throws Exception {
		View tab = editor.bottomMenu.findViewById(typeId);
		if (!tab.isSelected()) {
			tab.performClick();
			settle(1000);
		}
		return (AdapterView<?>) editor.fragments.get(typeId).getView().findViewById(Ids.diy_categorys_sorce_list);
	}

	static List<String> ids(AdapterView<?> list) {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ids.add(((DIYSorceNew) list.getAdapter().getItem(i)).getSrc_id());
		}
		return ids;
	}

	static void pick(AdapterView<?> list, String srcId) throws Exception {
		list.performItemClick(null, ids(list).indexOf(srcId), 0);
		settle(1000);
	}

	/** The scene's sorces of a type, in scene order. */
	static List<String> scene(LockDiyActivity editor, int typeId) {
		List<String> ids = new ArrayList<String>();
		for (Object sorce : ((DIYType) editor.sceneManager.getTypes().get(typeId)).getCoreSorces()) {
			ids.add(((DIYSorceNew) sorce).getSrc_id());
		}
		return ids;
	}

	/** Each test with the stub server, and a clean start for the next. */
	static TestRule session() {
		return new ExternalResource() {
			@Override
			protected void before() throws Exception {
				StubServer.start();
			}

			@Override
			protected void after() {
				try {
					release();
				} catch (Exception e) {
					throw new AssertionError(e);
				}
				StubServer.stop();
			}
		};
	}

	/** Lets go of the last editor's parts (off the event bus), the data singleton and the engine. */
	static void release() throws Exception {
		SceneManager manager = SceneManager.getInstance();
		if (manager != null) {
			for (Object part : manager.findInstances(BasePresenter.class)) {
				manager.release(part);
			}
		}
		clear(DiyDataUtil.class, "instance");
		// The engine too, as a new process would start it.
		((Timer) clear(ViewProxy.class, "refreshTimer")).cancel();
		clear(ViewProxy.class, "context");
		clear(ViewProxy.class, "app");
		clear(JoyGame.class, "instance");
		Gdx.app = null;
	}

	private static Object clear(Class<?> type, String name) throws Exception {
		Object value = ReflectionHelpers.getStaticField(type, name);
		ReflectionHelpers.setStaticField(type, name, null);
		return value;
	}
}
