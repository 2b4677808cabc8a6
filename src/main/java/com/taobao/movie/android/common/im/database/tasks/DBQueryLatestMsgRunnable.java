/*
 * Finds the message with block state 2 that has the highest user sequence id and passes it to the
 * callback inside a list.
 */
package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;
import com.taobao.movie.android.common.im.database.callback.DBQueryCallback;
import com.taobao.movie.android.integration.db.MovieIMDbHelper;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModelDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Queries a single message with block state 2, ordered by user sequence id.
 */
public class DBQueryLatestMsgRunnable extends ImDBOperatorRunnable {

    DBQueryCallback callback;

    public DBQueryLatestMsgRunnable(DBQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void doDatabaseAction() {
        QueryBuilder<ImMsgInfoModel> queryBuilder = MovieIMDbHelper.getHelper().getDbMsgInfoModelDao().queryBuilder();
        // orderDesc runs before limit(1), so the single row kept is the one with the top
        // UserSeqId. The list is empty when no message has block state 2, so callers must check
        // its size before reading element 0.
        queryBuilder.where(ImMsgInfoModelDao.Properties.BlockState.eq(2)).orderDesc(ImMsgInfoModelDao.Properties.UserSeqId).limit(1);

        List<ImMsgInfoModel> list = queryBuilder.list();
        if (callback != null) {
            callback.onQueryResult(list);
        }
    }

}
