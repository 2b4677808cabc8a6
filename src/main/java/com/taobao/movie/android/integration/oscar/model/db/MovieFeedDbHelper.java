/*
 * Lazily builds one shared holder that opens the "movie-feed-db" SQLite database through
 * IMSQLiteOpenHelper. It exposes two greenDAO DAOs and an AsyncSession for queued work. getHelper
 * creates the instance, whose constructor runs init. Callers then read the DAOs or queue
 * runnables. Each entry point first asks InstrumentAPI whether the surgeon flag supports its id,
 * and if so returns the dispatched result instead of running its own body.
 */
package com.taobao.movie.android.integration.oscar.model.db;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.db.IMSQLiteOpenHelper;
import com.taobao.movie.android.integration.db.MovieDaoContext;
import com.taobao.movie.android.integration.oscar.model.DaoMaster;
import com.taobao.movie.android.integration.oscar.model.DbFavorFeedInfoModelDao;
import com.taobao.movie.android.integration.oscar.model.DbFeedInfoModelDao;

import org.greenrobot.greendao.async.AsyncSession;

public class MovieFeedDbHelper {
    private static transient ISurgeon $surgeonFlag;
    private static MovieFeedDbHelper helper;

    private DbFeedInfoModelDao dbFeedInfoModelDao;
    private DbFavorFeedInfoModelDao dbFavorFeedInfoModelDao;
    private DaoMaster daoMaster;
    private IMSQLiteOpenHelper openHelper;
    private AsyncSession asyncSession;

    private MovieFeedDbHelper() {
        init();
    }

    /**
     * The null check and the creation both run inside the class lock. Concurrent first callers
     * therefore get the same instance, but every later call still takes the lock.
     */
    public static MovieFeedDbHelper getHelper() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (MovieFeedDbHelper) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        synchronized (MovieFeedDbHelper.class) {
            if (helper == null) {
                helper = new MovieFeedDbHelper();
            }
            return helper;
        }
    }

    synchronized public DbFavorFeedInfoModelDao getDbFavorFeedInfoModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (DbFavorFeedInfoModelDao) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return dbFavorFeedInfoModelDao;
    }

    synchronized public DbFeedInfoModelDao getDbFeedInfoModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (DbFeedInfoModelDao) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return dbFeedInfoModelDao;
    }

    /**
     * Public, so a second call builds a new open helper and replaces all five instance fields.
     * Code already holding the old DAOs or session keeps using those.
     */
    public void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // 获取数据库连接
        openHelper = new IMSQLiteOpenHelper(new MovieDaoContext(""), "movie-feed-db", null);
        // The DaoMaster wraps the writable database, so the database is opened here and an open
        // failure propagates out of the constructor and getHelper.
        daoMaster = new DaoMaster(openHelper.getWritableDb());
        // Each newSession() call makes a separate DaoSession. The async session and the two DAOs
        // therefore come from three different sessions over the same database.
        asyncSession = daoMaster.newSession().startAsyncSession();
        dbFeedInfoModelDao = daoMaster.newSession().getDbFeedInfoModelDao();
        dbFavorFeedInfoModelDao = daoMaster.newSession().getDbFavorFeedInfoModelDao();
    }

    public void putAsyncDbRunnable(Runnable runnable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, runnable});
            return;
        }
        // AsyncSession.runInTx queues the runnable to run inside a transaction on greenDAO's async
        // worker, so this method returns before the work is done.
        asyncSession.runInTx(runnable);
    }
}
