/*
 * Reads all user info rows through the DAO getter inherited from the base runnable, not through
 * the database helper the other tasks call. It passes the unfiltered list to the callback.
 */
package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;
import com.taobao.movie.android.common.im.database.callback.DBQueryCallback;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModel;

import java.util.List;

/**
 * Loads every stored user info record and hands it to the callback.
 */
public class DBQueryAllUsersInfoRunnable extends ImDBOperatorRunnable {

    DBQueryCallback callback;

    public DBQueryAllUsersInfoRunnable(DBQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void doDatabaseAction() {
        List<ImUserInfoModel> list = getImUserInfoModelDao().loadAll();
        // With a null callback the load still runs and its result is dropped.
        if (callback != null) {
            callback.onQueryResult(list);
        }
    }
}
