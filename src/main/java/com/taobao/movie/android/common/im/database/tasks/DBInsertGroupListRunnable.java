/*
 * Writes a batch of groups in one transaction, and any row with the same key is replaced. The
 * constructor copies the list into its own ArrayList, so later changes to the caller's list do not
 * affect the task; a null list throws NullPointerException in addAll. The callback receives the
 * copied list as both arguments.
 */
package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;
import com.taobao.movie.android.common.im.database.callback.DBInsertCallback;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;

import java.util.ArrayList;
import java.util.List;

public class DBInsertGroupListRunnable extends ImDBOperatorRunnable {

    List<ImGroupInfoModel> groupList;
    DBInsertCallback dbInsertCallback;

    public DBInsertGroupListRunnable(List<ImGroupInfoModel> groupList, DBInsertCallback dbInsertCallback) {
        this.groupList = new ArrayList<>();
        this.groupList.addAll(groupList);
        this.dbInsertCallback = dbInsertCallback;
    }

    @Override
    public void doDatabaseAction() {
        getImGroupInfoModelDao().insertOrReplaceInTx(groupList);

        if (dbInsertCallback != null) {
            dbInsertCallback.onMsgListInserted(groupList, groupList);
        }
    }
}
