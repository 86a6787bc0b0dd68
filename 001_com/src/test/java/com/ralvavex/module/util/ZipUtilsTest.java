package com.ralvavex.module.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evmeria.lock.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void unZipKeepsEveryEntryInsideTheFolder() throws Exception {
		File zip = temp.newFile("module.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (String name : new String[] { "module_info", "../module2/evil", "../outside" }) {
				out.putNextEntry(new ZipEntry(name));
				out.write(name.getBytes("UTF-8"));
				out.closeEntry();
			}
		}
		File folder = new File(temp.getRoot(), "module");
		assertTrue(ZipUtils.unZip(zip, folder));
		assertEquals("module_info", new String(Files.readAllBytes(new File(folder, "module_info").toPath()), "UTF-8"));
		assertFalse(new File(temp.getRoot(), "outside").exists());
		assertFalse(new File(temp.getRoot(), "module2/evil").exists());
	}

	@Test
	public void bothUnzipsMakeTheFoldersOfEntriesThatHaveNoEntryOfTheirOwn() throws Exception {
		File zip = temp.newFile("nested.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("res/img/icon.png"));
			out.write("x".getBytes("UTF-8"));
			out.closeEntry();
		}
		File module = new File(temp.getRoot(), "module");
		assertTrue(ZipUtils.unZip(zip, module));
		assertTrue(new File(module, "res/img/icon.png").isFile());
		File ad = new File(temp.getRoot(), "ad");
		assertTrue(AppUtils.unzip(zip, ad));
		assertTrue(new File(ad, "res/img/icon.png").isFile());
	}
}
