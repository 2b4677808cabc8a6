/*
 * Maps ImUserInfoModel entities to the SQLite table IM_USER_INFO_MODEL through greenDAO's
 * AbstractDao, keyed by the Long _id column. The nine columns appear in the same order in
 * Properties, createTable, both bindValues overloads (1-based positions) and both readEntity
 * overloads (cursor offset plus 0 to 8), so adding or moving a column means changing all of them
 * together. Every method first checks the shared static $surgeonFlag with its own index string,
 * "1" to "11". If InstrumentAPI.support accepts it, surgeon$dispatch handles the call and the
 * normal body is skipped. After an insert, updateKeyAfterInsert copies the row id back into the
 * entity.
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
 * DAO for table "IM_USER_INFO_MODEL".
 */
public class ImUserInfoModelDao extends AbstractDao<ImUserInfoModel, Long> {

    /**
     * Static and transient, so one value governs all instances and Java serialization leaves it
     * out; each method below passes its own index to InstrumentAPI.support, and no two methods
     * here share an index.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final String TABLENAME = "IM_USER_INFO_MODEL";

    /**
     * Properties of entity ImUserInfoModel.
     */
    public static class Properties {
        /**
         * The numbers 0 to 8 are column positions: Nick is 4, so it is read from cursor offset + 4
         * and bound at statement index 5. Only _id carries true, which matches the single PRIMARY
         * KEY column in createTable.
         */
        public final static QueryProperty _id = new QueryProperty(0, Long.class, "_id", true, "_id");
        /**
         * Declared UNIQUE in createTable, so inserting a second row with the same non-null hash
         * code fails under SQLite's unique constraint; SQLite still allows several rows with NULL
         * in this column.
         */
        public final static QueryProperty UserIdHashCode = new QueryProperty(1, Long.class, "userIdHashCode", false, "USER_ID_HASH_CODE");
        public final static QueryProperty UserId = new QueryProperty(2, String.class, "userId", false, "USER_ID");
        public final static QueryProperty MixUserId = new QueryProperty(3, String.class, "mixUserId", false, "MIX_USER_ID");
        public final static QueryProperty Nick = new QueryProperty(4, String.class, "nick", false, "NICK");
        public final static QueryProperty Avatar = new QueryProperty(5, String.class, "avatar", false, "AVATAR");
        public final static QueryProperty Level = new QueryProperty(6, String.class, "level", false, "LEVEL");
        public final static QueryProperty Status = new QueryProperty(7, Integer.class, "status", false, "STATUS");
        /**
         * Stored as plain TEXT; the DAO neither parses nor checks the string.
         */
        public final static QueryProperty PfMemberIdentityJsonStr = new QueryProperty(8, String.class, "pfMemberIdentityJsonStr", false, "PF_MEMBER_IDENTITY_JSON_STR");
    }


