/*
 * Prunes the message table in one of two modes, chosen by the constructor. With a reference
 * message, it deletes every message whose userSeqId is lower than that message's. Without one, it
 * trims the table once it holds more than 10000 rows, keeping the 10000 with the highest
 * userSeqId. Both deletes run without detaching the affected entities from the DAO session. Once
 * the work is done, the callback is called with true in both modes.
 */
package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;
import com.taobao.movie.android.common.im.database.callback.DBDeleteCallback;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModelDao;

import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.QueryBuilder;

import unnamed.QueryProperty;

public class DBDeleteOldMsgRunnable extends ImDBOperatorRunnable {

    ImMsgInfoModel imMsgInfoModel;
    DBDeleteCallback callback;

    public DBDeleteOldMsgRunnable(ImMsgInfoModel imMsgInfoModel, DBDeleteCallback callback) {
        this.imMsgInfoModel = imMsgInfoModel;
        this.callback = callback;
    }

    public DBDeleteOldMsgRunnable(DBDeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void doDatabaseAction() {
        // The mode depends only on which constructor was used.
        if (imMsgInfoModel != null) {
            //删除早于这条的消息
            QueryBuilder<ImMsgInfoModel> builder = getImMsgInfoModelDao().queryBuilder();
            builder.where(ImMsgInfoModelDao.Properties.UserSeqId.lt(imMsgInfoModel.userSeqId));
            // The delete runs directly in the database, and entities already loaded into the
            // session stay attached.
            builder.buildDelete().executeDeleteWithoutDetachingEntities();
        } else {//消息超过10000条时删除较早的消息
            // Example: with 10500 rows, the query returns the newest 10000 in descending userSeqId
            // order. Its last element is the 10000th newest, and rows with a lower userSeqId,
            // about 500, are deleted. Rows that share that boundary userSeqId are kept.
            if (getImMsgInfoModelDao().count() > 10000) {
                QueryBuilder<ImMsgInfoModel> myMassageQueryBuilder = getImMsgInfoModelDao().queryBuilder();
                myMassageQueryBuilder.limit(10000);
                QueryProperty orderAsc = ImMsgInfoModelDao.Properties.UserSeqId;
                myMassageQueryBuilder.orderDesc(orderAsc);
                LazyList<ImMsgInfoModel> msgQuery = myMassageQueryBuilder.listLazy();
                if (msgQuery.size() > 0) {
                    QueryBuilder<ImMsgInfoModel> builder2 = getImMsgInfoModelDao().queryBuilder();
                    // Strictly less than, so the boundary row itself survives.
                    builder2.where(orderAsc.lt(msgQuery.get(msgQuery.size() - 1).userSeqId));
                    builder2.buildDelete().executeDeleteWithoutDetachingEntities();
                }
                // Closes the lazy list, which releases the cursor behind it; this runs even when
                // the list was empty.
                msgQuery.close();
            }
        }
        if (callback != null) {
            callback.onDeleteResult(true);
        }
    }
}
