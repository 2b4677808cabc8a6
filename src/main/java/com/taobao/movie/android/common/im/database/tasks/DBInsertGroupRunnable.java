/*
 * Updates one group, but only when a row with its id already exists; otherwise nothing is written.
 * Before replacing the row, it copies the stored latestMessage onto the incoming group, so an
 * update never overwrites that field. The callback receives a one-element list holding the
 * incoming group, whether or not it was written, and the query result as the second list. A null
 * group throws NullPointerException when its id is read.
 */
package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;
import com.taobao.movie.android.common.im.database.callback.DBInsertCallback;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModelDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import unnamed.CollectionUtils6;

public class DBInsertGroupRunnable extends ImDBOperatorRunnable {

    ImGroupInfoModel groupInfo;
    DBInsertCallback dbInsertCallback;

    public DBInsertGroupRunnable(ImGroupInfoModel groupInfo, DBInsertCallback dbInsertCallback) {
        this.groupInfo = groupInfo;
        this.dbInsertCallback = dbInsertCallback;
    }

    @Override

    public void doDatabaseAction() {
        QueryBuilder<ImGroupInfoModel> builder = getImGroupInfoModelDao().queryBuilder();
        // The limit of 1 is enough because the existing row only supplies latestMessage.
        builder.where(ImGroupInfoModelDao.Properties.Id.eq(groupInfo.id));
        builder.limit(1);

        List<ImGroupInfoModel> infoList = builder.list();
        // An empty result means no stored row, so the group is not inserted.
        if (!CollectionUtils6.isEmpty(infoList)) {
            groupInfo.latestMessage = infoList.get(0).latestMessage;
            getImGroupInfoModelDao().insertOrReplace(groupInfo);
        }

        if (dbInsertCallback != null) {
            ArrayList<ImGroupInfoModel> insertedList = new ArrayList<ImGroupInfoModel>();
            insertedList.add(groupInfo);
            // The second argument lets the receiver tell the two cases apart: an empty infoList
            // means nothing was written.
            dbInsertCallback.onMsgListInserted(insertedList, infoList);
        }
    }
}
