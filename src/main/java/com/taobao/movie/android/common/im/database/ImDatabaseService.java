/*
 * Runs database work serially on one background HandlerThread owned by a lazily created singleton.
 * post refuses every runnable except a DBInitRunnable until the static dbInitialized flag is true,
 * so initialize must be queued first. release clears queued work, stops the thread and drops the
 * singleton, so the next getInstance starts a fresh thread.
 */
package com.taobao.movie.android.common.im.database;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class ImDatabaseService {

    private static ImDatabaseService instance;
    private HandlerThread thread;
    private Handler handler;
    protected static boolean dbInitialized = false;
    private boolean initCompleted = false;

    private ImDatabaseService(){
        thread = new HandlerThread("im-database");
        thread.start();
        handler = new WorkHandler(thread.getLooper());
    }


    public synchronized static ImDatabaseService getInstance(){
        if(null == instance){
            instance = new ImDatabaseService();
        }
        return instance;
    }


    public void release(){
        dbInitialized = false;
        if(null != handler){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if(null != thread){
            thread.quit();
            thread = null;
        }
        instance = null;
    }

    public boolean post(ImDBBaseRunnable runnable){
        // A rejected runnable is not queued and false is returned, so callers must handle the
        // dropped task themselves.
        if(!dbInitialized && !(runnable instanceof DBInitRunnable))
            return false;
        handler.post(runnable);
        return true;
    }

    public void initialize(DBInitRunnable.DBInitCompleteCallback callback){
            this.post(new DBInitRunnable(callback));
    }

    public boolean isInitCompleted() {
        // Both accessors lock the singleton instance so the flag is read and written consistently
        // across threads.
        synchronized (instance){
            return initCompleted;
        }
    }

    public void setInitCompleted(boolean completed) {
       synchronized (instance){
           this.initCompleted = completed;
       }
    }

    public class WorkHandler extends Handler{
        public WorkHandler(Looper looper){
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Posted runnables run on this looper without reaching handleMessage; plain messages
            // fall through to the default, which does nothing.
            super.handleMessage(msg);
        }
    }
}
