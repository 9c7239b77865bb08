// Stand-in for LitePal's FluentQuery (see org.litepal.LitePal): a query built from where/order
// and run by find(Class).
package org.litepal;

import org.litepal.crud.EntityTable;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private String whereClause;
    private String[] whereArgs;
    private String orderBy;

    FluentQuery() {
    }

    /**
     * The number of "?" placeholders is not checked against the values here, so a mismatch fails
     * only when SQLite runs find. LitePal itself rejects it in where.
     */
    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            whereClause = conditions[0];
            whereArgs = args(conditions);
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return EntityTable.of(modelClass).find(modelClass, whereClause, whereArgs, orderBy);
    }

    static String[] args(String[] conditions) {
        if (conditions.length <= 1) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
