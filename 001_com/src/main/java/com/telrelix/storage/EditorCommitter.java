package com.telrelix.storage;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 优先通过反射调用apply()提交，不可用时退回commit()
 */
class EditorCommitter {
	/**
	 * Looked up once when the class loads; it is null when the platform's Editor has no apply(),
	 * as on the oldest Android releases.
	 */
	private static final Method applyMethod = lookupApply();

	private static final Method lookupApply() {
		Method cls;
		try {
			cls = SharedPreferences.Editor.class.getMethod("apply");
		} catch (final NoSuchMethodException unused) {

			cls = null;

		}
		return cls;
	}

	public static void apply(final SharedPreferences.Editor editor) {
		try {
			if (applyMethod != null) {
				applyMethod.invoke(editor);

				return;
			}
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}

		// Reached when apply is missing or its reflective call fails; commit writes synchronously.
		editor.commit();
	}
}
