/*
 * Inserts or replaces one or more messages in a single transaction. The single-item constructor
 * adds its argument as given; the list constructor skips a null or empty list. The task's own list
 * is sorted into ImMsgInfoModel's natural order before writing, so the callback receives that
 * sorted list as both arguments. The callback runs even when the list is empty.
 */
package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;
import com.taobao.movie.android.common.im.database.callback.DBInsertCallback;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CollectionUtils6;

public class DBInsertMsgRunnable extends ImDBOperatorRunnable {

    List<ImMsgInfoModel> msgList;
    DBInsertCallback dbInsertCallback;

    public DBInsertMsgRunnable(ImMsgInfoModel imMsgInfoModel, DBInsertCallback dbInsertCallback) {
        this.msgList = new ArrayList<>();
        msgList.add(imMsgInfoModel);

        this.dbInsertCallback = dbInsertCallback;
    }

    public DBInsertMsgRunnable(List<ImMsgInfoModel> imMsgInfoModelList, DBInsertCallback dbInsertCallback) {
        this.msgList = new ArrayList<>();
        if (!CollectionUtils6.isEmpty(imMsgInfoModelList))
            this.msgList.addAll(imMsgInfoModelList);

        this.dbInsertCallback = dbInsertCallback;
    }

    @Override
    public void doDatabaseAction() {
        if (!CollectionUtils6.isEmpty(msgList)) {
            // Sorts only the task's copy, so the caller's list keeps its order. Each element must
            // be a non-null ImMsgInfoModel that can be compared with the others.
            Collections.sort(msgList);
            getImMsgInfoModelDao().insertOrReplaceInTx(msgList);
        }

        if (dbInsertCallback != null) {
            dbInsertCallback.onMsgListInserted(msgList, msgList);
        }
    }
}
