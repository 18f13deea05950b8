// Stand-in for xUtils 2 (com.lidroid.xutils), not available: a tiny DbUtils over SQLiteOpenHelper with
// findFirst(Selector) and saveOrUpdate(entity); entities are mapped by reflection over their fields.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbUtils {

	private static DbUtils sInstance;

	private final SQLiteOpenHelper mHelper;
	private final Set<Class<?>> mCreated = new HashSet<Class<?>>();

	private DbUtils(Context context) {
		mHelper = new SQLiteOpenHelper(context.getApplicationContext(), "xUtils.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public static synchronized DbUtils create(Context context) {
		if (sInstance == null) {
			sInstance = new DbUtils(context);
		}
		return sInstance;
	}

	/** first row matching the selector, or null */
	@SuppressWarnings("unchecked")
	public synchronized <T> T findFirst(Selector selector) {
		Class<?> type = selector.getEntityType();
		SQLiteDatabase db = mHelper.getWritableDatabase();
		createTable(db, type);
		Cursor c = db.query(quote(tableName(type)), null, selector.getSelection(),
				selector.getSelectionArgs(), null, null, null, "1");
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			Object entity = type.newInstance();
			for (Field f : fields(type)) {
				int i = c.getColumnIndex(columnName(f));
				if (i < 0 || c.isNull(i)) {
					continue;
				}
				Class<?> t = f.getType();
				if (t == long.class || t == Long.class) {
					f.set(entity, c.getLong(i));
				} else if (t == int.class || t == Integer.class) {
					f.set(entity, c.getInt(i));
				} else if (t == boolean.class || t == Boolean.class) {
					f.set(entity, c.getInt(i) != 0);
				} else if (t == double.class || t == Double.class) {
					f.set(entity, c.getDouble(i));
				} else {
					f.set(entity, c.getString(i));
				}
			}
			return (T) entity;
		} catch (Exception e) {
			// Failures surface here as an unchecked RuntimeException, while xUtils declares a
			// checked DbException.
			throw new RuntimeException(e);
		} finally {
			c.close();
		}
	}

	/** insert, or replace the row with the same id */
	public synchronized void saveOrUpdate(Object entity) {
		Class<?> type = entity.getClass();
		SQLiteDatabase db = mHelper.getWritableDatabase();
		createTable(db, type);
		ContentValues values = new ContentValues();
		try {
			for (Field f : fields(type)) {
				Object v = f.get(entity);
				String col = quote(columnName(f));
				if (v == null) {
					values.putNull(col);
				} else if (v instanceof Boolean) {
					values.put(col, ((Boolean) v) ? 1 : 0);
				} else if (v instanceof Long || v instanceof Integer) {
					values.put(col, ((Number) v).longValue());
				} else if (v instanceof Double) {
					values.put(col, (Double) v);
				} else {
					values.put(col, String.valueOf(v));
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		db.insertWithOnConflict(quote(tableName(type)), null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	private void createTable(SQLiteDatabase db, Class<?> type) {
		if (mCreated.contains(type)) {
			return;
		}
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
				.append(quote(tableName(type))).append(" (");
		List<Field> fields = fields(type);
		for (int i = 0; i < fields.size(); i++) {
			Field f = fields.get(i);
			Class<?> t = f.getType();
			String sqlType = (t == String.class) ? "TEXT"
					: (t == double.class || t == Double.class) ? "REAL" : "INTEGER";
			if (i > 0) {
				sql.append(", ");
			}
			sql.append(quote(columnName(f))).append(' ').append(sqlType);
			// Only a field annotated with @Id becomes the primary key here; xUtils also treats a
			// field named id or _id as the key.
			if (f.isAnnotationPresent(Id.class)) {
				sql.append(" PRIMARY KEY");
			}
		}
		sql.append(')');
		db.execSQL(sql.toString());
		mCreated.add(type);
	}

	private static String tableName(Class<?> type) {
		Table table = type.getAnnotation(Table.class);
		return table != null && table.name().length() > 0 ? table.name()
				: type.getName().replace('.', '_');
	}

	private static String columnName(Field f) {
		Id id = f.getAnnotation(Id.class);
		return id != null && id.column().length() > 0 ? id.column() : f.getName();
	}

	private static List<Field> fields(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : type.getDeclaredFields()) {
			int m = f.getModifiers();
			if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
				continue;
			}
			f.setAccessible(true);
			list.add(f);
		}
		return list;
	}

	private static String quote(String name) {
		return "\"" + name.replace("\"", "") + "\"";
	}
}
