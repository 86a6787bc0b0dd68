/*
 * Caps the length of typed or pasted text at 6 characters when either the existing text or the
 * incoming text contains a CJK ideograph, general punctuation or a half/full-width character, and
 * at 12 otherwise. The check runs on every edit, so one such character lowers the cap for the
 * whole field.
 */
package com.evmeria.lock.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入长度：含中文或全角字符时最多 6 个字符，否则最多 12 个字符。
 */
public class CjkLengthFilter implements InputFilter {

	private int cjkMaxLength = 6;
	private int asciiMaxLength = 12;
	private int limit;

	private boolean containsCjk(String text) {
		boolean result = false;
		// Null or empty text is treated as containing no such character.
		for (int i = 0; text != null && !"".equals(text) && i < text.length(); i++) {
			Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
			// 包含标点符号、中文字符、半角全角字符
			if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
					|| block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
					|| block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
					|| block == Character.UnicodeBlock.GENERAL_PUNCTUATION
					|| block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
					|| block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		if (containsCjk(dest.toString()) || containsCjk(source.toString())) {
			limit = cjkMaxLength;
		} else {
			limit = asciiMaxLength;
		}
		// keep is the room left after removing the replaced range; e.g. limit 6, dest length 5,
		// nothing selected: keep 1, so pasting "abc" inserts "a".
		int keep = limit - (dest.length() - (dend - dstart));
		if (keep <= 0) {
			return "";
		} else if (keep >= end - start) {
			return null; // keep original
		} else {
			return source.subSequence(start, start + keep);
		}
	}

}
