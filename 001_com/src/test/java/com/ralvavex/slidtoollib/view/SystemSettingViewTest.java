package com.ralvavex.slidtoollib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.evmeria.lock.bottomtool.SliderToolViewTest;
import com.ralvavex.screen.lock.screenlock.R;
import com.ralvavex.slidtoollib.bean.SearchDataManagerTest;
import com.ralvavex.slidtoollib.settings.SystemSettingsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingViewTest {

	private Activity activity;
	private SystemSettingView bar;
	private AudioManager audio;
	private ContentResolver resolver;

	@Before
	public void setUp() throws Exception {
		SearchDataManagerTest.newProcess();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		resolver = activity.getContentResolver();
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setDataEnabled(false);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
		activity.setContentView(R.layout.slider_tool);
		bar = SliderToolViewTest.find(activity.findViewById(R.id.slider_tool), SystemSettingView.class).get(0);
	}

	private static int icon(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void eachToggleShowsTheLiveStateAndChangesIt() {
		assertEquals(Arrays.asList(R.drawable.music_v_high, R.drawable.gprs_off, R.drawable.slid_rotate_off,
				R.drawable.bright_atuo, R.drawable.ring_silent),
				Arrays.asList(icon(bar.soundModeView), icon(bar.mobileDataView), icon(bar.autoRotateView),
						icon(bar.brightnessView), icon(bar.ringModeView)));

		bar.soundModeView.performClick();
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.music_v_zero, icon(bar.soundModeView));
		bar.soundModeView.performClick();
		assertTrue(SystemSettingsHelper.isSoundOn(activity));

		bar.mobileDataView.performClick();
		assertTrue(SystemSettingsHelper.isMobileDataEnabled(activity));
		assertEquals(R.drawable.gprs_on, icon(bar.mobileDataView));
		bar.mobileDataView.performClick();
		assertFalse(SystemSettingsHelper.isMobileDataEnabled(activity));
		assertEquals(R.drawable.gprs_off, icon(bar.mobileDataView));

		bar.autoRotateView.performClick();
		assertEquals(1, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0));
		assertEquals(R.drawable.slid_rotate_on, icon(bar.autoRotateView));

		bar.brightnessView.performClick();
		assertFalse(SystemSettingsHelper.isAutoBrightness(resolver));
		assertEquals(R.drawable.bright_low, icon(bar.brightnessView));

		bar.ringModeView.performClick();
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		assertEquals(R.drawable.ring_vib, icon(bar.ringModeView));
	}

	@Test
	public void brightnessAndTheRingerGoRoundTheirCycles() {
		List<Integer> brightness = new ArrayList<Integer>();
		List<Integer> ringer = new ArrayList<Integer>();
		for (int i = 0; i < 4; i++) {
			bar.brightnessView.performClick();
			brightness.add(icon(bar.brightnessView));
			bar.ringModeView.performClick();
			ringer.add(icon(bar.ringModeView));
		}
		assertEquals(Arrays.asList(R.drawable.bright_low, R.drawable.bright_mid, R.drawable.bright_high, R.drawable.bright_atuo),
				brightness);
		assertEquals(Arrays.asList(R.drawable.ring_vib, R.drawable.ring_call, R.drawable.ring_call_vib, R.drawable.ring_silent),
				ringer);
		assertEquals(SystemSettingsHelper.BRIGHTNESS_HIGH, SystemSettingsHelper.getBrightness(activity));
	}
}
