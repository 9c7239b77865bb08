// Stand-in for LitePal (org.litepal.guolindev:core), which no registry here serves. A small ORM
// over android.database.sqlite: one table per entity class (a LitePalSupport subclass), its
// columns read by reflection from the class's fields, plus an "id" primary key. Only the members
// the app calls are here; every value goes into the SQL as a "?" parameter.
package org.litepal;

import android.content.Context;

import org.litepal.crud.EntityTable;

public class LitePal {

    /** Keeps the application context; the database opens on first use. */
    public static void initialize(Context context) {
        EntityTable.initialize(context);
    }

    /** conditions[0] is a where clause with "?" placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    /** column is a column name, optionally followed by "asc" or "desc". */
    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return EntityTable.of(modelClass).delete("id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes the rows matching conditions (every row when none are given). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        EntityTable table = EntityTable.of(modelClass);
        if (conditions == null || conditions.length == 0) {
            return table.delete(null, null);
        }
        return table.delete(conditions[0], FluentQuery.args(conditions));
    }
}
