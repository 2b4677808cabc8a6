/*
 * Maps ImMsgHasReadSPModel to a two-column SQLite table for the greenDAO base class. The base
 * class calls these methods to create or drop the table, bind an entity to a statement, build or
 * refill an entity from a cursor row, and read or assign its key. The group id is itself the
 * primary key, so there is one row per group and no separate key column. Reader offsets 0 and 1
 * line up with bind indexes 1 and 2, and each method defers to the static hook first when it
 * supports that method's key.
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

/**
 * DAO for table "IM_MSG_HAS_READ_SPMODEL".
 */
public class ImMsgHasReadSPModelDao extends AbstractDao<ImMsgHasReadSPModel, Long> {
    private static transient ISurgeon $surgeonFlag;
    public static final String TABLENAME = "IM_MSG_HAS_READ_SPMODEL";

    /**
     * Properties of entity ImMsgHasReadSPModel.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * GroupId is the key property and maps to the _id column rather than to a column of its
         * own name.
         */
        public final static QueryProperty GroupId = new QueryProperty(0, Long.class, "groupId", true, "_id");
        public final static QueryProperty LatestMsgId = new QueryProperty(1, Long.class, "latestMsgId", false, "LATEST_MSG_ID");
    }


    public ImMsgHasReadSPModelDao(DaoConfig config) {
        super(config);
    }

    public ImMsgHasReadSPModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{db, ifNotExists});
            return;
        }
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY, SQLite uses the group id as the rowid. Inserting an
        // existing group id again violates the key, and a row inserted with no group id gets a
        // rowid assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_MSG_HAS_READ_SPMODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: groupId
                "\"LATEST_MSG_ID\" INTEGER);"); // 1: latestMsgId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{db, ifExists});
            return;
        }
        // IF EXISTS is added only when ifExists is true, so a missing table then raises no error.
        String sql = StringBuilderUtil2.createBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"IM_MSG_HAS_READ_SPMODEL\"").toString();
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImMsgHasReadSPModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, stmt, entity});
            return;
        }
        // Clears values left from an earlier execution so a null field below is written as SQL
        // NULL, not a stale value.
        stmt.clearBindings();

        Long groupId = entity.getGroupId();
        // A null group id leaves the key unbound, letting SQLite choose the rowid;
        // updateKeyAfterInsert then copies it back.
        if (groupId != null) {
            stmt.bindLong(1, groupId);
        }

        Long latestMsgId = entity.getLatestMsgId();
        if (latestMsgId != null) {
            stmt.bindLong(2, latestMsgId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImMsgHasReadSPModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, stmt, entity});
            return;
        }
        // Same binding as the DatabaseStatement overload, in the same column order.
        stmt.clearBindings();

        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(1, groupId);
        }

        Long latestMsgId = entity.getLatestMsgId();
        if (latestMsgId != null) {
            stmt.bindLong(2, latestMsgId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Long) surgeon.surgeon$dispatch("5", new Object[]{this, cursor, offset});
        }
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ImMsgHasReadSPModel readEntity(Cursor cursor, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (ImMsgHasReadSPModel) surgeon.surgeon$dispatch("6", new Object[]{this, cursor, offset});
        }
        // Both columns may be NULL, so each is null-checked and read as a nullable Long; offsets 0
        // and 1 follow the table order.
        ImMsgHasReadSPModel entity = new ImMsgHasReadSPModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // groupId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // latestMsgId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ImMsgHasReadSPModel entity, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, cursor, entity, offset});
            return;
        }
        entity.setGroupId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLatestMsgId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ImMsgHasReadSPModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Long) surgeon.surgeon$dispatch("9", new Object[]{this, entity});
        }
        // A null entity gives a null key rather than failing.
        if (entity != null) {
            return entity.getGroupId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ImMsgHasReadSPModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{this, entity});
        }
        // True once a group id is present, whether the caller set it or an insert assigned it.
        return entity.getGroupId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Boolean) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return true;
    }

    @Override
    protected final Long updateKeyAfterInsert(ImMsgHasReadSPModel entity, long rowId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Long) surgeon.surgeon$dispatch("8", new Object[]{this, entity, rowId});
        }
        // Stores the rowid SQLite assigned as the group id; for a row inserted with a group id
        // already set, this is that same value.
        entity.setGroupId(rowId);
        return rowId;
    }
}
