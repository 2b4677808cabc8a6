/*
 * Same pattern as the feed helper, but for the "movie-video-mission-db" database with a single
 * DAO. getHelper lazily creates one shared instance under a class lock, and the private
 * constructor runs init. init opens a writable database, wraps it in a DaoMaster and takes an
 * AsyncSession and the video-mission DAO from it. Each entry point hands off to surgeon$dispatch
 * when InstrumentAPI.support accepts its id.
 */
package com.taobao.movie.android.integration.oscar.model.db;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.db.IMSQLiteOpenHelper;
import com.taobao.movie.android.integration.db.MovieDaoContext;
import com.taobao.movie.android.integration.oscar.model.DaoMaster;
import com.taobao.movie.android.integration.oscar.model.DbVideoMissionInfoModelDao;

import org.greenrobot.greendao.async.AsyncSession;

public class MovieVideoMissionDbHelper {
    private static transient ISurgeon $surgeonFlag;
    private static MovieVideoMissionDbHelper helper;
    private DbVideoMissionInfoModelDao mDbVideoMissionInfoModelDao;
    private AsyncSession asyncSession;
    private DaoMaster daoMaster;
    private IMSQLiteOpenHelper openHelper;

    private MovieVideoMissionDbHelper() {
        init();
    }

    /**
     * Creation happens under the class lock, so the database is opened by at most one thread. Any
     * exception thrown by init escapes here and leaves helper null, so the next call tries again.
     */
    public static MovieVideoMissionDbHelper getHelper() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (MovieVideoMissionDbHelper) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        synchronized (MovieVideoMissionDbHelper.class) {
            if (helper == null) {
                helper = new MovieVideoMissionDbHelper();
            }
            return helper;
        }
    }

    /**
     * Private and only called from the constructor, so these fields are set once per instance.
     */
    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // 获取数据库连接
        openHelper = new IMSQLiteOpenHelper(new MovieDaoContext(""), "movie-video-mission-db", null);
        daoMaster = new DaoMaster(openHelper.getWritableDb());
        // The async session and the DAO come from two distinct DaoSession objects over the same
        // writable database.
        asyncSession = daoMaster.newSession().startAsyncSession();
        mDbVideoMissionInfoModelDao = daoMaster.newSession().getDbVideoMissionInfoModelDao();
    }

    synchronized public DbVideoMissionInfoModelDao getDbMissionInfoModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (DbVideoMissionInfoModelDao) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return mDbVideoMissionInfoModelDao;
    }

    public void putAsyncDbRunnable(Runnable runnable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, runnable});
            return;
        }
        // The runnable is queued rather than run now. Callers must not rely on its writes being
        // visible right after this call returns.
        asyncSession.runInTx(runnable);
    }
}
