package com.ralvavex.slidtoolv2;

import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvavex.slidtoolv2.reflect.AiconBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SlidToolViewV2Test {

	private SlidToolMainView overlay;
	private SlidToolViewV2 window;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		Overlay.installApp("com.example.calculator", "Calculator");
		Overlay.installApp("com.example.mail", "Mail");
		overlay = Overlay.startLoaded();
		window = overlay.slidToolView;
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private static TextView badge(Object item) {
		return (TextView) ((View) item).findViewById(13705);
	}

	@Test
	public void theWindowShowsTheLoadedColumnAndToolsAndOpensAnAppFromAFolder() throws Exception {
		// the column: this app, then the server's folder with its red point; the app in no folder
		assertEquals(2, window.folderItems.size());
		assertEquals("2", badge(window.folderItems.get(1)).getText().toString());
		assertEquals("com.example.mail", ((ResolveInfo) window.itemPool.get(0)).activityInfo.packageName);
		Overlay.openWindow(overlay);
		assertTrue(badge(window.folderItems.get(1)).isShown());
		assertTrue(texts(window.toolGrid).containsAll(java.util.Arrays.asList("Weather", "News", "Cleaner")));

		((View) window.folderItems.get(1)).performClick();
		settle(500);
		assertTrue(window.folderLayout.isShown());
		ViewGroup grid = (ViewGroup) window.folderLayout.findViewById(1840);
		assertEquals("[Calculator, Flashlight]", texts(grid).toString());
		grid.getChildAt(0).performClick();
		assertEquals("com.example.calculator", next().getComponent().getPackageName());
		assertFalse(window.folderLayout.isShown());
	}

	@Test
	public void backLeavesTheImageAdThenEditModeThenTheWindow() throws Exception {
		Overlay.openWindow(overlay);
		window.editButton.performClick();
		assertTrue(window.editButton.isSelected());
		assertTrue(window.toolGrid.isLongClickable());
		// in edit mode a tool picked up and let go over another changes places with it
		View second = window.toolGrid.getChildAt(1);
		window.toolGrid.onItemLongClick(window.toolGrid, window.toolGrid.getChildAt(0), 0, 0);
		long now = SystemClock.uptimeMillis();
		window.toolGrid.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
				second.getLeft() + second.getWidth() / 2, second.getTop() + second.getHeight() / 2, 0));
		assertEquals("News", ((AiconBean) window.recommendInfos.get(0)).getName());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		window.dispatchKeyEvent(back);
		assertFalse(window.recommendDialog.isShown());
		assertTrue(window.editButton.isSelected());
		window.dispatchKeyEvent(back);
		assertFalse(window.editButton.isSelected());
		assertFalse(window.toolGrid.isLongClickable());
		window.dispatchKeyEvent(back);
		settle(1000);
		assertFalse(overlay.slidContainer.isShown());
		assertTrue(overlay.panelLayout.isShown());
	}

	@Test
	public void theLockEntrysBadgeShowsItsCountUpTo99() throws Exception {
		window.setLockCount(5);
		settle(100);
		TextView lock = badge(window.folderItems.get(0));
		assertEquals("5", lock.getText().toString());
		assertEquals(View.VISIBLE, lock.getVisibility());
		window.setLockCount(150);
		settle(100);
		assertEquals("99+", badge(window.folderItems.get(0)).getText().toString());
		window.setLockCount(0);
		settle(100);
		assertEquals(View.GONE, badge(window.folderItems.get(0)).getVisibility());
	}
}
