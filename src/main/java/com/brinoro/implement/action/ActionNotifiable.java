/*
 * Delivers one task event to a listener away from the caller's stack: post wraps the event in a
 * Runnable and runs it on the given Handler's thread, or on the shared thread pool when no Handler
 * is given. The type code picks which listener callback run invokes and how the payload is cast.
 */
package com.brinoro.implement.action;

import android.os.Handler;

import com.pnf.dex2jar0;
import com.brinoro.export.ITaskListener;
import com.brinoro.export.ITaskResult;
import com.brinoro.export.IUploaderTask;
import com.brinoro.export.TaskError;
import com.brinoro.implement.util.ThreadPoolExecutorFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * notifies the task listener
 *
 */
class ActionNotifiable implements Runnable {

    @Retention(RetentionPolicy.SOURCE)
    @interface Definition {

    }

    final ITaskListener listener;
    final int type;
    final Object payload;
    final IUploaderTask task;

    static void post(Handler handler, @Definition int type, IUploaderTask task, ITaskListener listener, Object payload) {
        // Without a listener nothing is created or posted.
        if (listener != null) {
            ActionNotifiable notifiable = new ActionNotifiable(type, task, listener, payload);
            if (handler == null) {
                ThreadPoolExecutorFactory.execute(notifiable);
            } else {
                handler.post(notifiable);
            }
        }
    }

    private ActionNotifiable(@Definition int type, IUploaderTask task, ITaskListener listener, Object payload) {
        this.type = type;
        this.task = task;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public void run() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Type 0 expects an ITaskResult payload, 2 a TaskError and 3 an Integer, while 1 ignores
        // the payload; any other type does nothing.
        switch (type) {
            case 0:
                listener.a(task, (ITaskResult) payload);
                break;
            case 1:
                listener.a(task);
                break;
            case 2:
                listener.a(task, (TaskError) payload);
                break;
            case 3:
                // progress is read but not forwarded to the listener
                ((Integer) payload).intValue();
                break;
        }
    }
}
