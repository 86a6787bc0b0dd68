package com.evmeria.lock.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a downloaded resource file: AES (ECB, PKCS5 padding) with the MD5 of the key text as
 * the 128-bit key. Returns false and leaves no output file on failure.
 */
public class FileDecryptor {

	public static boolean decrypt(String src, String dst, String key) {
		FileInputStream in = null;
		FileOutputStream out = null;
		CipherInputStream cin = null;
		try {
			byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
			in = new FileInputStream(src);
			cin = new CipherInputStream(in, cipher);
			File target = new File(dst);
			if (target.getParentFile() != null) {
				target.getParentFile().mkdirs();
			}
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = cin.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			return true;
		} catch (Exception e) {
			Logger.logException(e);
			new File(dst).delete();
			return false;
		} finally {
			try {
				if (cin != null) {
					cin.close();
				} else if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}
		}
	}
}
