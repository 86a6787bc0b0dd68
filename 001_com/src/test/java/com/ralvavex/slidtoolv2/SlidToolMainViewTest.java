package com.ralvavex.slidtoolv2;

import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.tap;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.ralvavex.slidtoolv2.core.CloseSlidEvent;
import com.ralvavex.slidtoolv2.rightslid.RightSlidLayout;

import de.greenrobot.event.EventBus;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SlidToolMainViewTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void theEdgePanelOpensTheToolWindowAndItsCloseEventBringsThePanelBack() throws Exception {
		SlidToolMainView overlay = Overlay.start();
		settle(1000);
		overlay.showPanel();
		settle(300);
		assertTrue(overlay.panelLayout.isShown());
		assertFalse(overlay.slidContainer.isShown());
		// the drawer: the notice drop zone as its content, the lock screen's entry at the right
		assertSame(overlay.noticeContainer, overlay.drawerLayout.getChildAt(0));
		assertSame(RightSlidLayout.getInstance(), overlay.drawerLayout.getChildAt(1));
		RightSlidLayout.getInstance().setLockUpdate(true);
		overlay.drawerLayout.openDrawer(RightSlidLayout.getInstance(), false);
		settle(1000);
		assertEquals("[Lock Screen, New]", texts(RightSlidLayout.getInstance()).toString());

		tap(overlay.panelLayout);
		settle(1000);
		assertTrue(overlay.slidContainer.isShown());
		assertFalse(overlay.panelLayout.isShown());

		EventBus.getDefault().post(new CloseSlidEvent());
		settle(1000);
		assertFalse(overlay.slidContainer.isShown());
		assertTrue(overlay.panelLayout.isShown());

		overlay.hidePanel();
		assertFalse(overlay.isShown());
	}

	@Test
	public void theExpandHintPlaysOnTheThirdAndSixthHideOfTheDropZoneOnly() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		SlidToolMainView overlay = Overlay.start();
		overlay.showPanel();
		settle(300);
		for (int hide = 1; hide <= 6; hide++) {
			SlidToolMainView.setDropzoneVisible(app, true);
			settle(100);
			assertEquals(View.VISIBLE, overlay.noticeContainer.getVisibility());
			SlidToolMainView.setDropzoneVisible(app, false);
			settle(100);
			assertEquals(View.GONE, overlay.noticeContainer.getVisibility());
			assertEquals("hide " + hide, hide == 3 || hide == 6, overlay.expandContainer.isShown());
			// the hint plays twice (again after 3 s), then hides
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
			assertFalse(overlay.expandContainer.isShown());
		}
		assertEquals("CHANGE_DROPZONE_EVENT", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
		SharedPreferences prefs = app.getSharedPreferences("slid_global_config", 0);
		assertFalse(prefs.getBoolean("key_dropzone_visible", true));
		assertFalse(prefs.getBoolean("key_first_drawer", true));
		assertEquals(9, prefs.getInt("key_lights_times", 0));
	}
}
