/*
 * Reads one page of a group's messages from the message table, newest first by Time, at most 50
 * rows, and passes it to the callback. The sequence id picks the page: a missing or non-positive
 * one gives the most recent messages, and a positive one keeps only messages with a lower sequence
 * id.
 */
package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;
import com.taobao.movie.android.common.im.database.callback.DBQueryCallback;
import com.taobao.movie.android.integration.db.MovieIMDbHelper;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModelDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBQueryGroupMsgRunnable extends ImDBOperatorRunnable {

    DBQueryCallback callback;
    private Long groudId;
    private Long msgSeqId;

    /**
     * msgSeqId may be null, and doDatabaseAction treats null the same as zero or a negative value.
     */
    public DBQueryGroupMsgRunnable(Long groudId, Long msgSeqId, DBQueryCallback callback) {
        this.groudId = groudId;
    	this.msgSeqId = msgSeqId;
        this.callback = callback;
    }

    @Override
    public void doDatabaseAction() {
	    // Without a valid sequence id, query the group's messages without the sequence condition
	    if (msgSeqId == null || msgSeqId <= 0) {
		    QueryBuilder<ImMsgInfoModel> queryBuilder = MovieIMDbHelper.getHelper().getDbMsgInfoModelDao().queryBuilder();
		    queryBuilder.where(ImMsgInfoModelDao.Properties.ToId.eq(groudId)).limit(50)
			    .orderDesc(ImMsgInfoModelDao.Properties.Time);

		    List<ImMsgInfoModel> list = queryBuilder.list();
		    if (callback != null) {
			    callback.onQueryResult(list);
		    }
		    return;
	    }

	    // Both branches pass 50 to limit() and Time to orderDesc(); only the MsgSeqId condition differs, so
	    // change them together.
	    QueryBuilder<ImMsgInfoModel> queryBuilder = MovieIMDbHelper.getHelper().getDbMsgInfoModelDao().queryBuilder();
	    // Both conditions in this where() must hold, and lt is strict, so the message at msgSeqId
	    // itself is left out. For example, msgSeqId 120 returns up to 50 rows whose ToId equals
	    // groudId and whose MsgSeqId is below 120.
	    queryBuilder.where(ImMsgInfoModelDao.Properties.ToId.eq(groudId), ImMsgInfoModelDao.Properties.MsgSeqId.lt(msgSeqId))
		    .limit(50)
		    .orderDesc(ImMsgInfoModelDao.Properties.Time);

	    List<ImMsgInfoModel> list = queryBuilder.list();
	    if (callback != null) {
		    callback.onQueryResult(list);
	    }
    }
}
