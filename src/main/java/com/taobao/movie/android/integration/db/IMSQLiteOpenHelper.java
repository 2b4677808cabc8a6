/*
 * Opens the IM database and, when its schema version changes, hands the upgrade to MigrationHelper
 * for the message, group and user DAO classes. The anonymous listener gives MigrationHelper its
 * two rebuild steps: drop every table and create every table through DaoMaster. Each method first
 * asks InstrumentAPI whether $surgeonFlag supports its key; if so, the call and its arguments go
 * to that object and the local body is skipped.
 */
package com.taobao.movie.android.integration.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.DaoMaster;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModelDao;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModelDao;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModelDao;

import org.greenrobot.greendao.database.Database;

public class IMSQLiteOpenHelper extends DaoMaster.OpenHelper {
    private static transient ISurgeon $surgeonFlag;

    public IMSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, db, oldVersion, newVersion});
            return;
        }
        // Only the three IM DAO classes are handed to the migration, and oldVersion and newVersion
        // are not passed on.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onCreateAllTables(Database db2, boolean ifNotExists) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, db2, ifNotExists});
                    return;
                }
                DaoMaster.createAllTables(db2, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db2, boolean ifExists) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, db2, ifExists});
                    return;
                }
                DaoMaster.dropAllTables(db2, ifExists);
            }
        }, ImMsgInfoModelDao.class, ImGroupInfoModelDao.class, ImUserInfoModelDao.class);
    }
}
