package com.evmeria.lock.ui;

import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evmeria.lock.util.LockPrefs;
import com.ralvavex.main.data.ThemeStatusEvent;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.screen.lock.screenlock.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/** Job 3: a DIY scene's detail screen applies the scene. */
@RunWith(RobolectricTestRunner.class)
public class SenceDetailTest {

	private final List<Object> events = new ArrayList<Object>();

	public void onEvent(ThemeStatusEvent event) {
		events.add(event);
	}

	@Before
	public void setUp() throws Exception {
		Screens.sameProcess();
	}

	@Test
	public void applyingASceneTellsTheLockAndShowsItApplied() throws Exception {
		DIYSence scene = new DIYSence();
		scene.setSenceName("My scene");
		FinalDb.create(RuntimeEnvironment.getApplication()).save(scene);
		int id = ((DIYSence) DiySenceUtil.listSences(RuntimeEnvironment.getApplication()).get(0)).getId();
		LockPrefs.setFirstDiyApplied(false);
		EventBus.getDefault().register(this);
		try {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenceDetailActivity.class).putExtra("sence_id", id);
			SenceDetailActivity detail = open(SenceDetailActivity.class, intent);
			TextView button = (TextView) detail.findViewById(R.id.tv_progress);
			assertTrue(texts(detail.getWindow().getDecorView()).contains("My scene"));
			assertEquals("Apply", button.getText().toString());

			shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the lock's own service, started with the app
			detail.findViewById(R.id.rl_download).performClick();
			settle(300);
			assertEquals("Applied successfully", ShadowToast.getTextOfLatestToast());
			assertEquals("Applied", button.getText().toString());
			assertEquals(id, DiySenceUtil.getSavedSenceId(RuntimeEnvironment.getApplication()));
			Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			assertEquals("com.ralvavex.start.controler", command.getAction());
			assertEquals("com.ralvavex.screen.apply.theme", command.getStringExtra("data"));
			// the first DIY scene applied is told once
			assertEquals(1, events.size());

			// the open page, handed another scene, shows that one
			DIYSence night = new DIYSence();
			night.setSenceName("Night scene");
			FinalDb.create(RuntimeEnvironment.getApplication()).saveBindId(night);
			detail.onNewIntent(new Intent(intent).putExtra("sence_id", night.getId()));
			assertTrue(texts(detail.getWindow().getDecorView()).contains("Night scene"));
			assertEquals("Apply", button.getText().toString());
		} finally {
			EventBus.getDefault().unregister(this);
		}
	}
}
