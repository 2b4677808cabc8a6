/*
 * Looks up one group by id with a greenDAO query. The result goes to the callback as a list, not
 * as a single model.
 */
package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;
import com.taobao.movie.android.common.im.database.callback.DBQueryCallback;
import com.taobao.movie.android.integration.db.MovieIMDbHelper;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModelDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Queries the stored info of a single group by its id.
 */
public class DBQueryGroupDetailRunnable extends ImDBOperatorRunnable {
    DBQueryCallback callback;
    Long groupId;

    public DBQueryGroupDetailRunnable(Long groupId, DBQueryCallback callback) {
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public void doDatabaseAction() {
        QueryBuilder<ImGroupInfoModel> queryBuilder = MovieIMDbHelper.getHelper().getDbGroupInfoModelDao().queryBuilder();
        // limit(1) caps the result at one row. The callback gets an empty list when no group has
        // this id and a one-element list otherwise, so callers must check the size before reading
        // element 0.
        queryBuilder.where(ImGroupInfoModelDao.Properties.Id.eq(groupId)).limit(1);
        List<ImGroupInfoModel> list = queryBuilder.list();
        if (callback != null) {
            callback.onQueryResult(list);
        }
    }

}