    public ImUserInfoModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the DaoSession to AbstractDao; the single-argument form passes only the config.
     */
    public ImUserInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{db, ifNotExists});
        } else {
            // With ifNotExists false, the plain CREATE TABLE fails when the table already exists;
            // true turns that case into a no-op.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid, so a row inserted with
            // _id unbound gets a generated id, which updateKeyAfterInsert then writes back into
            // the entity.
            db.execSQL("CREATE TABLE " + constraint + "\"IM_USER_INFO_MODEL\" (" +
                    "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                    "\"USER_ID_HASH_CODE\" INTEGER UNIQUE ," + // 1: userIdHashCode
                    "\"USER_ID\" TEXT," + // 2: userId
                    "\"MIX_USER_ID\" TEXT," + // 3: mixUserId
                    "\"NICK\" TEXT," + // 4: nick
                    "\"AVATAR\" TEXT," + // 5: avatar
                    "\"LEVEL\" TEXT," + // 6: level
                    "\"STATUS\" INTEGER," + // 7: status
                    "\"PF_MEMBER_IDENTITY_JSON_STR\" TEXT);"); // 8: pfMemberIdentityJsonStr
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{db, ifExists});
        } else {
            // Appends IF EXISTS only when ifExists is true; without it, dropping a missing table
            // makes execSQL raise an SQL error.
            String sql = StringBuilderUtil2.createBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"IM_USER_INFO_MODEL\"").toString();
            db.execSQL(sql);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImUserInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, stmt, entity});
        } else {
            // Clearing first resets every parameter to NULL. A field whose getter returns null
            // below is skipped, so it is stored as NULL instead of a value bound for an earlier
            // entity on the same statement.
            stmt.clearBindings();

            Long _id = entity.get_id();
            if (_id != null) {
                // Statement parameters are 1-based, so each column binds at its Properties
                // position plus one: _id at 1, pfMemberIdentityJsonStr at 9.
                stmt.bindLong(1, _id);
            }

            Long userIdHashCode = entity.getUserIdHashCode();
            if (userIdHashCode != null) {
                stmt.bindLong(2, userIdHashCode);
            }

            String userId = entity.getUserId();
            if (userId != null) {
                stmt.bindString(3, userId);
            }

            String mixUserId = entity.getMixUserId();
            if (mixUserId != null) {
                stmt.bindString(4, mixUserId);
            }

            String nick = entity.getNick();
            if (nick != null) {
                stmt.bindString(5, nick);
            }

            String avatar = entity.getAvatar();
            if (avatar != null) {
                stmt.bindString(6, avatar);
            }

            String level = entity.getLevel();
            if (level != null) {
                stmt.bindString(7, level);
            }

            Integer status = entity.getStatus();
            if (status != null) {
                // The Integer status is bound through bindLong as a widened long and read back
                // with getInt in readEntity.
                stmt.bindLong(8, status);
            }

            String pfMemberIdentityJsonStr = entity.getPfMemberIdentityJsonStr();
            if (pfMemberIdentityJsonStr != null) {
                stmt.bindString(9, pfMemberIdentityJsonStr);
            }
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement; the two
     * bodies must stay identical in column order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImUserInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, stmt, entity});
        } else {
            stmt.clearBindings();

            Long _id = entity.get_id();
            if (_id != null) {
                stmt.bindLong(1, _id);
            }

            Long userIdHashCode = entity.getUserIdHashCode();
            if (userIdHashCode != null) {
                stmt.bindLong(2, userIdHashCode);
            }

            String userId = entity.getUserId();
            if (userId != null) {
                stmt.bindString(3, userId);
            }

            String mixUserId = entity.getMixUserId();
            if (mixUserId != null) {
                stmt.bindString(4, mixUserId);
            }

            String nick = entity.getNick();
            if (nick != null) {
                stmt.bindString(5, nick);
            }

            String avatar = entity.getAvatar();
            if (avatar != null) {
                stmt.bindString(6, avatar);
            }

            String level = entity.getLevel();
            if (level != null) {
                stmt.bindString(7, level);
            }

            Integer status = entity.getStatus();
            if (status != null) {
                stmt.bindLong(8, status);
            }

            String pfMemberIdentityJsonStr = entity.getPfMemberIdentityJsonStr();
            if (pfMemberIdentityJsonStr != null) {
                stmt.bindString(9, pfMemberIdentityJsonStr);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Long) surgeon.surgeon$dispatch("5", new Object[]{this, cursor, offset});
        } else {
            // offset is where this entity's columns start in the cursor row, so the key is the
            // column at offset + 0; a NULL _id gives null.
            return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        }
    }

    @Override
    public ImUserInfoModel readEntity(Cursor cursor, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (ImUserInfoModel) surgeon.surgeon$dispatch("6", new Object[]{this, cursor, offset});
        } else {
            // Arguments are passed positionally in column order 0 to 8, so their order has to line
            // up with the ImUserInfoModel constructor's parameters. Each isNull check keeps a NULL
            // column as null instead of whatever getLong or getInt returns for NULL.
            return new ImUserInfoModel(
                    cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                    cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userIdHashCode
                    cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                    cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mixUserId
                    cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nick
                    cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
                    cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // level
                    cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // status
                    cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)); // pfMemberIdentityJsonStr
        }
    }

    @Override
    public void readEntity(Cursor cursor, ImUserInfoModel entity, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, cursor, entity, offset});
        } else {
            // Overwrites every field of an existing entity in place, setting a field to null when
            // its column is NULL, so nothing from the entity's previous state survives.
            entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setUserIdHashCode(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
            entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
            entity.setMixUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
            entity.setNick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
            entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
            entity.setLevel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
            entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
            entity.setPfMemberIdentityJsonStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(ImUserInfoModel entity, long rowId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Long) surgeon.surgeon$dispatch("8", new Object[]{this, entity, rowId});
        }
        // rowId is the id SQLite assigned to the inserted row. Storing it makes hasKey true and
        // lets later updates and deletes find the row by key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImUserInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Long) surgeon.surgeon$dispatch("9", new Object[]{this, entity});
        } else {
            // A null entity yields null instead of an exception; otherwise the key is whatever _id
            // holds, which is null before the first insert.
            if (entity != null) {
                return entity.get_id();
            }
            return null;
        }
    }

    @Override
    public boolean hasKey(ImUserInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{this, entity});
        } else {
            // Unlike getKey, this dereferences entity, so callers must pass a non-null entity.
            return entity.get_id() != null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Boolean) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        // Reports that entities may be changed after creation, consistent with the in-place
        // readEntity overload and updateKeyAfterInsert, which both modify existing entities.
        return true;
    }

}
