/*
 * Clears every row of the group table on the database thread. It reports no result and does
 * nothing when a DAO is unavailable.
 */
package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModelDao;

/**
 * 删除所有群
 */
public class DBDeleteAllGroupRunnable extends ImDBOperatorRunnable {

    @Override
    public void doDatabaseAction() {
        ImGroupInfoModelDao groupInfoModelDao = getImGroupInfoModelDao();
        groupInfoModelDao.deleteAll();
    }
}
