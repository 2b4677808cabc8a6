/*
 * Base for tasks that read or write the IM tables. run calls doDatabaseAction only when the helper
 * returns all three DAOs; otherwise it logs an error, skips the work and calls no callback. Any
 * Throwable thrown by the action is caught and logged, so it never reaches the database thread's
 * looper. Elapsed time is logged in milliseconds whether the action succeeds or fails.
 */
package com.taobao.movie.android.common.im.database;

import com.taobao.movie.android.integration.db.MovieIMDbHelper;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModelDao;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModelDao;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModelDao;

import unnamed.Logger4;

public abstract class ImDBOperatorRunnable extends ImDBBaseRunnable {

    public ImUserInfoModelDao getImUserInfoModelDao() {
        return MovieIMDbHelper.getHelper().getDbUserInfoModelDao();
    }

    public ImMsgInfoModelDao getImMsgInfoModelDao() {
        return MovieIMDbHelper.getHelper().getDbMsgInfoModelDao();
    }

    public ImGroupInfoModelDao getImGroupInfoModelDao() {
        return MovieIMDbHelper.getHelper().getDbGroupInfoModelDao();
    }

    @Override
    public void run() {
        // Each getter asks the helper again, so a subclass must still call the getters inside
        // doDatabaseAction rather than cache the DAOs beforehand.
        if (getImUserInfoModelDao() != null && getImMsgInfoModelDao() != null && getImGroupInfoModelDao() != null) {

            long startTime = System.currentTimeMillis();
            Logger4.debug("ImRunnable ImDBOperatorRunnable", Thread.currentThread().getName() + " - " + this.getClass().getSimpleName());
            try {
                doDatabaseAction();
            } catch (Throwable throwable) {
                // A thrown action never reaches its own callback, so doThreadNotify is called here
                // to release any thread waiting on this task.
                doThreadNotify();
                Logger4.debug("ImRunnable ImDataBaseRunnable - Throwable", Thread.currentThread().getName() + " - " + throwable.getMessage());
            }

            long endTime = System.currentTimeMillis();
            Logger4.debug("ImRunnable ImDBOperatorRunnable - doWorkFinish - " + (endTime-startTime) + " ", Thread.currentThread().getName() + " - " + this.getClass().getSimpleName());
        } else {
            Logger4.error("ImDBOperatorRunnable", "Dao is null");
        }
    }
}
