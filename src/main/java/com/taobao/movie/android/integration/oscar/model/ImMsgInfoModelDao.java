/*
 * Maps ImMsgInfoModel objects to rows of the IM_MSG_INFO_MODEL SQLite table through greenDAO's
 * AbstractDao, with a Long _id as key. Properties gives each of the sixteen columns an ordinal,
 * and every step relies on that order: createTable declares the columns in it, both bindValues
 * overloads bind ordinal n to parameter n + 1, and both readEntity methods read column offset + n.
 * After an insert, updateKeyAfterInsert stores the row id SQLite picked in the entity. Each method
 * first asks InstrumentAPI whether the ISurgeon hook handles its id string; if so, the call goes
 * to the hook and the hook's result is returned instead.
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

public class ImMsgInfoModelDao extends AbstractDao<ImMsgInfoModel, Long> {
    /**
     * Static hook checked at the top of each method; when InstrumentAPI.support reports the
     * method's id string as handled, surgeon$dispatch receives the arguments packed in an Object
     * array and the method's own work is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Query descriptors for the table; the first constructor argument is the column ordinal, which
     * must match the parameter positions in bindValues and the cursor offsets in readEntity.
     */
    public static class Properties {
        public static final QueryProperty ContentString;
        public static final QueryProperty Type;
        public static final QueryProperty UserIndex;
        public static final QueryProperty UserSeqId;
        public static final QueryProperty Time;
        /**
         * Ordinal 0 is the only property flagged as primary key; it is a boxed Long so a new
         * entity can leave it null.
         */
        public static final QueryProperty _id = new QueryProperty(0, Long.class, "_id", true, "_id");
        public static final QueryProperty MixSendId;
        public static final QueryProperty MsgSeqId;
        public static final QueryProperty SendSeqId;
        public static final QueryProperty BlockState;
        public static final QueryProperty UserType;
        public static final QueryProperty SendStatue;
        public static final QueryProperty SendSeqIdHashcode;
        public static final QueryProperty ToId;
        public static final QueryProperty ShowNonsupportType;
        public static final QueryProperty MsgIndex;

        static {
            // Long.TYPE is primitive long, used for the NOT NULL integer columns, while Long.class
            // marks the nullable ones such as _id and userSeqId.
            Class cls = Long.TYPE;
            MixSendId = new QueryProperty(1, String.class, "mixSendId", false, "MIX_SEND_ID");
            ToId = new QueryProperty(2, cls, "toId", false, "TO_ID");
            UserType = new QueryProperty(3, String.class, "userType", false, "USER_TYPE");
            UserIndex = new QueryProperty(4, cls, "userIndex", false, "USER_INDEX");
            MsgIndex = new QueryProperty(5, cls, "msgIndex", false, "MSG_INDEX");
            MsgSeqId = new QueryProperty(6, cls, "msgSeqId", false, "MSG_SEQ_ID");
            UserSeqId = new QueryProperty(7, Long.class, "userSeqId", false, "USER_SEQ_ID");
            // Integer.TYPE here matches the NOT NULL UNIQUE column, so every row carries a value
            // and no two rows may share it.
            SendSeqIdHashcode = new QueryProperty(8, Integer.TYPE, "sendSeqIdHashcode", false, "SEND_SEQ_ID_HASHCODE");
            SendSeqId = new QueryProperty(9, String.class, "sendSeqId", false, "SEND_SEQ_ID");
            Time = new QueryProperty(10, cls, "time", false, "TIME");
            // Boolean.TYPE is stored in an INTEGER column holding 1 or 0; see bindValues and
            // readEntity.
            ShowNonsupportType = new QueryProperty(11, Boolean.TYPE, "showNonsupportType", false, "SHOW_NONSUPPORT_TYPE");
            Type = new QueryProperty(12, String.class, "type", false, "TYPE");
            SendStatue = new QueryProperty(13, Integer.TYPE, "sendStatue", false, "SEND_STATUE");
            ContentString = new QueryProperty(14, String.class, "contentString", false, "CONTENT_STRING");
            BlockState = new QueryProperty(15, Integer.TYPE, "blockState", false, "BLOCK_STATE");
        }
    }

    public static final String TABLENAME = "IM_MSG_INFO_MODEL";

    public ImMsgInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public ImMsgInfoModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds and runs three statements in order: the table, then ascending indexes on MIX_SEND_ID
     * and TO_ID. The indexes must follow the table because they reference it.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{db, Boolean.valueOf(ifNotExists)});
            return;
        }
        String str = "IF NOT EXISTS ";
        // The same prefix goes into the table statement and both index statements, so with
        // ifNotExists true all three are no-ops on an existing database; with false, a second run
        // fails on the CREATE TABLE.
        String constraint = ifNotExists ? str : "";
        StringBuilder utStringBuilder = StringBuilderUtil2.createBuilder("CREATE TABLE ");
        utStringBuilder.append(constraint);
        utStringBuilder.append("\"IM_MSG_INFO_MODEL\" (");
        utStringBuilder.append("\"_id\" INTEGER PRIMARY KEY ,");
        utStringBuilder.append("\"MIX_SEND_ID\" TEXT,");
        utStringBuilder.append("\"TO_ID\" INTEGER NOT NULL ,");
        utStringBuilder.append("\"USER_TYPE\" TEXT,");
        utStringBuilder.append("\"USER_INDEX\" INTEGER NOT NULL ,");
        utStringBuilder.append("\"MSG_INDEX\" INTEGER NOT NULL ,");
        utStringBuilder.append("\"MSG_SEQ_ID\" INTEGER NOT NULL ,");
        utStringBuilder.append("\"USER_SEQ_ID\" INTEGER,");
        // UNIQUE means a second row with the same hash value violates the constraint; String
        // columns are TEXT and may be NULL, primitive columns are NOT NULL.
        utStringBuilder.append("\"SEND_SEQ_ID_HASHCODE\" INTEGER NOT NULL UNIQUE ,");
        utStringBuilder.append("\"SEND_SEQ_ID\" TEXT,");
        utStringBuilder.append("\"TIME\" INTEGER NOT NULL ,");
        utStringBuilder.append("\"SHOW_NONSUPPORT_TYPE\" INTEGER NOT NULL ,");
        utStringBuilder.append("\"TYPE\" TEXT,");
        utStringBuilder.append("\"SEND_STATUE\" INTEGER NOT NULL ,");
        utStringBuilder.append("\"CONTENT_STRING\" TEXT,");
        utStringBuilder.append("\"BLOCK_STATE\" INTEGER NOT NULL );");
        db.execSQL(utStringBuilder.toString());
        // For example, with ifNotExists true this yields CREATE INDEX IF NOT EXISTS
        // IDX_IM_MSG_INFO_MODEL_MIX_SEND_ID ON "IM_MSG_INFO_MODEL" ("MIX_SEND_ID" ASC);
        StringBuilder utStringBuilder2 = StringBuilderUtil2.createBuilder("CREATE INDEX ");
        utStringBuilder2.append(constraint);
        utStringBuilder2.append("IDX_IM_MSG_INFO_MODEL_MIX_SEND_ID ON \"IM_MSG_INFO_MODEL\"");
        utStringBuilder2.append(" (\"MIX_SEND_ID\" ASC);");
        db.execSQL(utStringBuilder2.toString());
        StringBuilder utStringBuilder3 = StringBuilderUtil2.createBuilder("CREATE INDEX ");
        utStringBuilder3.append(constraint);
        utStringBuilder3.append("IDX_IM_MSG_INFO_MODEL_TO_ID ON \"IM_MSG_INFO_MODEL\"");
        utStringBuilder3.append(" (\"TO_ID\" ASC);");
        db.execSQL(utStringBuilder3.toString());
    }

    /**
     * Drops only the table; SQLite removes its indexes along with it. ifExists adds IF EXISTS so
     * that a missing table is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{db, Boolean.valueOf(ifExists)});
            return;
        }
        StringBuilder utStringBuilder = StringBuilderUtil2.createBuilder("DROP TABLE ");
        utStringBuilder.append(ifExists ? "IF EXISTS " : "");
        utStringBuilder.append("\"IM_MSG_INFO_MODEL\"");
        db.execSQL(utStringBuilder.toString());
    }

    /**
     * Returns the entity's _id, or null when the entity itself is null or has no id yet.
     */
    @Override
    public Long getKey(ImMsgInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Long) surgeon.surgeon$dispatch("9", new Object[]{this, entity});
        } else if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * True exactly when _id is non-null; unlike getKey, this dereferences the entity directly, so
     * callers must pass a non-null one.
     */
    @Override
    public boolean hasKey(ImMsgInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Boolean) surgeon.surgeon$dispatch("10", new Object[]{this, entity})).booleanValue();
        } else if (entity.get_id() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports to the base class that entities of this type can be changed in place; the answer is
     * true whenever the hook does not take over.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return ((Boolean) surgeon.surgeon$dispatch("11", new Object[]{this})).booleanValue();
        }
        return true;
    }

    /**
     * Reads the key from the column at offset, which is _id because it has ordinal 0; a NULL
     * column becomes null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        Long l = null;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Long) surgeon.surgeon$dispatch("5", new Object[]{this, cursor, Integer.valueOf(offset)});
        }
        int i = offset + 0;
        if (!cursor.isNull(i)) {
            l = Long.valueOf(cursor.getLong(i));
        }
        return l;
    }

    /**
     * Receives the id SQLite assigned on insert. Because _id is INTEGER PRIMARY KEY, leaving it
     * unbound lets SQLite pick the row id, which is then stored in the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(ImMsgInfoModel entity, long rowId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Long) surgeon.surgeon$dispatch("8", new Object[]{this, entity, Long.valueOf(rowId)});
        }
        entity.set_id(rowId);
        return Long.valueOf(rowId);
    }

    /**
     * Binds the entity's fields to a prepared statement, with parameter n + 1 taking the property
     * of ordinal n; for example, contentString (ordinal 14) goes to parameter 15.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ImMsgInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, stmt, entity});
            return;
        }
        // Clearing first resets every parameter to NULL, so a nullable field skipped below stays
        // NULL on a reused statement instead of keeping the value bound for the previous entity.
        stmt.clearBindings();
        Long id = entity.get_id();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String mixSendId = entity.getMixSendId();
        if (mixSendId != null) {
            stmt.bindString(2, mixSendId);
        }
        stmt.bindLong(3, entity.getToId());
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(4, userType);
        }
        stmt.bindLong(5, entity.getUserIndex());
        stmt.bindLong(6, entity.getMsgIndex());
        stmt.bindLong(7, entity.getMsgSeqId());
        Long userSeqId = entity.getUserSeqId();
        if (userSeqId != null) {
            stmt.bindLong(8, userSeqId.longValue());
        }
        stmt.bindLong(9, entity.getSendSeqIdHashcode());
        String sendSeqId = entity.getSendSeqId();
        if (sendSeqId != null) {
            stmt.bindString(10, sendSeqId);
        }
        stmt.bindLong(11, entity.getTime());
        // The flag is stored as 1 or 0 and is read back as getShort != 0.
        stmt.bindLong(12, entity.getShowNonsupportType() ? 1 : 0);
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
        stmt.bindLong(14, entity.getSendStatue());
        String contentString = entity.getContentString();
        if (contentString != null) {
            stmt.bindString(15, contentString);
        }
        stmt.bindLong(16, entity.getBlockState());
    }

    /**
     * Builds a new entity from the row, reading column offset + n for ordinal n in constructor
     * order. Nullable columns are checked with isNull so that NULL maps to null, while NOT NULL
     * columns are read straight into primitives.
     */
    @Override
    public ImMsgInfoModel readEntity(Cursor cursor, int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (ImMsgInfoModel) surgeon.surgeon$dispatch("6", new Object[]{this, cursor, Integer.valueOf(offset)});
        }
        ImMsgInfoModel entity = new ImMsgInfoModel(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.getLong(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.getLong(offset + 4), cursor.getLong(offset + 5), cursor.getLong(offset + 6), cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)), cursor.getInt(offset + 8), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), cursor.getLong(offset + 10), cursor.getShort(offset + 11) != 0, cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), cursor.getInt(offset + 13), cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), cursor.getInt(offset + 15));
        return entity;
    }

    /**
     * Uses the same mapping as the constructor-based readEntity but fills an existing entity
     * through its setters, so every field is overwritten, including _id.
     */
    @Override
    public void readEntity(Cursor cursor, ImMsgInfoModel entity, int offset) {
        String str = null;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, cursor, entity, Integer.valueOf(offset)});
            return;
        }
        entity.set_id(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setMixSendId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToId(cursor.getLong(offset + 2));
        entity.setUserType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserIndex(cursor.getLong(offset + 4));
        entity.setMsgIndex(cursor.getLong(offset + 5));
        entity.setMsgSeqId(cursor.getLong(offset + 6));
        entity.setUserSeqId(cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)));
        entity.setSendSeqIdHashcode(cursor.getInt(offset + 8));
        entity.setSendSeqId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTime(cursor.getLong(offset + 10));
        // Any non-zero stored value reads as true; for example, 1 gives true and 0 gives false.
        boolean z = true;
        if (cursor.getShort(offset + 11) == 0) {
            z = false;
        }
        entity.setShowNonsupportType(z);
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSendStatue(cursor.getInt(offset + 13));
        if (!cursor.isNull(offset + 14)) {
            str = cursor.getString(offset + 14);
        }
        entity.setContentString(str);
        entity.setBlockState(cursor.getInt(offset + 15));
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; both
     * overloads must stay in step with the column order in Properties and createTable.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImMsgInfoModel entity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, stmt, entity});
            return;
        }
        stmt.clearBindings();
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String mixSendId = entity.getMixSendId();
        if (mixSendId != null) {
            stmt.bindString(2, mixSendId);
        }
        stmt.bindLong(3, entity.getToId());
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(4, userType);
        }
        stmt.bindLong(5, entity.getUserIndex());
        stmt.bindLong(6, entity.getMsgIndex());
        stmt.bindLong(7, entity.getMsgSeqId());
        Long userSeqId = entity.getUserSeqId();
        if (userSeqId != null) {
            stmt.bindLong(8, userSeqId.longValue());
        }
        stmt.bindLong(9, entity.getSendSeqIdHashcode());
        String sendSeqId = entity.getSendSeqId();
        if (sendSeqId != null) {
            stmt.bindString(10, sendSeqId);
        }
        stmt.bindLong(11, entity.getTime());
        stmt.bindLong(12, entity.getShowNonsupportType() ? 1 : 0);
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
        stmt.bindLong(14, entity.getSendStatue());
        String contentString = entity.getContentString();
        if (contentString != null) {
            stmt.bindString(15, contentString);
        }
        stmt.bindLong(16, entity.getBlockState());
    }
}
