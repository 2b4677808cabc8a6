/*
 * Defines the greenDAO schema for seven entity tables at schema version 3 and hands out sessions
 * over it. The constructor registers each DAO class, which fills the daoConfigMap that every
 * DaoSession copies; the static helpers create or drop all seven tables in one fixed order.
 * OpenHelper builds the tables on first open, and DevOpenHelper drops and rebuilds them when the
 * version rises. Each public entry point, including those of the nested helpers, first offers its
 * call to a surgeon hook, under a string key that restarts at "1" in each class.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Separate from the nested helpers' own hooks, which reuse keys "1" and up, so a key only has
     * meaning together with its class.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{db, ifNotExists});
            return;
        }

        // With ifNotExists true, each DAO emits CREATE TABLE IF NOT EXISTS, so a rerun on an
        // existing database keeps its tables; with false, the call fails if a table already
        // exists.
        DbFavorFeedInfoModelDao.createTable(db, ifNotExists);
        DbFeedInfoModelDao.createTable(db, ifNotExists);
        DbVideoMissionInfoModelDao.createTable(db, ifNotExists);
        ImGroupInfoModelDao.createTable(db, ifNotExists);
        ImMsgHasReadSPModelDao.createTable(db, ifNotExists);
        ImMsgInfoModelDao.createTable(db, ifNotExists);
        ImUserInfoModelDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{db, ifExists});
            return;
        }

        // Every DAO registered in the constructor must appear here and in createAllTables, or an
        // upgrade leaves either a stale table or a missing one.
        DbFavorFeedInfoModelDao.dropTable(db, ifExists);
        DbFeedInfoModelDao.dropTable(db, ifExists);
        DbVideoMissionInfoModelDao.dropTable(db, ifExists);
        ImGroupInfoModelDao.dropTable(db, ifExists);
        ImMsgHasReadSPModelDao.dropTable(db, ifExists);
        ImMsgInfoModelDao.dropTable(db, ifExists);
        ImUserInfoModelDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (DaoSession) surgeon.surgeon$dispatch("3", new Object[]{context, name});
        } else {
            // getWritableDb opens or creates the file and runs onCreate or onUpgrade first, so the
            // tables match SCHEMA_VERSION by the time the session is built.
            Database db = (new DaoMaster.DevOpenHelper(context, name)).getWritableDb();
            return (new DaoMaster(db)).newSession();
        }
    }

    /**
     * Passed to both AbstractDaoMaster and OpenHelper; raising it sends existing databases through
     * onUpgrade, which under DevOpenHelper erases their stored rows.
     */
    public static final int SCHEMA_VERSION = 3;

    /**
     * Wraps a raw Android database in greenDAO's StandardDatabase adapter before delegating to the
     * main constructor.
     */
    public DaoMaster(SQLiteDatabase database) {
        this(new StandardDatabase(database));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass adds one DaoConfig per DAO to daoConfigMap. DaoSession looks each
        // config up by class, so a DAO left out here makes that lookup return null and the session
        // constructor fail.
        registerDaoClass(DbFavorFeedInfoModelDao.class);
        registerDaoClass(DbFeedInfoModelDao.class);
        registerDaoClass(DbVideoMissionInfoModelDao.class);
        registerDaoClass(ImGroupInfoModelDao.class);
        registerDaoClass(ImMsgHasReadSPModelDao.class);
        registerDaoClass(ImMsgInfoModelDao.class);
        registerDaoClass(ImUserInfoModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (DaoSession) surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            // Session scope caches loaded entities by key within the new session, so the same row
            // loads as the same object until that session's clear().
            return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
        }
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (DaoSession) surgeon.surgeon$dispatch("5", new Object[]{this, type});
        } else {
            // Lets the caller choose the caching, for example IdentityScopeType.None to keep no
            // entity cache.
            return new DaoSession(db, type, daoConfigMap);
        }
    }


    /**
     * Subclasses supply onUpgrade; this class only fixes the schema version and creates the tables
     * on first open.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        private static transient ISurgeon $surgeonFlag;

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, db});
            } else {
                // The database is new here, so ifNotExists is false, and a leftover table raises
                // an error instead of being silently kept.
                createAllTables(db, false);
            }
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends DaoMaster.OpenHelper {
        private static transient ISurgeon $surgeonFlag;

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, db, oldVersion, newVersion});
            } else {
                // ifExists true stops the drop from failing on a table that the older schema never
                // created; onCreate then rebuilds every current table empty.
                dropAllTables(db, true);
                onCreate(db);
            }
        }
    }

}
