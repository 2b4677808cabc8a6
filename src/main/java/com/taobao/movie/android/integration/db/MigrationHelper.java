package com.taobao.movie.android.integration.db;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade for greenDAO databases: the rows of the given tables are kept in temporary
 * tables while the listener drops and recreates all tables, then copied back column by column
 * (only the columns that both the old and the new table have).
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
            Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // A table the old schema lacks gets no temporary copy, so the second loop also skips
            // it.
            if (!tableExists(db, table)) {
                continue;
            }
            // Dropping a leftover copy first keeps CREATE ... AS SELECT from failing on an
            // existing table.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
        }
        // Dropping comes first because onCreateAllTables is called with ifNotExists false.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String temp = table + TEMP_SUFFIX;
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> columns = columns(db, table);
            List<String> tempColumns = columns(db, temp);
            // Example: old columns A,B; new A,B,C, with C NOT NULL and no default. columns becomes
            // A,B and added becomes C, giving INSERT INTO t (A,B,C) SELECT A,B,0 FROM t_TEMP.
            List<String> added = notNullWithoutDefault(db, table);
            added.removeAll(tempColumns);
            columns.retainAll(tempColumns);
            // With no shared columns no rows are copied, but the temporary table is still dropped.
            if (!columns.isEmpty()) {
                String joined = "\"" + TextUtils.join("\",\"", columns) + "\"";
                String insertColumns = joined;
                String values = joined;
                for (String column : added) {
                    insertColumns += ",\"" + column + "\"";
                    values += ",0";
                }
                db.execSQL("INSERT INTO \"" + table + "\" (" + insertColumns + ") SELECT " + values + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        // Both schemas are searched because the copies are temporary tables, listed in
        // sqlite_temp_master.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE name = ? UNION ALL "
                + "SELECT COUNT(*) FROM sqlite_temp_master WHERE name = ?", new String[]{table, table});
        try {
            int count = 0;
            while (cursor.moveToNext()) {
                count += cursor.getInt(0);
            }
            return count > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> notNullWithoutDefault(Database db, String table) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            List<String> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                if (cursor.getInt(cursor.getColumnIndex("notnull")) == 1
                        && cursor.isNull(cursor.getColumnIndex("dflt_value"))
                        && cursor.getInt(cursor.getColumnIndex("pk")) == 0) {
                    result.add(cursor.getString(cursor.getColumnIndex("name")));
                }
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows but still gives the column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }
}
