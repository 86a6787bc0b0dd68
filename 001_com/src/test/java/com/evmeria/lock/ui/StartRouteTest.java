package com.evmeria.lock.ui;

import static com.evmeria.lock.ui.Screens.assertStarted;
import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.open;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralvavex.config.RomConfig;
import com.ralvavex.screen.lock.screenlock.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartRouteTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
	}

	@After
	public void tearDown() {
		RomConfig.defaultClosed = false;
		StubServer.stop();
	}

	@Test
	public void firstRunGoesFromTheSplashThroughTheGuideIntoTheShop() throws Exception {
		open(LauncherActivity.class, null);
		Intent guide = next();
		assertStarted(GuideActivity.class, guide);

		GuideActivity activity = open(GuideActivity.class, guide);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.shop_guide_pager);
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		activity.findViewById(R.id.guide_start).performClick();
		Intent main = next();
		assertStarted(LockMainActivity.class, main);
		open(LockMainActivity.class, main);

		// Once seen, the guide hands straight on to the shop.
		open(GuideActivity.class, null);
		assertStarted(LockMainActivity.class, next());
	}

	@Test
	public void aClosedRomAsksForConsentOnce() throws Exception {
		RomConfig.defaultClosed = true;
		open(LauncherActivity.class, null);
		Intent consent = next();
		assertStarted(ProtocolActivity.class, consent);

		ProtocolActivity protocol = open(ProtocolActivity.class, consent);
		protocol.findViewById(R.id.accept).performClick();
		Intent agreement = next();
		assertStarted(UserAgreementContentActivity.class, agreement);
		UserAgreementContentActivity text = open(UserAgreementContentActivity.class, agreement);
		assertTrue(((TextView) text.findViewById(R.id.agreement_content)).getText().length() > 100);

		protocol.findViewById(R.id.btn_confirm).performClick();
		assertStarted(GuideActivity.class, next());
		assertTrue(RomConfig.isActivated(RuntimeEnvironment.getApplication()));

		open(LauncherActivity.class, null);
		assertStarted(GuideActivity.class, next());
	}

	@Test
	public void withoutConsentTheSplashKeepsAsking() throws Exception {
		RomConfig.defaultClosed = true;
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("has_launched_shop", true).commit();
		open(LauncherActivity.class, null);
		assertStarted(ProtocolActivity.class, next());
		open(LauncherActivity.class, null);
		assertStarted(ProtocolActivity.class, next());
	}
}
