/*
 * Maps ImGroupInfoModel to a six-column SQLite table for the greenDAO base class. The base class
 * calls these methods to create and drop the table, bind an entity into a statement, rebuild an
 * entity from a cursor row, and read or assign its key. Cursor offsets 0 to 5 and bind indexes 1
 * to 6 name the same columns in the same order. A new column must therefore go at the same place
 * in the table text, both binders and both readers. Each method first defers to the static hook
 * when it supports that method's key.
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
 * DAO for table "IM_GROUP_INFO_MODEL".
 */
public class ImGroupInfoModelDao extends AbstractDao<ImGroupInfoModel, Long> {
    private static transient ISurgeon $surgeonFlag;
    public static final String TABLENAME = "IM_GROUP_INFO_MODEL";

    /**
     * Properties of entity ImGroupInfoModel.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each property's first argument equals the cursor offset the readers use for that column,
         * and only _id passes true, matching the single primary key column.
         */
        public final static QueryProperty _id = new QueryProperty(0, Long.class, "_id", true, "_id");
        public final static QueryProperty Id = new QueryProperty(1, long.class, "id", false, "ID");
        public final static QueryProperty Name = new QueryProperty(2, String.class, "name", false, "NAME");
        public final static QueryProperty UsersJsonString = new QueryProperty(3, String.class, "usersJsonString", false, "USERS_JSON_STRING");
        public final static QueryProperty MovieDateJsonString = new QueryProperty(4, String.class, "movieDateJsonString", false, "MOVIE_DATE_JSON_STRING");
        public final static QueryProperty LatestMsgInfoJsonString = new QueryProperty(5, String.class, "latestMsgInfoJsonString", false, "LATEST_MSG_INFO_JSON_STRING");
    }


    public ImGroupInfoModelDao(DaoConfig config) {
        super(config);
    }

    public ImGroupInfoModelDao(DaoConfig config, DaoSession daoSession) {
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
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite treats an INTEGER PRIMARY KEY _id as the rowid, so a row inserted without _id
        // gets one assigned; ID is NOT NULL UNIQUE, so two groups with the same id cannot both be
        // stored.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_GROUP_INFO_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"USERS_JSON_STRING\" TEXT," + // 3: usersJsonString
                "\"MOVIE_DATE_JSON_STRING\" TEXT," + // 4: movieDateJsonString
                "\"LATEST_MSG_INFO_JSON_STRING\" TEXT);"); // 5: latestMsgInfoJsonString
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
        // With ifExists true the statement carries IF EXISTS, so dropping a table that is not
        // there does not fail.
        String sql = StringBuilderUtil2.createBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"IM_GROUP_INFO_MODEL\"").toString();
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImGroupInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, stmt, entity});
            return;
        }
        // A bound value stays on a statement until cleared, so clearing first makes any field
        // skipped below as null go in as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // Bind indexes are one-based, one past the cursor offset: _id at offset 0 binds to 1,
            // name at offset 2 binds to 3.
            stmt.bindLong(1, _id);
        }
        // id is a primitive and its column is NOT NULL, so it is bound unconditionally, as 0 for a
        // group whose id was never set.
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        // The JSON getters rebuild their text from the entity's parsed objects, so the written
        // text reflects those objects; an empty users list or a null movieDate or latestMessage is
        // written as NULL.
        String usersJsonString = entity.getUsersJsonString();
        if (usersJsonString != null) {
            stmt.bindString(4, usersJsonString);
        }

        String movieDateJsonString = entity.getMovieDateJsonString();
        if (movieDateJsonString != null) {
            stmt.bindString(5, movieDateJsonString);
        }

        String latestMsgInfoJsonString = entity.getLatestMsgInfoJsonString();
        if (latestMsgInfoJsonString != null) {
            stmt.bindString(6, latestMsgInfoJsonString);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImGroupInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, stmt, entity});
            return;
        }
        // Same column order and null handling as the DatabaseStatement overload; the two must
        // change together.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String usersJsonString = entity.getUsersJsonString();
        if (usersJsonString != null) {
            stmt.bindString(4, usersJsonString);
        }

        String movieDateJsonString = entity.getMovieDateJsonString();
        if (movieDateJsonString != null) {
            stmt.bindString(5, movieDateJsonString);
        }

        String latestMsgInfoJsonString = entity.getLatestMsgInfoJsonString();
        if (latestMsgInfoJsonString != null) {
            stmt.bindString(6, latestMsgInfoJsonString);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Long) surgeon.surgeon$dispatch("5", new Object[]{this, cursor, offset});
        }
        // The key is the _id column at the row's start offset; NULL maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ImGroupInfoModel readEntity(Cursor cursor, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (ImGroupInfoModel) surgeon.surgeon$dispatch("6", new Object[]{this, cursor, offset});
        }
        // Goes through the constructor, which stores only the JSON text, so the objects are parsed
        // on first access; ID needs no null check because the schema forbids NULL there.
        ImGroupInfoModel entity = new ImGroupInfoModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // usersJsonString
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // movieDateJsonString
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // latestMsgInfoJsonString
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ImGroupInfoModel entity, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, cursor, entity, offset});
            return;
        }
        // Refills an existing entity through its setters. The movieDate and latestMessage setters
        // parse their text at once, but setUsersJsonString only stores it, so a users list the
        // entity already held is kept rather than reloaded.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsersJsonString(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMovieDateJsonString(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLatestMsgInfoJsonString(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ImGroupInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Long) surgeon.surgeon$dispatch("9", new Object[]{this, entity});
        }
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ImGroupInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{this, entity});
        }
        // An entity counts as stored only once _id is set, as updateKeyAfterInsert does after an
        // insert.
        return entity.get_id() != null;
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
    protected final Long updateKeyAfterInsert(ImGroupInfoModel entity, long rowId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Long) surgeon.surgeon$dispatch("8", new Object[]{this, entity, rowId});
        }
        // Writes SQLite's new rowid back into _id; they are the same value because _id is the
        // INTEGER PRIMARY KEY column.
        entity.set_id(rowId);
        return rowId;
    }
}
