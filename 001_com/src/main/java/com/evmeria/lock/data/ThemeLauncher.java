package com.evmeria.lock.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.listener.LockListener;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.ui.AdActivity;
import com.evmeria.lock.ui.DesignerThemesActivity;
import com.evmeria.lock.ui.LockMainActivity;
import com.evmeria.lock.ui.NewThemesActivity;
import com.evmeria.lock.ui.TagThemesActivity;
import com.evmeria.lock.ui.ThemeDetailActivity;
import com.evmeria.lock.ui.ThemesActivity;
import com.evmeria.lock.ui.dialog.AvatarPwdDialog;
import com.evmeria.lock.ui.dialog.FeedbackDialog;
import com.evmeria.lock.ui.dialog.FigurePwdDialog;
import com.evmeria.lock.util.AppSettings;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.LockPrefs;
import com.evmeria.lock.util.Logger;
import com.ralvavex.config.RomConfig;
import com.ralvavex.main.diy.DiySenceUtil;
import com.ralvavex.main.diy.bean.DIYSence;
import com.ralvavex.main.lock.screenlock.LockControllerService;
import com.ralvavex.main.lock.screenlock.LockUtils;
import com.ralvavex.screen.lock.screenlock.R;

/**
 * 程序启动与页面跳转, 以及锁屏开关
 * 
 */
public class ThemeLauncher {

	/** open(): 打开设置界面 */
	public static final int OPEN_SETTINGS = 4;
	/** open(): 开启锁屏 */
	public static final int OPEN_LOCKER = 5;
	/** openWithCallback(): 验证密码后关闭锁屏 */
	public static final int CLOSE_LOCKER = 6;

	/** setLockState(): 开 / 关 */
	public static final int LOCK_ON = 1;
	public static final int LOCK_OFF = 2;

	/**
	 * 应用启动时调用: 设置静态代码读取的全局上下文并读取 ROM 配置
	 */
	public static void init(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		ThemeRepository.context = app;
		ThemeRepository.appContext = app;
		RomConfig.init(app);
	}

