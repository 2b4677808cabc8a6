/*
 * A singleton that owns one HandlerThread, so posted tasks run one at a time, in the order they
 * were posted. enqueue accepts a task only while the static enabled flag is set, with one
 * exception: DBInitRunnable, which is what sets the flag. initDatabase must therefore finish
 * before other tasks are accepted. release clears the flag, drops pending tasks, quits the thread
 * and clears the instance, so the next getInstance starts a fresh thread. The ready flag is
 * separate from enabled and is read and written under the singleton's lock.
 */
package com.taobao.movie.android.common.im.database;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * 数据库操作类
 */
public class ImDbManager {
    private static ImDbManager instance;
    private boolean ready = false;

    /**
     * Static, so its value outlives release and re-creation of the instance. DBInitRunnable writes
     * it on the database thread, and enqueue reads it on the caller's thread.
     */
    protected static boolean enabled;

    private Handler handler;
    private HandlerThread handlerThread;

    private ImDbManager() {
        handlerThread = new HandlerThread("im-database");
        handlerThread.start();
        handler = new ImDbHandler(handlerThread.getLooper());
    }

    public static synchronized ImDbManager getInstance() {
        if (instance == null) {
            instance = new ImDbManager();
        }
        return instance;
    }

    public void release() {
        enabled = false;
        if (handler != null) {
            // Passing null removes every pending task and message before the thread is quit.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }

        instance = null;
    }

    /**
     * 发送队列
     */
    public boolean enqueue(ImDBBaseRunnable dbRunnable) {
        // A false return means the task was not queued and never runs, so any callback it carries
        // is never called.
        if (enabled || dbRunnable instanceof DBInitRunnable) {
            handler.post(dbRunnable);
            return true;
        }
        return false;
    }

    /** The name most callers use for enqueue. */
    public boolean submit(ImDBBaseRunnable dbRunnable) {
        return enqueue(dbRunnable);
    }

    /**
     * 初始化数据库
     */
    public void initDatabase(DBInitRunnable.DBInitCompleteCallback callback) {
        enqueue(new DBInitRunnable(callback));
    }

    /********************************************************
     描述：get和set方法
     ********************************************************/
    public boolean getReady() {
        // Locks on the singleton object, so this read and setReady share one monitor.
        synchronized (instance) {
            return ready;
        }
    }

    public boolean isReady() {
        return getReady();
    }

    public void setReady(boolean ready) {
        synchronized (instance) {
            this.ready = ready;
        }
    }

    /********************************************************
     描述：数据库线程的消息处理
     ********************************************************/
    public class ImDbHandler extends Handler {
        public ImDbHandler(Looper looper) {
            super(looper);
        }

        /**
         * Tasks arrive as posted Runnables, which Handler runs directly without calling
         * handleMessage.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
