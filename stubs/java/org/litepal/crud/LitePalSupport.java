// Stand-in for LitePal's LitePalSupport (see org.litepal.LitePal): the base class of entities.
// save() inserts the object as a row (or updates it once it has been saved), update(id) writes
// its fields into the row with that id.
package org.litepal.crud;

public class LitePalSupport {

    /** Row id once saved, 0 before. Not a column: the table's own "id" column holds it. */
    transient long baseObjId;

    public boolean save() {
        EntityTable table = EntityTable.of(getClass());
        try {
            if (baseObjId > 0 && table.update(this, baseObjId) > 0) {
                return true;
            }
            long id = table.insert(this);
            if (id <= 0) {
                return false;
            }
            baseObjId = id;
            table.assignId(this, id);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Returns the number of rows updated. */
    public int update(long id) {
        return EntityTable.of(getClass()).update(this, id);
    }
}
