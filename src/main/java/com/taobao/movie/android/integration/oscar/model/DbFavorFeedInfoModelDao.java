/*
 * Maps DbFavorFeedInfoModel objects to the DB_FAVOR_FEED_INFO_MODEL table for greenDAO's
 * AbstractDao, which calls these overrides to write, read and key rows. Column positions are fixed
 * by the order in createTable, and several places must agree with it. These are the Properties
 * ordinals, the 1-based statement indexes in both bindValues methods (ordinal plus one) and the
 * cursor offsets in both readEntity methods (offset plus ordinal). Nullable object fields map to
 * nullable columns. The int and boolean fields map to NOT NULL INTEGER columns, with booleans
 * stored as 1 or 0. As in the entity, each method dispatches through $surgeonFlag when
 * InstrumentAPI.support accepts its key.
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

public class DbFavorFeedInfoModelDao extends AbstractDao<DbFavorFeedInfoModel, Long> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DB_FAVOR_FEED_INFO_MODEL";

    /**
     * The first argument is the column position and the last is the SQL column name. Only _id
     * passes true, matching its PRIMARY KEY column.
     */
    public static class Properties {
        public final static QueryProperty _id = new QueryProperty(0, Long.class, "_id", true, "_id");
        public final static QueryProperty SaveTime = new QueryProperty(1, Long.class, "saveTime", false, "SAVE_TIME");
        public final static QueryProperty ModelJsonString = new QueryProperty(2, String.class, "modelJsonString", false, "MODEL_JSON_STRING");
        public final static QueryProperty Type = new QueryProperty(3, int.class, "type", false, "TYPE");
        public final static QueryProperty ExtraNumberValue = new QueryProperty(4, int.class, "extraNumberValue", false, "EXTRA_NUMBER_VALUE");
        public final static QueryProperty HasRead = new QueryProperty(5, boolean.class, "hasRead", false, "HAS_READ");
        public final static QueryProperty ExtraStringValue = new QueryProperty(6, String.class, "extraStringValue", false, "EXTRA_STRING_VALUE");
        public final static QueryProperty ExtraBooleanValue = new QueryProperty(7, boolean.class, "extraBooleanValue", false, "EXTRA_BOOLEAN_VALUE");
        public final static QueryProperty TargetId = new QueryProperty(8, String.class, "targetId", false, "TARGET_ID");
    }


    public DbFavorFeedInfoModelDao(DaoConfig config) {
        super(config);
    }

    public DbFavorFeedInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{db, Boolean.valueOf(ifNotExists)});
        } else {
            // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
            // "DB_FAVOR_FEED_INFO_MODEL" (...), so running it on a database that already has the
            // table does nothing instead of failing.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // INTEGER PRIMARY KEY makes _id SQLite's row id, so an insert with _id unbound gets
            // the next id. The four primitive fields are NOT NULL because bindValues always binds
            // them.
            db.execSQL("CREATE TABLE " + constraint + "\"DB_FAVOR_FEED_INFO_MODEL\" (" +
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
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{db, Boolean.valueOf(ifExists)});
            return;
        }
        // With ifExists false this builds DROP TABLE "DB_FAVOR_FEED_INFO_MODEL", which fails with
        // an SQL error when the table is absent; true adds IF EXISTS to avoid that.
        String sql = StringBuilderUtil2.createBuilder("DROP TABLE ")
                .append(ifExists ? "IF EXISTS " : "")
                .append("\"DB_FAVOR_FEED_INFO_MODEL\"")
                .toString();
        db.execSQL(sql);
    }

    /**
     * Overload for greenDAO's DatabaseStatement; the SQLiteStatement overload below must bind the
     * same values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DbFavorFeedInfoModel entity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, stmt, entity});
            return;
        }
        // Clearing first leaves each parameter that is not bound below as NULL, so a null field
        // never inherits a value bound for an earlier entity on the same statement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, so on insert SQLite picks the row id.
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
        // Primitive fields are always bound, to suit their NOT NULL columns; hasRead becomes 1 or
        // 0 at index 6 (ordinal 5 plus one).
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getExtraNumberValue());
        stmt.bindLong(6, entity.getHasRead() ? 1L : 0L);

        String extraStringValue = entity.getExtraStringValue();
        if (extraStringValue != null) {
            stmt.bindString(7, extraStringValue);
        }
        stmt.bindLong(8, entity.getExtraBooleanValue() ? 1L : 0L);

        // targetId has ordinal 8 in Properties, so it binds at index 9.
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(9, targetId);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; the long casts change nothing, since an int
     * widens to long anyway.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DbFavorFeedInfoModel entity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, stmt, entity});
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
        stmt.bindLong(4, (long) entity.getType());
        stmt.bindLong(5, (long) entity.getExtraNumberValue());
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

    /**
     * Reads the key from the first column of the entity's block, turning a NULL cell into null
     * rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (Long) iSurgeon.surgeon$dispatch("5", new Object[]{this, cursor, Integer.valueOf(offset)});
        }
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * Builds a new entity from columns offset to offset+8 in Properties order; with offset 0,
     * targetId comes from column 8. Nullable columns are checked with isNull first, NOT NULL ones
     * are read directly, and each boolean is true for any nonzero value.
     */
    @Override
    public DbFavorFeedInfoModel readEntity(Cursor cursor, int offset) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (DbFavorFeedInfoModel) iSurgeon.surgeon$dispatch("6", new Object[]{this, cursor, Integer.valueOf(offset)});
        }
        DbFavorFeedInfoModel entity = new DbFavorFeedInfoModel( //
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

    /**
     * Refills an existing entity through its setters in the same column order. A field whose
     * column is NULL is reset to null, not kept.
     */
    @Override
    public void readEntity(Cursor cursor, DbFavorFeedInfoModel entity, int offset) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, cursor, entity, Integer.valueOf(offset)});
            return;
        }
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

    /**
     * Called with the row id of a new row: it becomes the entity's _id, so hasKey then returns
     * true.
     */
    @Override
    protected final Long updateKeyAfterInsert(DbFavorFeedInfoModel entity, long rowId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (Long) iSurgeon.surgeon$dispatch("8", new Object[]{this, entity, Long.valueOf(rowId)});
        }
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one whose _id is not yet set.
     */
    @Override
    public Long getKey(DbFavorFeedInfoModel entity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (Long) iSurgeon.surgeon$dispatch("9", new Object[]{this, entity});
        }
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * True once _id is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(DbFavorFeedInfoModel entity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{this, entity})).booleanValue();
        }
        return entity.get_id() != null;
    }

    /**
     * Reports to AbstractDao that it may modify entities of this class, as updateKeyAfterInsert
     * and the refilling readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("11", new Object[]{this})).booleanValue();
        }
        return true;
    }

}
