/*
 * Maps DbFeedInfoModel to the DB_FEED_INFO_MODEL table on top of greenDAO's AbstractDao, keyed by
 * the Long _id. createTable and dropTable manage the table. bindValues writes an entity into a
 * prepared statement, and readEntity and readKey rebuild it from a cursor. updateKeyAfterInsert
 * stores the new row id back on the entity. Column order is shared by createTable, Properties, the
 * 1-based bind indexes and the 0-based cursor offsets, so a new column must take the same position
 * in all of them.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.QueryProperty;
import unnamed.StringBuilderUtil2;

public class DbFeedInfoModelDao extends AbstractDao<DbFeedInfoModel, Long> {

    private static transient ISurgeon $surgeonFlag;
    /**
     * Must match the quoted table name that createTable and dropTable write out literally instead
     * of using this constant.
     */
    public static final String TABLENAME = "DB_FEED_INFO_MODEL";

    /**
     * Ordinals 0 to 8 equal the offsets readEntity adds to the cursor position, and are one less
     * than the bind indexes in bindValues. Only _id is flagged true, matching its PRIMARY KEY
     * column.
     */
    public static class Properties {
        public final static QueryProperty _id = new QueryProperty(0, Long.class, "_id", true, "_id");
        public final static QueryProperty SaveTime = new QueryProperty(1, Long.class, "saveTime", false, "SAVE_TIME");
        public final static QueryProperty ModelJsonString = new QueryProperty(2, String.class, "modelJsonString", false, "MODEL_JSON_STRING");
        /**
         * Integer.TYPE and Boolean.TYPE mark the primitive fields, and those are exactly the NOT
         * NULL columns in createTable.
         */
        public final static QueryProperty Type = new QueryProperty(3, Integer.TYPE, "type", false, "TYPE");
        public final static QueryProperty ExtraNumberValue = new QueryProperty(4, Integer.TYPE, "extraNumberValue", false, "EXTRA_NUMBER_VALUE");
        public final static QueryProperty HasRead = new QueryProperty(5, Boolean.TYPE, "hasRead", false, "HAS_READ");
        public final static QueryProperty ExtraStringValue = new QueryProperty(6, String.class, "extraStringValue", false, "EXTRA_STRING_VALUE");
        public final static QueryProperty ExtraBooleanValue = new QueryProperty(7, Boolean.TYPE, "extraBooleanValue", false, "EXTRA_BOOLEAN_VALUE");
        public final static QueryProperty TargetId = new QueryProperty(8, String.class, "targetId", false, "TARGET_ID");
    }

    public DbFeedInfoModelDao(DaoConfig config) {
        super(config);
    }

    public DbFeedInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{db, ifNotExists});
            return;
        }
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an insert with no _id
        // bound gets a fresh id. The two boolean fields are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_FEED_INFO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"SAVE_TIME\" INTEGER," + // 1: saveTime
                "\"MODEL_JSON_STRING\" TEXT," + // 2: modelJsonString
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"EXTRA_NUMBER_VALUE\" INTEGER NOT NULL ," + // 4: extraNumberValue
                "\"HAS_READ\" INTEGER NOT NULL ," + // 5: hasRead
                "\"EXTRA_STRING_VALUE\" TEXT," + // 6: extraStringValue
                "\"EXTRA_BOOLEAN_VALUE\" INTEGER NOT NULL ," + // 7: extraBooleanValue
                "\"TARGET_ID\" TEXT);"); // 8: targetId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{db, ifExists});
            return;
        }
        // Without IF EXISTS, the drop fails when the table is absent.
        String sql = StringBuilderUtil2.createBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"DB_FEED_INFO_MODEL\"").toString();
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbFeedInfoModel entity) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, stmt, entity});
            return;
        }
        // A null field below is simply left unbound. Clearing first makes it bind as NULL instead
        // of keeping a value from an earlier use of the same statement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // Bind indexes are 1-based: _id goes to parameter 1 and targetId to parameter 9.
            stmt.bindLong(1, _id);
        }

        Long saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindLong(2, saveTime);
        }

        String modelJsonString = entity.getModelJsonString();
        if (modelJsonString != null) {
            stmt.bindString(3, modelJsonString);
        }
        // Primitive fields are always bound, matching their NOT NULL columns; hasRead and
        // extraBooleanValue become 1 or 0.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getExtraNumberValue());
        stmt.bindLong(6, entity.getHasRead() ? 1L : 0L);

        String extraStringValue = entity.getExtraStringValue();
        if (extraStringValue != null) {
            stmt.bindString(7, extraStringValue);
        }
        stmt.bindLong(8, entity.getExtraBooleanValue() ? 1L : 0L);

        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(9, targetId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbFeedInfoModel entity) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, stmt, entity});
            return;
        }
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindLong(2, saveTime);
        }

        String modelJsonString = entity.getModelJsonString();
        if (modelJsonString != null) {
            stmt.bindString(3, modelJsonString);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getExtraNumberValue());
        stmt.bindLong(6, entity.getHasRead() ? 1L : 0L);

        String extraStringValue = entity.getExtraStringValue();
        if (extraStringValue != null) {
            stmt.bindString(7, extraStringValue);
        }
        stmt.bindLong(8, entity.getExtraBooleanValue() ? 1L : 0L);

        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(9, targetId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (Long) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, cursor, offset});
        }
        // offset is where this entity's columns start in the cursor row, so _id sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DbFeedInfoModel readEntity(Cursor cursor, int offset) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (DbFeedInfoModel) $surgeonFlag.surgeon$dispatch("6", new Object[]{this, cursor, offset});
        }
        // Example: with offset 0, TYPE is read from cursor column 3; with offset 9 it is read from
        // column 12. Any non-zero value in the boolean columns reads as true.
        DbFeedInfoModel entity = new DbFeedInfoModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // saveTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelJsonString
                cursor.getInt(offset + 3), // type
                cursor.getInt(offset + 4), // extraNumberValue
                cursor.getShort(offset + 5) != 0, // hasRead
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // extraStringValue
                cursor.getShort(offset + 7) != 0, // extraBooleanValue
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // targetId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbFeedInfoModel entity, int offset) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, cursor, entity, offset});
            return;
        }
        // Fills an existing entity in place, using the same offsets as the constructor form above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSaveTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setModelJsonString(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setExtraNumberValue(cursor.getInt(offset + 4));
        entity.setHasRead(cursor.getShort(offset + 5) != 0);
        entity.setExtraStringValue(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExtraBooleanValue(cursor.getShort(offset + 7) != 0);
        entity.setTargetId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(DbFeedInfoModel entity, long rowId) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (Long) $surgeonFlag.surgeon$dispatch("8", new Object[]{this, entity, rowId});
        }
        // Writes SQLite's row id back, so after an insert the entity's _id equals its table key
        // even if it was null before.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbFeedInfoModel entity) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (Long) $surgeonFlag.surgeon$dispatch("9", new Object[]{this, entity});
        }
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbFeedInfoModel entity) {
        // An entity counts as keyed only once _id is non-null, for example after
        // updateKeyAfterInsert has run.
        return InstrumentAPI.support($surgeonFlag, "10")
                ? (Boolean) $surgeonFlag.surgeon$dispatch("10", new Object[]{this, entity})
                : entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Unless dispatched, returns true, telling AbstractDao that entities of this type may be
        // updated.
        return InstrumentAPI.support($surgeonFlag, "11")
                ? (Boolean) $surgeonFlag.surgeon$dispatch("11", new Object[]{this})
                : true;
    }
}
