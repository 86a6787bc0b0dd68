package com.evmeria.lock.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmeria.lock.model.ThemeListResult;
import com.evmeria.lock.ui.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ThemeStore;

/** The theme lists' cache keeps the first page; a failed read answers an error status. */
@RunWith(RobolectricTestRunner.class)
public class ThemeListLoaderTest {

	@Rule
	public final ExternalResource stubServer = Screens.onTheStubServer();

	@Test
	public void aLaterPageLeavesTheFirstPagesCacheAndAFailedReadSaysSo() throws Exception {
		for (int i = 1; i <= 20; i++) {
			ThemeStore.themes.getJSONArray("themes").put(new org.json.JSONObject(ThemeStore.themes.getJSONArray("themes")
					.getJSONObject(0).toString()).put("id", 2000 + i).put("pkg_name", "com.ralvavex.theme.copy" + i)
					.put("download_num", 1000 - i));
		}
		ThemeListLoader loader = new ThemeListLoader(RuntimeEnvironment.getApplication());
		ThemeListResult first = loader.getThemesByType("HOT", true, 1);
		ThemeListResult second = loader.getThemesByType("HOT", true, 2);
		assertEquals(2, first.response.status);
		assertTrue(second.packages.size() > 0);
		assertEquals(first.packages, loader.getTypeThemes("HOT").packages);

		assertEquals(-10000, loader.getTypeThemes(null).response.status);
	}
}
