// Stand-in for afinal's net.tsz.afinal.FinalDb (the afinal library is not on the registry): a
// small reflection ORM over SQLite. One table per entity class (name = class name with '.' -> '_'),
// one column per instance field of a plain type; the key is the @Id field, else "id" or "_id".
// An int key with a negative or zero value is given by SQLite on insert (saveBindId writes it back).
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.tsz.afinal.annotation.sqlite.Id;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FinalDb {

	private static final String DB_NAME = "afinal.db";
	private static FinalDb instance;

	private final Context appContext;
	private final SQLiteDatabase db;
	private final Set<String> checkedTables = new HashSet<String>();

	private FinalDb(Context appContext) {
		this.appContext = appContext;
		db = appContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
	}

	/** One database per application (a new application, as in each test, gets its own). */
	public static synchronized FinalDb create(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.appContext != app || !instance.db.isOpen()) {
			instance = new FinalDb(app);
		}
		return instance;
	}

	public void deleteAll(Class<?> clazz) {
		checkTable(clazz);
		db.delete(tableName(clazz), null, null);
	}

	public void save(Object entity) {
		insert(entity, false);
	}

	public boolean saveBindId(Object entity) {
		return insert(entity, true) != -1;
	}

	public void update(Object entity) {
		Class<?> clazz = entity.getClass();
		checkTable(clazz);
		Field id = idField(clazz);
		ContentValues values = toValues(entity, false);
		db.update(tableName(clazz), values, column(id) + "=?", new String[] { String.valueOf(get(id, entity)) });
	}

	public void delete(Object entity) {
		Class<?> clazz = entity.getClass();
		checkTable(clazz);
		Field id = idField(clazz);
		db.delete(tableName(clazz), column(id) + "=?", new String[] { String.valueOf(get(id, entity)) });
	}

	public <T> T findById(Object idValue, Class<T> clazz) {
		checkTable(clazz);
		Field id = idField(clazz);
		Cursor c = db.query(tableName(clazz), null, column(id) + "=?", new String[] { String.valueOf(idValue) }, null, null, null);
		try {
			return c.moveToFirst() ? fromCursor(c, clazz) : null;
		} finally {
			c.close();
		}
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAll(clazz, null);
	}

	public <T> List<T> findAll(Class<T> clazz, String orderBy) {
		return findAllByWhere(clazz, null, orderBy);
	}

	/** The rows that strWhere selects, in ascending order of the column orderBy. */
	public <T> List<T> findAllByWhereASC(Class<T> clazz, String strWhere, String orderBy) {
		return findAllByWhere(clazz, strWhere, orderBy + " ASC");
	}

	private <T> List<T> findAllByWhere(Class<T> clazz, String strWhere, String orderBy) {
		checkTable(clazz);
		List<T> list = new ArrayList<T>();
		Cursor c = db.query(tableName(clazz), null, strWhere, null, null, null, orderBy);
		try {
			while (c.moveToNext()) {
				list.add(fromCursor(c, clazz));
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** The SQLite database itself (the project's copy of afinal exposes it for transactions). */
	public SQLiteDatabase getDb() {
		return db;
	}

	public void deleteByWhere(Class<?> clazz, String strWhere) {
		checkTable(clazz);
		db.delete(tableName(clazz), strWhere, null);
	}

	private long insert(Object entity, boolean bindId) {
		Class<?> clazz = entity.getClass();
		checkTable(clazz);
		Field id = idField(clazz);
		boolean auto = isAutoId(id, entity);
		long rowId = db.insert(tableName(clazz), null, toValues(entity, !auto));
		if (bindId && auto && rowId != -1) {
			try {
				if (id.getType() == int.class || id.getType() == Integer.class) {
					id.set(entity, (int) rowId);
				} else {
					id.set(entity, rowId);
				}
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return rowId;
	}

	private boolean isAutoId(Field id, Object entity) {
		if (!isIntegral(id.getType())) return false;
		Object v = get(id, entity);
		return v == null || ((Number) v).longValue() <= 0;
	}

	private void checkTable(Class<?> clazz) {
		String table = tableName(clazz);
		if (checkedTables.contains(table)) return;
		Field id = idField(clazz);
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
		sql.append(column(id)).append(isIntegral(id.getType()) ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT PRIMARY KEY");
		for (Field f : fields(clazz)) {
			if (f.equals(id)) continue;
			sql.append(", ").append(column(f)).append(' ').append(sqlType(f.getType()));
		}
		sql.append(')');
		db.execSQL(sql.toString());
		checkedTables.add(table);
	}

	private static String tableName(Class<?> clazz) {
		return clazz.getName().replace('.', '_');
	}

	private static String column(Field f) {
		return f.getName();
	}

	private static List<Field> fields(Class<?> clazz) {
		List<Field> list = new ArrayList<Field>();
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static Field idField(Class<?> clazz) {
		Field byName = null;
		for (Field f : fields(clazz)) {
			if (f.isAnnotationPresent(Id.class)) return f;
			if (byName == null && (f.getName().equals("id") || f.getName().equals("_id"))) byName = f;
		}
		if (byName == null) throw new IllegalStateException(clazz + " has no id field");
		return byName;
	}

	private static boolean isIntegral(Class<?> t) {
		return t == int.class || t == Integer.class || t == long.class || t == Long.class;
	}

	private static String sqlType(Class<?> t) {
		if (isIntegral(t) || t == boolean.class || t == Boolean.class || t == short.class || t == Short.class) return "INTEGER";
		if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
		if (t == String.class) return "TEXT";
		return null;
	}

	private static Object get(Field f, Object o) {
		try {
			return f.get(o);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static ContentValues toValues(Object entity, boolean withId) {
		ContentValues v = new ContentValues();
		Field id = idField(entity.getClass());
		for (Field f : fields(entity.getClass())) {
			if (!withId && f.equals(id)) continue;
			Object o = get(f, entity);
			String name = column(f);
			if (o == null) v.putNull(name);
			else if (o instanceof Boolean) v.put(name, ((Boolean) o) ? 1 : 0);
			else if (o instanceof Integer) v.put(name, (Integer) o);
			else if (o instanceof Long) v.put(name, (Long) o);
			else if (o instanceof Short) v.put(name, (Short) o);
			else if (o instanceof Float) v.put(name, (Float) o);
			else if (o instanceof Double) v.put(name, (Double) o);
			else v.put(name, o.toString());
		}
		return v;
	}

	private static <T> T fromCursor(Cursor c, Class<T> clazz) {
		try {
			java.lang.reflect.Constructor<T> ctor = clazz.getDeclaredConstructor();
			ctor.setAccessible(true);
			T o = ctor.newInstance();
			for (Field f : fields(clazz)) {
				int i = c.getColumnIndex(column(f));
				if (i < 0 || c.isNull(i)) continue;
				Class<?> t = f.getType();
				if (t == int.class || t == Integer.class) f.set(o, c.getInt(i));
				else if (t == long.class || t == Long.class) f.set(o, c.getLong(i));
				else if (t == short.class || t == Short.class) f.set(o, c.getShort(i));
				else if (t == boolean.class || t == Boolean.class) f.set(o, c.getInt(i) != 0);
				else if (t == float.class || t == Float.class) f.set(o, c.getFloat(i));
				else if (t == double.class || t == Double.class) f.set(o, c.getDouble(i));
				else f.set(o, c.getString(i));
			}
			return o;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
