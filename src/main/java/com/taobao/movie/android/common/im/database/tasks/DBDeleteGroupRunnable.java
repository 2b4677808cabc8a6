/*
 * Database task that keeps the group id given at construction and runs through the DAO-checking
 * base class.
 */
package com.taobao.movie.android.common.im.database.tasks;

import com.taobao.movie.android.common.im.database.ImDBOperatorRunnable;

public class DBDeleteGroupRunnable extends ImDBOperatorRunnable {

    private long groupId;

    public DBDeleteGroupRunnable(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void doDatabaseAction() {
    }



}
