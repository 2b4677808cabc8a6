/*
 * Base data-access class for ABDataObject rows. A subclass names the table and turns a cursor row
 * into an object, and every read, count, insert and delete here runs through
 * Database2.getDatabase() on that table. queryByWhere and deleteByWhere append an owner_id
 * condition built from a_2.i().n() to the caller's WhereClauseBuilder. insertAll writes that same
 * value into each new row, so stored rows are tied to that owner value. Paging is passed to the
 * database as an offset,count limit string.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.alibaba.ut.abtest.internal.a_2;
import com.alibaba.ut.abtest.internal.database.ABDataObject;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDataObjectDao<T extends ABDataObject> {

    /**
     * Table used by every query, count, insert and delete in this class; it is asked for again on
     * each operation.
     */
    protected abstract String getTableName();

    private ArrayList<T> queryPage(String[] columns, String where, int pageNumber, int pageSize, String sortOrder,
            String... whereArgs) {
        // The limit is offset,count with zero-based pages: pageNumber 2 and pageSize 10 give
        // "20,10", which is rows 21 to 30. A pageSize of 0 or less leaves it null, so all matching
        // rows come back.
        String limit = null;
        if (pageSize > 0) {
            limit = (pageNumber * pageSize) + "," + pageSize;
        }
        Cursor cursor = Database2.getDatabase().query(getTableName(), columns, where, limit, sortOrder, whereArgs);
        try {
            ArrayList<T> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
            return list;

        } finally {
            // Closed in finally, so the cursor is released even when fromCursor throws partway
            // through the rows.
            cursor.close();
        }
    }

    public int count(String where, String... whereArgs) {
        Cursor cursor = Database2.getDatabase().query(getTableName(), new String[]{"count(*)"}, where, null, null,
                whereArgs);
        try {
            // An empty cursor yields 0 rather than an exception.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public int deleteByIds(List<Long> ids) {
        ArrayList<SqlCondition> filters = new ArrayList<>();
        for (Long id : ids) {
            filters.add(new SqlCondition("id=?", id));
        }
        WhereClauseBuilder whereClauseBuilder = new WhereClauseBuilder();
        // All ids are joined with OR into one delete statement. No owner_id condition is added
        // here, unlike deleteByWhere.
        whereClauseBuilder.orAll(filters);
        SqlCondition condition = whereClauseBuilder.build();
        return Database2.getDatabase().delete(getTableName(), condition.getSelection(), condition.getSelectionArgs());
    }

    public int deleteByWhere(WhereClauseBuilder whereClauseBuilder) {
        // The owner condition is appended to the caller's builder, which changes that builder. An
        // empty owner value matches rows whose owner_id is NULL or '0'.
        if (TextUtils.isEmpty(a_2.i().n())) {
            whereClauseBuilder.and(new SqlCondition("(owner_id IS NULL OR owner_id = '0')"));
        } else {
            whereClauseBuilder.and(new SqlCondition("owner_id=?", a_2.i().n()));
        }

        SqlCondition condition = whereClauseBuilder.build();
        String selection = condition.getSelection();
        String[] selectionArgs = condition.getSelectionArgs();

        return Database2.getDatabase().delete(getTableName(), selection, selectionArgs);
    }

    public long[] insertAll(List<T> dos) {
        ArrayList<ContentValues> list = new ArrayList<>();
        if (dos != null) {
            // One timestamp is taken for the whole batch, so every row gets equal create and
            // modified times.
            long now = System.currentTimeMillis();
            for (T t : dos) {
                ContentValues values = t.toContentValues();
                values.put("create_time", now);
                values.put("modified_time", now);
                values.put("owner_id", a_2.i().n());
                list.add(values);
            }
        }
        // A null list still reaches bulkInsert, as an empty list. CONFLICT_REPLACE makes a row
        // that clashes on a unique key replace the stored one instead of failing.
        return Database2.getDatabase().bulkInsert(getTableName(), SQLiteDatabase.CONFLICT_REPLACE, list);
    }

    public ArrayList query(String[] columns, String where, int pageNumber, int pageSize, String sortOrder,
            String... whereArgs) {
        return queryPage(columns, where, pageNumber, pageSize, sortOrder, whereArgs);
    }

    public ArrayList<T> queryByWhere(String[] columns, String where, int pageNumber, int pageSize,
            WhereClauseBuilder whereClauseBuilder) {

        // Same owner scoping as deleteByWhere, applied to the caller's builder before it is built.
        if (TextUtils.isEmpty(a_2.i().n())) {
            whereClauseBuilder.and(new SqlCondition("(owner_id IS NULL OR owner_id = '0')"));
        } else {
            whereClauseBuilder.and(new SqlCondition("owner_id=?", a_2.i().n()));
        }

        SqlCondition condition = whereClauseBuilder.build();
        String selection = condition.getSelection();
        String[] selectionArgs = condition.getSelectionArgs();

        return queryPage(columns, selection, pageNumber, pageSize, where, selectionArgs);
    }

    /**
     * Maps the row the cursor is on. queryPage advances the cursor itself, so this method must not
     * move it.
     */
    protected abstract T fromCursor(Cursor cursor);
}
