package com.ralvavex.slidtoolv2.notice;

import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvavex.R;
import com.ralvavex.slidtoolv2.AppUtils;
import com.ralvavex.slidtoolv2.Overlay;
import com.ralvavex.slidtoolv2.SlidToolMainView;
import com.ralvavex.slidtoolv2.reflect.AmessageBean;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeViewTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		Overlay.installApp("com.example.chat", "Chat");
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private void grantAccess() {
		Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
				new ComponentName(app, SimpleNotificationListenerService.class).flattenToString());
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static Notification notification(int flags) {
		Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
				.setContentTitle("Hi").setSmallIcon(android.R.drawable.ic_dialog_info).build();
		notification.flags |= flags;
		return notification;
	}

	@Test
	public void aPostedNotificationIsListedPerAppAndSwipingItClearsTheApps() throws Exception {
		grantAccess();
		SlidToolMainView overlay = Overlay.start();
		overlay.showPanel();
		settle(500);
		settle(3000);
		SimpleNotificationListenerService service = Robolectric.buildService(SimpleNotificationListenerService.class).create().get();
		shadowOf(service).addActiveNotification("com.example.chat", 1, notification(0));
		shadowOf(service).addActiveNotification("com.example.chat", 2, notification(0));
		service.onNotificationPosted(service.getActiveNotifications()[0]);
		settle(300);
		// the message badge slides in with the app's count
		NoticeView panel = NoticeView.getInstance();
		assertEquals("[1]", texts(panel.messageAnimator.layout).toString());
		service.onNotificationPosted(service.getActiveNotifications()[1]);
		settle(300);

		assertEquals(2, NoticeView.countNotices("com.example.chat"));
		assertEquals("2 notices".replace("2", "1"), text(panel, 2104));
		assertEquals("Chat (2 new)", text(panel.itemView, R.id.slid_access_item_title));
		panel.findViewById(2136).performClick();
		assertEquals(View.VISIBLE, panel.listView.getVisibility());
		assertEquals(1, panel.listView.getCount());

		// the list's swipe listener reports the dismissed row; its app's notices are cleared
		shadowOf(app).clearStartedServices(); // the lock's own service, started with the app
		panel.onDismiss(panel.listView, new int[] { 0 });
		Intent clean = shadowOf(app).getNextStartedService();
		assertEquals("SLID_ACTION_CLEAN_APP_ALL_NOTIFICATIONS", clean.getAction());
		service.onStartCommand(clean, 0, 1);
		assertEquals(0, service.getActiveNotifications().length);
		assertEquals(0, NoticeView.countNotices("com.example.chat"));
	}

	@Test
	public void aNoticeFromAnAppNotInstalledLeavesTheEdgePanelShown() throws Exception {
		grantAccess();
		SlidToolMainView overlay = Overlay.start();
		overlay.showPanel();
		settle(500);
		SimpleNotificationListenerService service = Robolectric.buildService(SimpleNotificationListenerService.class).create().get();
		shadowOf(service).addActiveNotification("com.example.gone", 1, notification(0));
		service.onNotificationPosted(service.getActiveNotifications()[0]);
		settle(300);
		assertEquals(View.VISIBLE, overlay.panelLayout.getVisibility());
	}

	@Test
	public void theListenerRecordsClearableNoticesWhileThePanelListensAndCleansAsAsked() throws Exception {
		grantAccess();
		SlidToolMainView overlay = Overlay.start();
		SimpleNotificationListenerService service = Robolectric.buildService(SimpleNotificationListenerService.class).create().get();
		shadowOf(service).addActiveNotification("com.example.chat", 1, notification(0));
		shadowOf(service).addActiveNotification("com.example.chat", 2, notification(Notification.FLAG_ONGOING_EVENT));
		shadowOf(service).addActiveNotification("com.example.mail", 3, notification(0));
		service.onNotificationPosted(service.getActiveNotifications()[0]);
		settle(300);
		assertEquals(0, NoticeView.countNotices("com.example.chat"));
		overlay.showPanel();
		service.onNotificationPosted(service.getActiveNotifications()[0]);
		service.onNotificationPosted(service.getActiveNotifications()[1]);
		settle(300);
		assertEquals(1, NoticeView.countNotices("com.example.chat"));

		service.onStartCommand(null, 0, 1);
		service.onStartCommand(new Intent("SLID_ACTION_CLEAN_ONE_NOTIFICATIONS")
				.putExtra("extra_string_is_forbid_app_pkg", "com.example.chat"), 0, 2);
		assertEquals(2, service.getActiveNotifications().length);
		service.onStartCommand(new Intent("SLID_ACTION_CLEAN_ALL_NOTIFICATIONS"), 0, 3);
		assertEquals(0, service.getActiveNotifications().length);
	}

	@Test
	public void threeClosesInARowAskForAccessWhoseGuideOpensTheSettings() throws Exception {
		SlidToolMainView overlay = Overlay.start();
		overlay.showPanel();
		settle(300);
		NoticeView panel = NoticeView.getInstance();
		panel.dropZone.performClick();
		assertTrue(panel.isShown());
		assertEquals("Turn on notification access to see your notices here", text(panel.itemView, R.id.slid_access_item_title));
		View close = panel.findViewById(2120);
		close.performClick();
		close.performClick();
		panel.findViewById(2136).performClick();
		close.performClick();
		View last = overlay.getChildAt(overlay.getChildCount() - 1);
		assertFalse(last instanceof SlidDilalog);
		close.performClick();
		close.performClick();
		SlidDilalog dialog = (SlidDilalog) overlay.getChildAt(overlay.getChildCount() - 1);
		assertEquals("[Notification access, To show your notices on the lock screen, turn on notification access for this app., Not now, Turn on]",
				texts(dialog).toString());

		dialog.findViewById(R.id.slid_dialog_sure).performClick();
		settle(100);
		Intent guide = next();
		assertEquals("com.ralvavex.slidtoolv2.notice.NoticeActivity", guide.getAction());
		NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, guide).setup().get();
		assertEquals("Lock Screen", text(activity.getWindow().getDecorView(), R.id.access_app_name));
		activity.findViewById(R.id.slid_access_example_sure).performClick();
		assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", next().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aNewStoredMessageShowsWithItsNoonTimeAndOpensItsLink() throws Exception {
		grantAccess();
		SlidToolMainView overlay = Overlay.start();
		Calendar noon = Calendar.getInstance();
		noon.set(Calendar.HOUR_OF_DAY, 12);
		noon.set(Calendar.MINUTE, 5);
		AmessageBean message = new AmessageBean();
		message.setId("7");
		message.setContent("Weekly themes");
		message.setUrl("http://store.example/weekly");
		message.setTime(noon.getTimeInMillis());
		AppUtils.saveMessage(message);
		overlay.showPanel();
		settle(300);
		NoticeView panel = NoticeView.getInstance();
		assertEquals("Weekly themes", text(panel.itemView, R.id.slid_access_item_title));
		assertEquals("PM 12:05", text(panel.itemView, R.id.slid_access_item_message));
		panel.itemView.performClick();
		settle(100);
		assertEquals("http://store.example/weekly", next().getDataString());
	}

	@Test
	public void withoutAccessASampleNoticeComesAnHourAfterInstallOnce() throws Exception {
		app.getSharedPreferences("slid_global_config", 0).edit()
				.putLong("key_install_time", System.currentTimeMillis() - 2 * 3600 * 1000L).commit();
		SlidToolMainView overlay = Overlay.start();
		Overlay.until("the column loaded", () -> overlay.slidToolView.folderItems.size() > 1);
		overlay.showPanel();
		settle(300);
		assertEquals(app.getPackageName(), NoticeView.pendingPackage);
		assertEquals(1, NoticeView.countNotices(app.getPackageName()));
		assertEquals(1, app.getSharedPreferences("slid_global_config", 0).getInt("key_notice_times", 0));
		overlay.hidePanel();
		overlay.showPanel();
		settle(300);
		assertEquals(0, NoticeView.countNotices(app.getPackageName()));
	}

	@Test
	public void grantedAccessStaysOnThroughRepeatedChecks() throws Exception {
		assertFalse(SlidToolMainView.checkNotificationAccess(app));
		grantAccess();
		for (int i = 0; i < 3; i++) {
			assertTrue(SlidToolMainView.ensureNotificationAccess(app));
			assertTrue(SlidToolMainView.checkNotificationAccess(app));
		}
	}

	/** Drags a view from its top-left corner to its bottom-right one (past the touch slop), then to a point. */
	private static void drag(ViewGroup container, View child, int toX, int toY) {
		long now = SystemClock.uptimeMillis();
		container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, child.getLeft() + 1, child.getTop() + 1, 0));
		float x = child.getRight() - 1;
		float y = child.getBottom() - 1;
		for (int i = 0; i <= 10; i++) {
			container.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 + i * 20, MotionEvent.ACTION_MOVE,
					x + (toX - x) * i / 10f, y + (toY - y) * i / 10f, 0));
		}
		container.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	@Test
	public void theDropZoneDraggedToTheMiddleOpensThePanelAndElsewhereMovesToASide() throws Exception {
		SlidToolMainView overlay = Overlay.start();
		overlay.showPanel();
		settle(300);
		NoticeView panel = NoticeView.getInstance();
		ViewGroup container = panel.getDropZone();
		View zone = panel.dropZone;
		int startLeft = zone.getLeft();
		drag(container, zone, container.getWidth() - 10, container.getHeight() / 2);
		settle(1000);
		assertEquals(container.getWidth() - zone.getWidth(), zone.getLeft());
		assertFalse(panel.isShown());
		drag(container, zone, (panel.dropLeft + panel.dropRight) / 2, container.getHeight() / 3);
		settle(1000);
		assertTrue(panel.isShown());
		assertEquals(container.getWidth() - zone.getWidth(), zone.getLeft());
		drag(container, zone, 10, 50);
		settle(1000);
		assertEquals(startLeft, zone.getLeft());
	}
}
