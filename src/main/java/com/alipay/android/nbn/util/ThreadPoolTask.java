/*
 * Gives tasks a base in which doInBackground runs on whatever thread runs a WorkRunnable. The
 * runnable wraps the result and the owning task in a ResultMessage and sends it as code 256 to one
 * main-looper handler that all tasks share.
 */
package com.alipay.android.nbn.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * ThreadPool & Handler, Async Task
 */
public abstract class ThreadPoolTask<Params,Progress,Result> {
    static private Handler handler;

    /**
     * The class lock makes concurrent first calls share a single handler.
     */
    static private Handler getHandler() {
        synchronized (ThreadPoolTask.class) {
            if (handler == null) {
                handler = new ResultHandler();
            }
            return handler;
        }
    }

    /**
     * On a Worker Thread, Run Your Code
     */
    protected abstract Result doInBackground(Params... params);

    class WorkRunnable implements Runnable {
        Params[] args;

        WorkRunnable(Params... __args) {
            args = __args;
        }

        @Override
        public void run() {
            Result result = doInBackground(args);
            ResultMessage msg = new ResultMessage<Progress,Result>();
            msg.result = result;
            msg.task = ThreadPoolTask.this;
            Handler h = getHandler();
            Message m = h.obtainMessage(256, msg);
            h.sendMessage(m);
        }
    }

    static class ResultHandler extends Handler {
        public ResultHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            ResultMessage o = (ResultMessage)msg.obj;
            // Only code 512 is matched, copying progress into a local array; results sent as 256
            // fall to default and nothing more is done.
            switch (msg.what) {
                case 512:
                    Object[] progressValues = new Object[1];
                    progressValues[0] = o.progress;
                    break;
                default:
                    break;
            }
        }
    }

    static class ResultMessage<Progress,Result> {
        Result result;
        Progress progress;
        ThreadPoolTask task;
        private ResultMessage() {}
    }
}
