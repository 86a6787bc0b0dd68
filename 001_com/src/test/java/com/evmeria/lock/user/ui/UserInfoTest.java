package com.evmeria.lock.user.ui;

import static com.evmeria.lock.ui.Screens.open;
import static com.evmeria.lock.ui.Screens.settle;
import static com.evmeria.lock.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.evmeria.lock.user.model.UserInfo;
import com.evmeria.lock.user.net.LoginHandler;
import com.evmeria.lock.user.ui.profile.UpdateUserInfoDialog;
import com.ralvavex.screen.lock.screenlock.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private UserInfoActivity openAccount() throws Exception {
		new LoginHandler(app).parse(new JSONObject().put("uid", "u1").put("nickname", "Lina").put("email", "lina@mail.example"));
		return open(UserInfoActivity.class, null);
	}

	private static UpdateUserInfoDialog edit(UserInfoActivity screen) {
		screen.findViewById(R.id.tv_nickname).performClick();
		return (UpdateUserInfoDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void theNicknameIsChangedThroughTheUpdateDialog() throws Exception {
		UserInfoActivity screen = openAccount();
		assertTrue(texts(screen.getWindow().getDecorView()).contains("Lina"));
		UpdateUserInfoDialog dialog = edit(screen);
		((EditText) dialog.findViewById(R.id.et_nickname)).setText("Lina K");
		dialog.findViewById(R.id.btn_update).performClick();
		for (int i = 0; i < 50 && dialog.isShowing(); i++) {
			settle(100);
		}
		assertFalse(dialog.isShowing());
		assertEquals("Lina K", UserInfo.load(app).nickname);
		assertEquals("lina@mail.example", UserInfo.load(app).email);
		assertTrue(texts(screen.getWindow().getDecorView()).contains("Lina K"));
	}

	@Test
	public void theNicknameIsCutToItsLengthAndABadEmailIsRefused() throws Exception {
		UpdateUserInfoDialog dialog = edit(openAccount());
		EditText nickname = (EditText) dialog.findViewById(R.id.et_nickname);
		EditText email = (EditText) dialog.findViewById(R.id.et_email);
		nickname.setText("abcdefghijklmnop");
		assertEquals("abcdefghijkl", nickname.getText().toString());
		nickname.setText("\u9501\u5c4f\u7cbe\u7075\u5546\u5e97\u8bbe\u7f6e");
		assertEquals(6, nickname.getText().length());

		email.setText("lina.mail.example");
		dialog.findViewById(R.id.btn_update).performClick();
		settle(300);
		assertEquals("This is not a valid e-mail address.", email.getError().toString());
		assertTrue(dialog.isShowing());
		nickname.setText("");
		email.setText("");
		dialog.findViewById(R.id.btn_update).performClick();
		assertEquals("Enter a nickname or an e-mail address.", nickname.getError().toString());
		assertEquals("Lina", UserInfo.load(app).nickname);
	}
}
