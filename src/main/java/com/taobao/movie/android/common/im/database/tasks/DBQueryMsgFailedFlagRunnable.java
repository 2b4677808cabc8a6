package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;
import com.taobao.movie.android.common.im.database.callback.DBQueryCallback;
import com.taobao.movie.android.integration.db.MovieIMDbHelper;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModelDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Queries the messages with block state 1, ordered by user sequence id.
 */
public class DBQueryMsgFailedFlagRunnable extends ImDBOperatorRunnable {

    DBQueryCallback callback;

    public DBQueryMsgFailedFlagRunnable(DBQueryCallback callback) {
        this.callback = callback;
    }


    @Override
    public void doDatabaseAction() {
        QueryBuilder<ImMsgInfoModel> queryBuilder = MovieIMDbHelper.getHelper().getDbMsgInfoModelDao().queryBuilder();
        // Block state 1 here, whereas the latest and end-position queries use 2; unlike those, no
        // limit() call is chained.
        queryBuilder.where(ImMsgInfoModelDao.Properties.BlockState.eq(1)).
                orderDesc(ImMsgInfoModelDao.Properties.UserSeqId);

        List<ImMsgInfoModel> list = queryBuilder.list();
        // The callback is optional; without it the result is dropped.
        if (callback != null) {
            callback.onQueryResult(list);
        }
    }
}
