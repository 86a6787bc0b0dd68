package com.evmeria.lock.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: the key/value provider other apps read, as the manifest declares it. */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	private static ContentValues pair(String key, String value) {
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value);
		return values;
	}

	private String value(Uri uri, String key) {
		Cursor cursor = resolver.query(uri, new String[] { "value" }, "key=?", new String[] { key }, null);
		String value = cursor.moveToFirst() ? cursor.getString(0) : null;
		assertEquals(value == null ? 0 : 1, cursor.getCount());
		cursor.close();
		return value;
	}

	@Test
	public void aKeyIsStoredOnceReadByItsRowAndRemoved() {
		Uri first = resolver.insert(DataProvider.CONTENT_URI, pair("theme", "com.ralvavex.theme.aurora"));
		// the same key again replaces the row
		Uri second = resolver.insert(DataProvider.CONTENT_URI, pair("theme", "com.ralvavex.theme.slate"));
		resolver.insert(DataProvider.CONTENT_URI, pair("sound", "on"));
		assertEquals("com.ralvavex.theme.slate", value(DataProvider.CONTENT_URI, "theme"));
		assertEquals(null, value(first, "theme"));
		assertEquals("com.ralvavex.theme.slate", value(second, "theme"));

		assertEquals(1, resolver.update(second, pair("theme", "com.ralvavex.theme.midnight"), null, null));
		assertEquals("com.ralvavex.theme.midnight", value(DataProvider.CONTENT_URI, "theme"));
		assertEquals("vnd.android.cursor.item/key", resolver.getType(second));
		assertEquals("vnd.android.cursor.dir/keys", resolver.getType(DataProvider.CONTENT_URI));

		assertEquals(1, resolver.delete(ContentUris.withAppendedId(DataProvider.CONTENT_URI, ContentUris.parseId(second)), null, null));
		assertEquals(null, value(DataProvider.CONTENT_URI, "theme"));
		assertEquals("on", value(DataProvider.CONTENT_URI, "sound"));
	}
}
