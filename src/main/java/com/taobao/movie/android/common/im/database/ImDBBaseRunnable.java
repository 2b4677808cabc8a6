/*
 * Base for tasks run on the IM database thread: run calls the subclass's doDatabaseAction between
 * two debug logs that name the current thread and the task class.
 */
package com.taobao.movie.android.common.im.database;

import com.taobao.movie.android.common.im.service.BaseWaitableRunnable;

import unnamed.Logger4;

public abstract class ImDBBaseRunnable extends BaseWaitableRunnable {

    @Override
    public void run() {
        Logger4.debug("ImRunnable ImDataBaseRunnable", Thread.currentThread().getName() + " - " + this.getClass().getSimpleName());
        doDatabaseAction();
        Logger4.debug("ImRunnable ImDataBaseRunnable - doWorkFinish", Thread.currentThread().getName() + " - " + this.getClass().getSimpleName());
    }

    public abstract void doDatabaseAction();
}
