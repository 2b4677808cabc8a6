/*
 * Gives access to one DAO for message read-state records. These are stored in a database named
 * movie-im-db-sp, opened with the plain application context, so unlike the IM database it is
 * shared by all users. The database is opened once, when getHelper first creates the instance, and
 * nothing here closes it.
 */
package com.taobao.movie.android.integration.db;

import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.DaoMaster;
import com.taobao.movie.android.integration.oscar.model.ImMsgHasReadSPModelDao;
import com.taobao.movie.appinfo.MovieAppInfo;

public class MovieIMReadDbHelper {
    private static transient ISurgeon $surgeonFlag;
    private static MovieIMReadDbHelper helper;
    private String currentDbUserId;
    private ImMsgHasReadSPModelDao dao;
    private DaoMaster daoMaster;
    private IMSQLiteOpenHelper openHelper;

    private MovieIMReadDbHelper() {
        SQLiteOpenHelper openHelper = this.openHelper;
        if (openHelper != null) {
            openHelper.close();
        }
        // Because this uses the application context directly, the file sits at the default
        // database path and not in a per-user folder.
        this.openHelper = new IMSQLiteOpenHelper(MovieAppInfo.getInstance().getApplication(), "movie-im-db-sp", null);
        this.daoMaster = new DaoMaster(this.openHelper.getWritableDb());
        this.dao = this.daoMaster.newSession().getImMsgHasReadSPModelDao();
    }

    public static MovieIMReadDbHelper getHelper() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (MovieIMReadDbHelper) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (helper == null) {
            helper = new MovieIMReadDbHelper();
        }
        return helper;
    }

    public ImMsgHasReadSPModelDao getImMsgHasReadSPDao() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? (ImMsgHasReadSPModelDao) surgeon.surgeon$dispatch("2", new Object[]{this}) : this.dao;
    }
}
