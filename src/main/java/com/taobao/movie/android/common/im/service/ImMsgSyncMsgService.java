/*
 * Runs IM database sync work on one background thread, shared through a lazily created singleton.
 * The constructor starts a HandlerThread and binds a WorkHandler to its looper, so every runnable
 * passed to post or queued by checkPendingMsgs runs one at a time, off the caller's thread. The
 * static enabled flag controls checkPendingMsgs, so enable has to be called before any check is
 * queued. release stops the thread, clears the queue, the flag, the retry counter of
 * MsgDBDataCheckRunnable and the singleton, so the next getInstance builds a fresh thread. Each
 * method first asks InstrumentAPI whether a replacement is registered for its key, and if so
 * forwards the call through surgeon$dispatch instead of running its own body.
 */
package com.taobao.movie.android.common.im.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.im.database.ImDatabaseService;

public class ImMsgSyncMsgService {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The flag is static, so it is shared across instances; release resets it to false, which
     * means a rebuilt instance needs enable again.
     */
    protected static boolean enabled = false;
    private static ImMsgSyncMsgService instance;
    private Handler syncHandler;
    private HandlerThread syncThread;

    private ImMsgSyncMsgService() {
        HandlerThread handlerThread = new HandlerThread("im-sync-msg");
        this.syncThread = handlerThread;
        // The thread must be started before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        handlerThread.start();
        this.syncHandler = new WorkHandler(this.syncThread.getLooper());
    }

    public static synchronized ImMsgSyncMsgService getInstance() {
        Object[] objArr = new Object[0];
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (ImMsgSyncMsgService) iSurgeon.surgeon$dispatch("4", objArr);
        } else if (instance == null) {
            instance = new ImMsgSyncMsgService();
        }
        return instance;
    }

    public void release() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "5")) {
            enabled = false;
            Handler handler = this.syncHandler;
            if (handler != null) {
                // A null token removes every pending callback and message, so queued sync work is
                // dropped rather than run.
                handler.removeCallbacksAndMessages(null);
                this.syncHandler = null;
            }
            HandlerThread handlerThread = this.syncThread;
            if (handlerThread != null) {
                handlerThread.quit();
                this.syncThread = null;
            }
            MsgDBDataCheckRunnable.retryCount = 0;
            instance = null;
            return;
        }
        iSurgeon.surgeon$dispatch("5", objArr);
    }

    protected void post(ImWorkRunnable imWorkRunnable) {
        Object[] objArr = {this, imWorkRunnable};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            // This requires a live instance, because after release syncHandler is null.
            this.syncHandler.post(imWorkRunnable);
        } else {
            iSurgeon.surgeon$dispatch("3", objArr);
        }
    }

    public void enable() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            enabled = true;
        } else {
            iSurgeon.surgeon$dispatch("1", objArr);
        }
    }

    protected void checkPendingMsgs() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            if (enabled) {
                // The database is marked as not initialised before the check is queued, so the
                // flag is already reset when MsgDBDataCheckRunnable runs on the worker thread.
                ImDatabaseService.getInstance().setInitCompleted(false);
                this.syncHandler.post(new MsgDBDataCheckRunnable());
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("2", objArr);
    }

    public class WorkHandler extends Handler {
        private static transient ISurgeon $surgeonFlag;

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            Object[] objArr = {this, message};
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                super.handleMessage(message);
            } else {
                iSurgeon.surgeon$dispatch("1", objArr);
            }
        }
    }
}
