/*
 * Reads all group info rows through the IM database helper's group DAO and passes the whole list
 * to the callback when doDatabaseAction runs. The rows are not filtered, sorted or limited.
 */
package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;
import com.taobao.movie.android.common.im.database.callback.DBQueryCallback;
import com.taobao.movie.android.integration.db.MovieIMDbHelper;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;

import java.util.List;

/**
 * Loads every stored group info record and hands it to the callback.
 */
public class DBQueryAllGroupInfoRunnable extends ImDBOperatorRunnable {
    /**
     * May be null. The rows are then still loaded, but the result is dropped.
     */
    DBQueryCallback callback;

    public DBQueryAllGroupInfoRunnable(DBQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void doDatabaseAction() {
        List<ImGroupInfoModel> list = MovieIMDbHelper.getHelper().getDbGroupInfoModelDao().loadAll();
        if (callback != null) {
            callback.onQueryResult(list);
        }
    }
}
