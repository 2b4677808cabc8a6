/*
 * Lazily created singleton that moves ACCS message work onto its own "im-accs" HandlerThread. On
 * construction it registers with SyncDispatcher, so pushed models arrive in onDataReceive and are
 * posted as ImAccsReceiveMsgRunnable tasks. fetchMsg posts an ImAccsGetMsgRunnable that hands a
 * callback the last stored model. Both paths act only after enable() has been called. destroy
 * disables the service, drops queued tasks, stops the thread and clears the singleton.
 */
package com.taobao.movie.android.common.im.accs;

import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.sync.usage.IMsgDataCallback;
import com.taobao.movie.android.integration.oscar.model.ImAccsMsgsModel;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.SyncDispatcher;

public class ImAccsMsgService implements IMsgDataCallback {
    private static transient ISurgeon $surgeonFlag;

    /**
     * accs消息回调，在 im-accs 线程回调
     * @param <T>
     */
    public interface AccsMsgCallback<T> {
        void onMsgResult(T accsMsgsModel);
    }

    private static ImAccsMsgService instance;

    /**
     * Bound to handlerThread's looper, so every task posted through it runs in order on im-accs.
     */
    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * Static, so the flag outlives any one instance: it is false until enable(), and destroy
     * resets it, which means a rebuilt instance must be enabled again.
     */
    private static boolean enabled;

    /**
     * The most recent pushed model. Only tasks running on im-accs write or read it, and each newer
     * push overwrites the older one.
     */
    protected ImAccsMsgsModel accsMsgsModel;

    private ImAccsMsgService() {
        // The thread must be started before getLooper() is called here, or the Handler would have
        // no looper to bind to.
        handlerThread = new HandlerThread("im-accs");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // From this point pushes reach onDataReceive on this instance.
        SyncDispatcher sd = SyncDispatcher.getInstance(MovieAppInfo.getInstance().getApplication());
        sd.setMsgCallback(this);
    }

    /**
     * Synchronized so concurrent first calls build only one instance; after destroy the next call
     * builds a new one with a fresh thread.
     */
    public static synchronized ImAccsMsgService getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ImAccsMsgService) surgeon.surgeon$dispatch("4", new Object[0]);
        }
        if (null == instance) {
            instance = new ImAccsMsgService();
        }

        return instance;
    }

    public void destroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        enabled = false;

        if(null != handler) {
            // Drops receive or fetch tasks that are still queued, so none of them runs after
            // destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if(null != handlerThread) {
            handlerThread.quit();
            handlerThread = null;
        }

        instance = null;
    }

    /**
     * @param callback 请求的回调，在 im-accs 线程回调
     * @return 返回是否请求成功
     */
    public boolean fetchMsg(AccsMsgCallback callback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, callback});
        }
        boolean ret = false;
        if(enabled && null != callback) {
            ret = true;
            handler.post(new ImAccsGetMsgRunnable(callback));
        }
        return ret;
    }

    public void enable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        enabled = true;
    }

    @Override
    public boolean onDataReceive(ImAccsMsgsModel accsMsgsModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, accsMsgsModel});
        }
        boolean ret = false;
        if(enabled) {
            ret = true;
            handler.post(new ImAccsReceiveMsgRunnable(accsMsgsModel));
        }
        return ret;
    }
}
