package com.evmeria.lock.util;

import java.security.MessageDigest;

/**
 * Local file name of a downloaded URL: the MD5 of the whole URL followed by the extension of its
 * last path segment, so two URLs never share a file and one URL always maps to the same file.
 */
public class FileNameUtil {

	public static String getFileName(String url) {
		if (url == null) {
			return null;
		}
		String path = url;
		int cut = path.indexOf('?');
		if (cut >= 0) {
			path = path.substring(0, cut);
		}
		cut = path.indexOf('#');
		if (cut >= 0) {
			path = path.substring(0, cut);
		}
		String segment = path.substring(path.lastIndexOf('/') + 1);
		int dot = segment.lastIndexOf('.');
		String extension = dot > 0 ? segment.substring(dot) : "";
		return md5(url) + extension;
	}

	public static String toFileName(String url) {
		return getFileName(url);
	}

	private static String md5(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// MD5 and UTF-8 are always present; the hash code keeps the name stable anyway.
			return Integer.toHexString(text.hashCode());
		}
	}
}
