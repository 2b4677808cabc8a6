/*
 * Finds the block-state-2 message with the highest user sequence id below a given position and
 * passes it to the callback. A non-positive position skips the query and reports null.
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
 * Queries a single message with block state 2 relative to the given user sequence id;
 * reports null when no valid id is given.
 */
public class DBQueryMsgFailedEndPositionRunnable extends ImDBOperatorRunnable {
    DBQueryCallback callback;
    /**
     * The constructor fills this boxed field from a primitive long, so it is never null after
     * construction.
     */
    Long endId;

    public DBQueryMsgFailedEndPositionRunnable(long endPosition, DBQueryCallback callback) {
        this.endId = endPosition;
        this.callback = callback;
    }

    @Override
    public void doDatabaseAction() {
        if (endId == null || endId <= 0) {
            if (callback != null) {
                // Callers must handle null here as well as an empty list from the query branch.
                // For example, endPosition 0 yields null.
                callback.onQueryResult(null);
            }
        } else {
            QueryBuilder<ImMsgInfoModel> queryBuilder = MovieIMDbHelper.getHelper().getDbMsgInfoModelDao().queryBuilder();

            // The two where() calls must both hold. With endId 500 the result is the block-state-2
            // message with the largest UserSeqId below 500, or an empty list if there is none.
            queryBuilder.where(ImMsgInfoModelDao.Properties.UserSeqId.lt(endId)).where(ImMsgInfoModelDao.Properties.BlockState.eq(2)).orderDesc(ImMsgInfoModelDao.Properties.UserSeqId).limit(1);
            List<ImMsgInfoModel> list = queryBuilder.list();

            if (callback != null) {
                callback.onQueryResult(list);
            }
        }
    }
}
