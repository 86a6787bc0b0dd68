package com.ralvavex.module.ui;

import static com.evmeria.lock.ui.Screens.assertStarted;
import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.ralvavex.module.ui.list.ModuleManagerListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ModuleTypeSelectActivityTest {

	@Test
	public void startShowsTheTypesAndATypeOpensItsList() throws Exception {
		ModuleUIManager.getInstance().init(RuntimeEnvironment.getApplication());
		ModuleUIManager.getInstance().start(RuntimeEnvironment.getApplication());
		Intent start = next();
		assertStarted(ModuleTypeSelectActivity.class, start);
		ModuleTypeSelectActivity types = open(ModuleTypeSelectActivity.class, start);
		ViewGroup screen = (ViewGroup) types.findViewById(android.R.id.content);
		assertTrue(texts(screen).containsAll(Arrays.asList("Module manager", "Spirit pet", "Tap to enter")));

		ViewGroup container = (ViewGroup) screen.getChildAt(0);
		container.getChildAt(1).performClick();
		Intent list = next();
		assertStarted(ModuleManagerListActivity.class, list);
		assertEquals("1", list.getStringExtra("typeId"));
		assertEquals("Spirit pet", list.getStringExtra("typeName"));

		((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
		assertTrue(types.isFinishing());
	}
}
