/*
 * Runs IM database sync work on one background thread named "im-sync-msg", reached through a
 * lazily built singleton. getInstance creates the thread and a handler bound to its looper. post
 * and runDbCheck queue runnables onto that handler, and runDbCheck queues only after enable has
 * set the shared static flag. stop clears the flag, drops queued work, quits the thread, resets
 * the check runnable's retry count and discards the singleton, so the next getInstance builds a
 * fresh thread.
 */
package com.taobao.movie.android.common.im.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.im.database.ImDbManager;

public class ImSyncManager {

    /**
     * Each method first asks InstrumentAPI.support whether this hook handles its own key. If it
     * does, the call is forwarded to the hook and the method body is skipped; the same pattern
     * repeats throughout these files.
     */
    private static transient ISurgeon $surgeonFlag;
    private static ImSyncManager instance;
    /**
     * Static, so it is shared beyond any one instance. A new instance does not set it; stop resets
     * it to false, so enable must be called again after a restart.
     */
    protected static boolean syncEnabled;
    private Handler syncHandler;
    private HandlerThread syncThread;

    /**
     * Work arrives as Runnables, which Handler runs itself. Plain messages reach the base
     * handleMessage, which does nothing.
     */
    public class ImSyncHandler extends Handler {
        private static transient ISurgeon $surgeonFlag;

        public ImSyncHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, message});
                return;
            }
            super.handleMessage(message);
        }
    }

    private ImSyncManager() {
        HandlerThread handlerThread = new HandlerThread("im-sync-msg");
        this.syncThread = handlerThread;
        // The thread must be started before getLooper, because getLooper on an unstarted
        // HandlerThread returns null.
        handlerThread.start();
        this.syncHandler = new ImSyncHandler(this.syncThread.getLooper());
    }

    /**
     * Synchronized so that two first calls racing each other cannot create two sync threads.
     */
    public static synchronized ImSyncManager getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(iSurgeon, "4");
        if (support) {
            return (ImSyncManager) iSurgeon.surgeon$dispatch("4", new Object[0]);
        } else if (instance == null) {
            instance = new ImSyncManager();
            return instance;
        } else {
            return instance;
        }
    }

    public void stop() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        syncEnabled = false;
        if (this.syncHandler != null) {
            // A null token removes every pending callback and message, so no queued sync work runs
            // after stopping.
            this.syncHandler.removeCallbacksAndMessages(null);
            this.syncHandler = null;
        }
        HandlerThread handlerThread = this.syncThread;
        if (handlerThread != null) {
            handlerThread.quit();
            this.syncThread = null;
        }
        MsgDBDataCheckRunnable.retryCount = 0;
        // Clearing the singleton makes the next getInstance build a new thread instead of
        // returning this stopped one.
        instance = null;
    }

    protected void post(ImWorkRunnable imWorkRunnable) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, imWorkRunnable});
        } else {
            this.syncHandler.post(imWorkRunnable);
        }
    }

    public void enable() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        syncEnabled = true;
    }

    protected void runDbCheck() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Nothing happens unless enable was called since the last stop. Otherwise the database is
        // marked not ready before the check runnable is queued.
        if (syncEnabled) {
            ImDbManager.getInstance().setReady(false);
            this.syncHandler.post(new MsgDBDataCheckRunnable());
        }
    }
}
