/*
 * Inserts or replaces users in one transaction. The list constructor copies its argument without a
 * null check, so a null list throws NullPointerException. An empty list skips the write, but the
 * callback still runs, with the task's own list as both arguments.
 */
package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;
import com.taobao.movie.android.common.im.database.callback.DBInsertCallback;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;

public class DBInsertUserRunnable extends ImDBOperatorRunnable {

    List<ImUserInfoModel> userList;
    DBInsertCallback dbInsertCallback;

    public DBInsertUserRunnable(ImUserInfoModel userInfo, DBInsertCallback dbInsertCallback) {
        this.userList = new ArrayList<>();
        userList.add(userInfo);
        this.dbInsertCallback = dbInsertCallback;
    }

    public DBInsertUserRunnable(List<ImUserInfoModel> imUserInfoModelList, DBInsertCallback dbInsertCallback) {
        this.userList = new ArrayList<>();
        // Copies the list container only; the user objects themselves are shared with the caller.
        userList.addAll(imUserInfoModelList);

        this.dbInsertCallback = dbInsertCallback;
    }

    @Override

    public void doDatabaseAction() {
        if (!CollectionUtils6.isEmpty(userList)) {
            getImUserInfoModelDao().insertOrReplaceInTx(userList);
        }

        if (dbInsertCallback != null) {
            dbInsertCallback.onMsgListInserted(userList, userList);
        }
    }
}
