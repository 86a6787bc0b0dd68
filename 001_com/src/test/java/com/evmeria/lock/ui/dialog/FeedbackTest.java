package com.evmeria.lock.ui.dialog;

import static com.evmeria.lock.ui.Screens.next;
import static com.evmeria.lock.ui.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evmeria.lock.analytics.OfflineEventQueue;
import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.ui.AboutActivity;
import com.evmeria.lock.ui.DesignerThemesActivity;
import com.evmeria.lock.ui.view.DesignerLayout;
import com.evmeria.lock.ui.view.LabelPanelView;
import com.ralvavex.screen.lock.screenlock.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	private final File events = new File(FilePaths.tempDir, "userEvents.cvn");

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// Without the stats server's config the queue keeps its events in its file.
		ThemeRepository.serverInfo = null;
		OfflineEventQueue.getInstance();
		events.delete();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private List<String> queued() throws Exception {
		return events.exists() ? Files.readAllLines(events.toPath()) : new ArrayList<String>();
	}

	@Test
	public void designerFeedbackSendsTheChosenTagsAndText() throws Exception {
		Intent designer = new Intent(RuntimeEnvironment.getApplication(), DesignerThemesActivity.class)
				.putExtra("type", 1).putExtra("connect_id", 201).putExtra("subject_name", "Lina Park");
		DesignerThemesActivity page = open(DesignerThemesActivity.class, designer);
		// The designer header (with its feedback button) shows above the designer's themes.
		Field header = DesignerThemesActivity.class.getDeclaredField("designerLayout");
		header.setAccessible(true);
		((DesignerLayout) header.get(page)).getFeedbackButton().performClick();
		FeedbackDialog dialog = (FeedbackDialog) ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.feedback_tag_dialog_btn_rate_containter).getVisibility());
		View send = dialog.findViewById(R.id.btn_confirm);
		assertFalse(send.isEnabled());
		ViewGroup rows = (ViewGroup) ((LabelPanelView) dialog.findViewById(R.id.rl_content)).getChildAt(0);
		((ViewGroup) rows.getChildAt(1)).getChildAt(0).performClick();
		assertTrue(send.isEnabled());
		((EditText) dialog.findViewById(R.id.et_info)).setText("More night themes");
		// with the tag cleared, the text alone still sends
		((ViewGroup) rows.getChildAt(1)).getChildAt(0).performClick();
		assertTrue(send.isEnabled());
		((ViewGroup) rows.getChildAt(1)).getChildAt(0).performClick();
		send.performClick();
		assertFalse(dialog.isShowing());
		// The second advice tag (id 2), then the free text.
		assertEquals(2, queued().size());
		assertTrue(queued().get(0).startsWith("9|3|2|"));
		assertTrue(queued().get(1).startsWith("9|1|More night themes|"));
	}

	@Test
	public void feedbackOffersThePageAndMail() throws Exception {
		ThemeLauncher.launch(Robolectric.buildActivity(AboutActivity.class).setup().get(), 1);
		FeedbackDialog dialog = (FeedbackDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.findViewById(R.id.feedback_tag_dialog_btn_rate).isShown());
		dialog.findViewById(R.id.feedback_tag_dialog_btn_facebook).performClick();
		assertEquals("https://www.facebook.com/example.page", next().getDataString());
		dialog.findViewById(R.id.feedback_tag_dialog_btn_send_email).performClick();
		assertEquals("feedback@app.example", next().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		dialog.findViewById(R.id.feedback_tag_dialog_btn_rate).performClick();
		assertEquals("https://www.facebook.com/example.page", next().getDataString());
	}
}
