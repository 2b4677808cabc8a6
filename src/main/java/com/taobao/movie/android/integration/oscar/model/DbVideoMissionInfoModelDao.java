/*
 * Maps DbVideoMissionInfoModel entities to a two-column SQLite table through greenDAO's
 * AbstractDao: a nullable Long row key in "_id" and a required long in "TIME". The static
 * createTable and dropTable build the schema SQL. bindValues fills insert statements, readKey and
 * readEntity pull values back out of a cursor starting at a column offset, and
 * updateKeyAfterInsert copies the generated row id into the entity. Every method first checks the
 * static patch hook with its own string key; when the hook claims that key, the body is skipped
 * and the dispatched result is returned instead. Column positions 0 and 1 must agree across the
 * schema SQL, Properties, binding and reading.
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

public class DbVideoMissionInfoModelDao extends AbstractDao<DbVideoMissionInfoModel, Long> {
    // hot-patch hook; when set, calls are dispatched to the patch
    private static transient ISurgeon $surgeonFlag;
    /**
     * Matches the quoted table name written into createTable and dropTable, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "DB_VIDEO_MISSION_INFO_MODEL";

    /**
     * Properties of entity DbVideoMissionInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key mapped to "_id"; the ordinal equals the cursor offset that
         * readKey and readEntity add to their offset argument.
         */
        public final static QueryProperty Id = new QueryProperty(0, Long.class, "id", true, "_id");
        /**
         * Primitive long at ordinal 1 has no null value, which lines up with the NOT NULL on the
         * TIME column.
         */
        public final static QueryProperty Time = new QueryProperty(1, long.class, "time", false, "TIME");
    }


    public DbVideoMissionInfoModelDao(DaoConfig config) {
        super(config);
    }
    
    public DbVideoMissionInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{db, ifNotExists});
            return;
        }
		// With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so running it
		// against an existing schema is a no-op; with false, a second run fails in SQLite. "_id
		// INTEGER PRIMARY KEY" aliases SQLite's rowid, so an insert with no id gets one generated.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DB_VIDEO_MISSION_INFO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" INTEGER NOT NULL );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{db, ifExists});
            return;
        }
        // For example, ifExists true assembles DROP TABLE IF EXISTS "DB_VIDEO_MISSION_INFO_MODEL",
        // which does not fail when the table is already gone.
        String sql = StringBuilderUtil2.createBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"DB_VIDEO_MISSION_INFO_MODEL\"").toString();
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbVideoMissionInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, stmt, entity});
            return;
        }
        // Clearing first means a statement reused from an earlier entity can't keep that entity's
        // id in slot 1. When id is null the slot stays NULL and SQLite assigns the rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind slots are 1-based and cursor offsets are 0-based: slot 2 here is the column
        // readEntity reads at offset + 1.
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbVideoMissionInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, stmt, entity});
            return;
        }
        // Same binding as the SQLiteStatement overload, but for greenDAO's Database wrapper; the
        // two must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Long) surgeon.surgeon$dispatch("5", new Object[]{this, cursor, offset});
        }
        // offset is where this entity's columns begin in the row. For example, offset 0 reads _id
        // from column 0, and a NULL there yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbVideoMissionInfoModel readEntity(Cursor cursor, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (DbVideoMissionInfoModel) surgeon.surgeon$dispatch("6", new Object[]{this, cursor, offset});
        }
        // time is read without a null check because the column is declared NOT NULL.
        DbVideoMissionInfoModel entity = new DbVideoMissionInfoModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbVideoMissionInfoModel entity, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, cursor, entity, offset});
            return;
        }
        // Refills an existing instance in place with the same column order as the constructor path
        // above, rather than allocating a new entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DbVideoMissionInfoModel entity, long rowId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Long) surgeon.surgeon$dispatch("8", new Object[]{this, entity, rowId});
        }
        // Storing the rowId on the entity means hasKey reports true for it after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbVideoMissionInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Long) surgeon.surgeon$dispatch("9", new Object[]{this, entity});
        }
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DbVideoMissionInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Boolean) surgeon.surgeon$dispatch("10", new Object[]{this, entity})).booleanValue();
        }
        // True once an id exists, whether set by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getId() != null;
    }
    
    @Override	
    protected final boolean isEntityUpdateable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return ((Boolean) surgeon.surgeon$dispatch("11", new Object[]{this})).booleanValue();
        }
        // Returning true tells the base class that entities of this type may be updated.
        return true;
    }
    
}
