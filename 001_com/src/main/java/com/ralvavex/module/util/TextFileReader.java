/*
 * Reads a whole file into a String from one of three sources: a path inside the app's assets, a
 * File, or a filesystem path string. Each variant sizes its buffer from available(), fills it with
 * a single read call and decodes it with the platform default charset. If opening or reading
 * throws, the stack trace is printed and null is returned.
 */
package com.ralvavex.module.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class TextFileReader {

	public static String getStringFromFile(Context context, String filePath) {
		InputStream is = null;
		try {
			is = context.getAssets().open(filePath);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);

			return new String(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only when an exception was caught, so callers must handle null.
		return null;
	}

	public static String getStringFromFile(File file) {
		FileInputStream is = null;
		try {
			is = new FileInputStream(file);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);

			return new String(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static String getStringFromFile(String filePath) {
		FileInputStream is = null;
		try {
			File file = new File(filePath);
			is = new FileInputStream(file);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);

			return new String(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
