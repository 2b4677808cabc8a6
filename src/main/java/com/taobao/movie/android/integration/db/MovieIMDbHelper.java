/*
 * Holds one process-wide set of IM DAOs for message, group and user records, backed by a database
 * named movie-im-db in the logged-in user's folder. onUserLogin switches databases when the user
 * id changes, closing the old helper and opening a new one through MovieDaoContext. onUserLogout
 * and unInit close the database and null every field. Before the first login with a non-empty id,
 * and after logout, the three DAO getters return null. The instance methods are synchronized, so a
 * getter never sees a switch half done.
 */
package com.taobao.movie.android.integration.db;

import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.DaoMaster;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModelDao;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModelDao;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModelDao;

public class MovieIMDbHelper {
    private static transient ISurgeon $surgeonFlag;
    private static MovieIMDbHelper helper;
    private String currentDbUserId;
    private DaoMaster daoMaster;
    private ImGroupInfoModelDao dbGroupInfoModelDao;
    private ImMsgInfoModelDao dbMsgInfoModelDao;
    private ImUserInfoModelDao dbUserInfoModelDao;
    private IMSQLiteOpenHelper openHelper;

    private MovieIMDbHelper() {
    }

    /**
     * Creates the single instance lazily under the class lock, so concurrent first calls share one
     * object.
     */
    public static MovieIMDbHelper getHelper() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (MovieIMDbHelper) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        synchronized (MovieIMDbHelper.class) {
            if (helper == null) {
                helper = new MovieIMDbHelper();
            }
            return helper;
        }
    }

    public synchronized ImGroupInfoModelDao getDbGroupInfoModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "7") ? (ImGroupInfoModelDao) surgeon.surgeon$dispatch("7", new Object[]{this}) : this.dbGroupInfoModelDao;
    }

    public synchronized ImMsgInfoModelDao getDbMsgInfoModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "5") ? (ImMsgInfoModelDao) surgeon.surgeon$dispatch("5", new Object[]{this}) : this.dbMsgInfoModelDao;
    }

    public synchronized ImUserInfoModelDao getDbUserInfoModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "6") ? (ImUserInfoModelDao) surgeon.surgeon$dispatch("6", new Object[]{this}) : this.dbUserInfoModelDao;
    }

    public synchronized void onUserLogin(String userId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            // Empty ids and a repeat of the current id are ignored, so logging in twice as the
            // same user keeps the open database and its DAOs.
            if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, this.currentDbUserId)) {
                this.currentDbUserId = userId;
                SQLiteOpenHelper openHelper = this.openHelper;
                if (openHelper != null) {
                    // The previous user's database is closed before the new one is opened, so this
                    // helper holds one IM database at a time.
                    openHelper.close();
                }
                this.openHelper = new IMSQLiteOpenHelper(new MovieDaoContext(this.currentDbUserId), "movie-im-db", null);
                // Getting the writable database opens or creates the file, which runs the open
                // helper's create or upgrade path before any DAO is made.
                this.daoMaster = new DaoMaster(this.openHelper.getWritableDb());
                // Each DAO is taken from its own new session.
                this.dbMsgInfoModelDao = this.daoMaster.newSession().getImMsgInfoModelDao();
                this.dbGroupInfoModelDao = this.daoMaster.newSession().getImGroupInfoModelDao();
                this.dbUserInfoModelDao = this.daoMaster.newSession().getImUserInfoModelDao();
            }
        } else {
            surgeon.surgeon$dispatch("3", new Object[]{this, userId});
        }
    }

    public void onUserLogout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            // Logout takes no user id and clears whatever database is open.
            unInit();
        }
    }

    public synchronized void unInit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        SQLiteOpenHelper openHelper = this.openHelper;
        if (openHelper != null) {
            openHelper.close();
            this.openHelper = null;
        }
        this.daoMaster = null;
        // Clearing the id lets a later login with the same user reopen the database.
        this.currentDbUserId = null;
        this.dbMsgInfoModelDao = null;
        this.dbGroupInfoModelDao = null;
        this.dbUserInfoModelDao = null;
    }
}
