// Part of the LitePal stand-in (see org.litepal.LitePal): maps one entity class to one SQLite
// table. The columns are the class's non-static, non-transient fields of simple types (numbers,
// boolean, char, String, Date, byte[]); a field named "id" is the table's primary key. Tables are
// created on first use and gain a column when the class gains a field.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EntityTable {

    private static final String DATABASE_NAME = "litepal.db";
    private static final int DATABASE_VERSION = 1;

    private static Context appContext;
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, EntityTable> TABLES = new HashMap<>();

    private final String name;
    private final List<Field> columns = new ArrayList<>();
    private Field idField;

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static synchronized SQLiteDatabase database() {
        if (helper == null) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            // The database name and version are fixed, and onUpgrade does nothing. LitePal itself
            // reads them from litepal.xml and changes its tables when that version is raised. Here
            // a table only ever gains columns as the class gains fields.
            helper = new SQLiteOpenHelper(appContext, DATABASE_NAME, null, DATABASE_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are created per entity class on first use
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static synchronized EntityTable of(Class<?> modelClass) {
        EntityTable table = TABLES.get(modelClass);
        if (table == null) {
            table = new EntityTable(modelClass);
            table.createOrAlter(database());
            TABLES.put(modelClass, table);
        }
        return table;
    }

    private EntityTable(Class<?> modelClass) {
        name = modelClass.getSimpleName().toLowerCase();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                // Fields of any other type get no column and are never saved or read, for example
                // references to other entities or lists of them. LitePal itself maps such
                // associations between entity classes.
                if (sqlType(field.getType()) == null) continue;
                String column = field.getName();
                if (!seen.add(column.toLowerCase())) continue;
                field.setAccessible(true);
                // Only a field named id, in any case, holds the row id here, whereas LitePal also
                // treats a field named _id as the id column.
                if (column.equalsIgnoreCase("id")) {
                    if (isWholeNumber(field.getType())) idField = field;
                    continue;
                }
                columns.add(field);
            }
        }
    }

    private void createOrAlter(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name)
                .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns) {
            sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(")").toString());
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + name + "\")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase());
            }
        }
        for (Field field : columns) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE \"" + name + "\" ADD COLUMN \"" + field.getName() + "\" "
                        + sqlType(field.getType()));
            }
        }
    }

    long insert(Object entity) {
        return database().insert(name, null, values(entity));
    }

    int update(Object entity, long id) {
        return database().update(name, values(entity), "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete(String whereClause, String[] whereArgs) {
        return database().delete(name, whereClause, whereArgs);
    }

    public <T> List<T> find(Class<T> modelClass, String whereClause, String[] whereArgs, String orderBy) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database().query(name, null, whereClause, whereArgs, null, null, orderBy)) {
            int idIndex = cursor.getColumnIndex("id");
            while (cursor.moveToNext()) {
                T entity = newInstance(modelClass);
                for (Field field : columns) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) read(cursor, index, entity, field);
                }
                long id = cursor.getLong(idIndex);
                if (entity instanceof LitePalSupport) {
                    ((LitePalSupport) entity).baseObjId = id;
                }
                assignId(entity, id);
                result.add(entity);
            }
        }
        return result;
    }

    void assignId(Object entity, long id) {
        if (idField == null) return;
        try {
            Class<?> type = idField.getType();
            if (type == int.class || type == Integer.class) idField.set(entity, (int) id);
            else if (type == short.class || type == Short.class) idField.set(entity, (short) id);
            else if (type == byte.class || type == Byte.class) idField.set(entity, (byte) id);
            else idField.set(entity, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                String column = field.getName();
                Object value = field.get(entity);
                if (value == null) values.putNull(column);
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Character) values.put(column, value.toString());
                else if (value instanceof Date) values.put(column, ((Date) value).getTime());
                else if (value instanceof byte[]) values.put(column, (byte[]) value);
                else if (value instanceof Double || value instanceof Float) values.put(column, ((Number) value).doubleValue());
                else if (value instanceof Number) values.put(column, ((Number) value).longValue());
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void read(Cursor cursor, int index, Object entity, Field field) {
        Class<?> type = field.getType();
        try {
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) field.set(entity, null);
                return;
            }
            if (type == String.class) field.set(entity, cursor.getString(index));
            else if (type == int.class || type == Integer.class) field.set(entity, cursor.getInt(index));
            else if (type == long.class || type == Long.class) field.set(entity, cursor.getLong(index));
            else if (type == short.class || type == Short.class) field.set(entity, cursor.getShort(index));
            else if (type == byte.class || type == Byte.class) field.set(entity, (byte) cursor.getInt(index));
            else if (type == boolean.class || type == Boolean.class) field.set(entity, cursor.getInt(index) != 0);
            else if (type == float.class || type == Float.class) field.set(entity, cursor.getFloat(index));
            else if (type == double.class || type == Double.class) field.set(entity, cursor.getDouble(index));
            else if (type == char.class || type == Character.class) {
                String s = cursor.getString(index);
                if (s != null && !s.isEmpty()) field.set(entity, s.charAt(0));
            } else if (type == Date.class) field.set(entity, new Date(cursor.getLong(index)));
            else if (type == byte[].class) field.set(entity, cursor.getBlob(index));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without arguments", e);
        }
    }

    private static boolean isWholeNumber(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
    }

    private static String sqlType(Class<?> type) {
        if (isWholeNumber(type) || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }
}