	private static void start(Context context, Intent intent, int requestCode) {
		try {
			if (requestCode >= 0 && context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, requestCode);
			} else {
				if (!(context instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * 主题详情; from 为来源 (统计用)
	 */
	public static void launch(Context context, ThemeInfo theme, Bundle extras, int requestCode, String from) {
		Intent intent = new Intent(context, ThemeDetailActivity.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		if (theme != null && !intent.hasExtra("pkg_name")) {
			intent.putExtra("pkg_name", theme.packageName);
		}
		intent.putExtra("from", from);
		start(context, intent, requestCode);
	}

	public static void launchItem(Context context, ThemeInfo item, Bundle extras, int requestCode, String from) {
		launch(context, item, extras, requestCode, from);
	}

	/**
	 * 本地主题详情
	 */
	public static void launchTheme(Activity activity, ThemeInfo theme, boolean fromLocal) {
		Bundle extras = new Bundle();
		extras.putString("pkg_name", theme.packageName);
		if (fromLocal) {
			extras.putBoolean("from_local", true);
		}
		launch(activity, theme, extras, -1, "local");
	}

	/**
	 * 按 id (或包名) 打开主题详情
	 */
	public static void openTheme(Context context, String targetId, boolean fromOutside, int requestCode) {
		openTheme(context, targetId, fromOutside, requestCode, null);
	}

	public static void openTheme(Context context, String targetId, boolean fromOutside, int requestCode, Bundle extras) {
		Intent intent = new Intent(context, ThemeDetailActivity.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		try {
			intent.putExtra("theme_id", Integer.parseInt(targetId));
		} catch (Exception e) {
			intent.putExtra("pkg_name", targetId);
		}
		intent.putExtra("from_outside", fromOutside);
		start(context, intent, requestCode);
	}

	/**
	 * 专题列表; designer 为 true 时打开设计师页面
	 */
	public static void launchSubject(Context context, int subjectId, String title, boolean designer, boolean isPromotion) {
		Intent intent = new Intent(context, designer ? DesignerThemesActivity.class : ThemesActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("connect_id", subjectId);
		intent.putExtra("subject_name", title);
		intent.putExtra("is_promotion", isPromotion);
		start(context, intent, -1);
	}

	/**
	 * 标签下的主题列表
	 */
	public static void openTag(Context context, int tagId, String name, boolean newTask) {
		Intent intent = new Intent(context, TagThemesActivity.class);
		intent.putExtra("tag_id", tagId);
		intent.putExtra("tag_name", name);
		if (newTask) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		start(context, intent, -1);
	}

	/**
	 * 最新上架
	 */
	public static void open(Context context, boolean newTask) {
		Intent intent = new Intent(context, NewThemesActivity.class);
		if (newTask) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		start(context, intent, -1);
	}

	/**
	 * 反馈对话框: type 1 选择喜欢的标签, 2 建议, 3 对设计师的建议 (设计师页的反馈按钮)
	 */
	public static void launch(Activity activity, int type) {
		new FeedbackDialog(activity, type).show();
	}

	/**
	 * 商店菜单的反馈 (消息 1288): 与 launch(Activity, int) 相同, type 2 为对商店的建议
	 */
	public static void openTab(LockMainActivity activity, int type) {
		launch(activity, type);
	}

	/**
	 * 用 DIY 场景打开编辑页
	 */
	public static void launch(Activity activity, DIYSence sence) {
		DiySenceUtil.openSence(activity, sence);
	}

	/**
	 * 打开链接; inApp 时在应用内的网页中打开
	 */
	public static void openLink(Context context, String url, String title, boolean inApp) {
		if (url == null || url.length() == 0) {
			return;
		}
		if (inApp) {
			Intent intent = new Intent(context, AdActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", title);
			start(context, intent, -1);
		} else {
			AppUtils.openUrl(context, url);
		}
	}

	/**
	 * 应用主题; broadcast 时通知锁屏
	 */
	public static void apply(Activity activity, ThemeInfo theme, boolean broadcast) {
		if (theme != null) {
			ThemeManager.getInstance().applyThemeInternal(theme, broadcast);
		}
	}

	/**
	 * OPEN_SETTINGS 或 OPEN_LOCKER
	 */
	public static void open(Context context, int action) {
		switch (action) {
		case OPEN_SETTINGS:
			ConfigManager.openSettings(context, !(context instanceof Activity));
			break;
		case OPEN_LOCKER:
			setLockState(context, LOCK_ON);
			break;
		default:
			break;
		}
	}

	/**
	 * CLOSE_LOCKER: 验证密码后关闭锁屏, 结果交给 listener
	 */
	public static void openWithCallback(Activity activity, int action, LockListener listener) {
		if (action == CLOSE_LOCKER) {
			changeLockState(activity, LOCK_OFF, listener);
		}
	}

	/**
	 * 开关锁屏
	 */
	public static void setLockState(Context context, int state) {
		boolean on = state == LOCK_ON;
		LockPrefs.setLockerEnabled(on);
		if (on) {
			RomConfig.markActivated(context);
			// 锁屏服务运行时锁屏才会出现
			LockUtils.startServiceWithExtra(context, LockControllerService.CONTROL_SERVICE, null, null);
		} else {
			AppUtils.sendDisableLockBroadcast();
		}
	}

	/**
	 * 改变锁屏状态前先验证密码 (没有设置密码时直接成功)
	 */
	public static void changeLockState(Activity activity, final int state, final LockListener listener) {
		final Context context = activity.getApplicationContext();
		unlock(activity, false, new LockListener() {
			@Override
			public void onUnlockSuccess(int code) {
				setLockState(context, state);
				if (listener != null) {
					listener.onUnlockSuccess(state);
				}
			}

			@Override
			public void onUnlockFailed(int code) {
				if (listener != null) {
					listener.onUnlockFailed(state);
				}
			}

			@Override
			public void onUnlockCancelled(int code) {
				if (listener != null) {
					listener.onUnlockCancelled(state);
				}
			}
		});
	}

	/**
	 * 验证密码: 按密码类型显示数字密码或图案, 没有密码时直接成功
	 */
	public static void unlock(Activity activity, boolean toastOnSuccess, LockListener listener) {
		if (AppSettings.hasSimpleUnlock()) {
			showDigitPassword(activity, toastOnSuccess, listener);
		} else if (AppSettings.hasSecureUnlock()) {
			showPatternPassword(activity, toastOnSuccess, listener);
		} else if (listener != null) {
			listener.onUnlockSuccess(0);
		}
	}

	public static void showPatternPassword(Activity activity, boolean toastOnSuccess, LockListener listener) {
		AvatarPwdDialog dialog = new AvatarPwdDialog(activity);
		dialog.setCallback(listener);
		dialog.setNeedToastWhenUnlockSuccess(toastOnSuccess);
		dialog.show();
	}

	public static void showDigitPassword(Activity activity, boolean toastOnSuccess, LockListener listener) {
		FigurePwdDialog dialog = new FigurePwdDialog(activity, null);
		// mode 3: unlock, the dialog closes once unlocked
		dialog.setMode(3);
		dialog.setUnlockCallback(listener);
		dialog.setToastOnSuccess(toastOnSuccess);
		dialog.show();
	}
}
