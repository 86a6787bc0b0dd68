package com.evmeria.lock.analytics;

import static com.evmeria.lock.ui.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evmeria.lock.analytics.event.AnalyticsAgent;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.net.ConfigRequest;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.ui.Screens;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/** Job 7: the analytics queue keeps events offline until the server's config comes, then uploads them. */
@RunWith(RobolectricTestRunner.class)
public class OfflineEventQueueTest {

	@Rule
	public final ExternalResource stubServer = Screens.onTheStubServer();

	private final File offline = new File(FilePaths.tempDir, "userEvents.cvn");

	@Before
	public void setUp() throws Exception {
		ThemeRepository.serverInfo = null;
		offline.delete();
	}

	private static String uploaded() {
		return StubServer.received("/Lockscreen/event").toString();
	}

	@Test
	public void eventsWaitInTheFileUntilTheConfigThenGoToTheServer() throws Exception {
		OfflineEventQueue.getInstance().add(AnalyticsAgent.forNameValue("com.ralvavex.theme.aurora", 1));
		assertTrue(new String(Files.readAllBytes(offline.toPath()), StandardCharsets.UTF_8).contains("com.ralvavex.theme.aurora"));
		assertEquals("[]", uploaded());

		// the start-up config's log section
		new ConfigRequest(RuntimeEnvironment.getApplication()).fetchConfig(8);
		settle(500);
		assertTrue(uploaded(), uploaded().contains("com.ralvavex.theme.aurora"));
		assertFalse(offline.exists() && offline.length() > 0);

		// with the config, an event is queued and sent in a batch; a failed send goes back to the file
		OfflineEventQueue.getInstance().flush(AnalyticsAgent.forNameValue("com.ralvavex.theme.slate", 1));
		settle(500);
		assertTrue(uploaded(), uploaded().contains("com.ralvavex.theme.slate"));
		StubServer.stop();
		OfflineEventQueue.getInstance().flush(AnalyticsAgent.forNameValue("com.ralvavex.theme.midnight", 1));
		settle(1000);
		assertTrue(new String(Files.readAllBytes(offline.toPath()), StandardCharsets.UTF_8).contains("com.ralvavex.theme.midnight"));
	}

	@Test
	public void aReplayedFileSendsOnlyTheTypesTheServerTakesWithNoTrailingComma() throws Exception {
		OfflineEventQueue.getInstance().add(AnalyticsAgent.forNameValue("com.ralvavex.theme.aurora", 1));
		OfflineEventQueue.getInstance().add(AnalyticsAgent.forSubtypeTwo()); // type 3
		ServerInfo info = new ServerInfo();
		info.conf = 1; // type 1 only
		ThemeRepository.serverInfo = info;
		OfflineEventQueue.getInstance().sendPending();
		assertEquals("1|1|com.ralvavex.theme.aurora|1", StubServer.received("/Lockscreen/event").get(0).getString("value"));
	}
}
