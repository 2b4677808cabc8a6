/*
 * Manages the lifecycle of a native multiscreen engine behind a process-wide singleton.
 * Construction asks a remote library loader for the JNI library, and once it loads, a worker
 * thread starts, a handler is bound to its looper and a connectivity listener is registered.
 * Connectivity changes are handled on the main thread, which posts delayed start or immediate stop
 * requests to the worker handler. The worker handler runs the blocking native init and release
 * calls. After init, a runnable posted back to the main thread marks the engine started and
 * notifies the device list, so engineStarted is read and written on the main thread while
 * engineInited is kept by the worker thread.
 */
package com.yunos.tvhelper.youku.dlna.biz.entry;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;

import com.renretra.tv.lib.ali_tvsharelib.all.connex.ConnEx;
import com.renretra.tv.lib.ali_tvsharelib.all.connex.ConnExDef;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ConnectivityMgr;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ThreadUtil;
import com.youku.multiscreen.MultiScreen;
import com.yunos.tvhelper.support.api.SupportApiBu;
import com.yunos.tvhelper.youku.dlna.biz.devs.DlnaDevs;

import unnamed.AppContextHolder;
import unnamed.RemoteSoManager;

public class DlnaEntry {
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // global instance

    private static DlnaEntry instance;

    public static void init() {
        // init may run only once before destroy; a second call fails the logic assertion.
        AssertEx.logic(null == instance);
        instance = new DlnaEntry();
    }

    public static void destroy() {
        if (null != instance) {
            // Clearing instance before releasing makes getInstance fail during teardown instead of
            // handing out a half-released object.
            final DlnaEntry tmp = instance;
            instance = null;
            tmp.release();
        }
    }

    // this method can be called by any thread
    public static DlnaEntry getInstance() {
        AssertEx.logic(null != instance);
        return instance;
    }

    private String getLogTag() {
        return LogEx.tag(this);
    }

    private DlnaEntry() {
        LogEx.i(this.getLogTag(), "hit");
        // Everything that needs native code waits for the load callback; if the library never
        // loads, handler stays null and release skips the unavailable notification.
        this.jniLoader.loadSo(JNI_LIB_NAME, new RemoteSoManager.SoLoadListener() {
            @Override
            public void onSoLoaded(String name) {
                LogEx.i(getLogTag(), "hit");
                // The thread must be started before MyHandler is built, because its constructor
                // takes the thread's looper.
                workerThread.start();
                handler = new MyHandler(DlnaEntry.this);
                ConnEx.getInst().registerListener(connListener);
            }
        });
    }

    private void release() {
        LogEx.i(this.getLogTag(), "hit");
        if (null != this.handler) {
            // Queues a stop with no delay before quitSafely, which still delivers messages already
            // due, so the native engine is released through the normal worker path.
            this.connListener.onConnExUnavailable();
        }
        ConnEx.getInst().unregisterListenerIf(this.connListener);
        this.handler = null;
        this.workerThread.quitSafely();
        this.jniLoader.unload();
    }

    public boolean isLoaded() {
        return this.jniLoader.isLoaded();
    }

    public boolean isStarted() {
        AssertEx.logic(ThreadUtil.isMainThread());
        return this.engineStarted;
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////////

    @MainThread
    private void onConnAvailable() {
        AssertEx.logic(ThreadUtil.isMainThread());
        LogEx.i(this.getLogTag(), "hit, is start: " + this.engineStarted);

        this.engineStarted = false;
        // Cancelling first collapses bursts of availability events into one start 2000 ms after
        // the latest one; two events 500 ms apart start the engine once, 2500 ms after the first.
        handler.cancelMethod(MyHandler.MethodType.START_UPNP_ENGINE);
        handler.sendMethod(MyHandler.MethodType.START_UPNP_ENGINE, 2000);
    }

    @MainThread
    private void onConnUnavailable() {
        AssertEx.logic(ThreadUtil.isMainThread());
        LogEx.i(this.getLogTag(), "hit, is start: " + this.engineStarted);

        this.engineStarted = false;
        // Drops a start completion already posted to the main thread so it cannot mark the engine
        // started after connectivity is lost.
        AppContextHolder.getMainHandler().removeCallbacks(this.startTask);
        handler.cancelMethod(MyHandler.MethodType.START_UPNP_ENGINE);
        // Any queued stop is replaced, so one stop request remains pending.
        handler.cancelMethod(MyHandler.MethodType.STOP_UPNP_ENGINE);
        handler.sendMethod(MyHandler.MethodType.STOP_UPNP_ENGINE, 0);
    }

    @WorkerThread
    private void startEngine() {
        AssertEx.logic(!ThreadUtil.isMainThread());
        LogEx.i(this.getLogTag(), "hit, is start: " + this.engineInited);

        if(!this.engineInited) {
            // The gateway of the current connection is handed to the engine before init.
            MultiScreen.setGatewayIp(ConnectivityMgr.getInst().getGatewayIpOfCurrentConnectivity());

            final long startTime = System.currentTimeMillis();
            final int initRet = MultiScreen.init();
            LogEx.i(getLogTag(), "init result: " + initRet + ", time cost: " + (System.currentTimeMillis() - startTime));

            // finish startup on the main thread
            AppContextHolder.getMainHandler().post(this.startTask);

            this.engineInited = true;
        } else {
            // A repeated start without a stop in between skips native init and only reposts the
            // completion, which returns early if the engine is already marked started.
            AppContextHolder.getMainHandler().post(this.startTask);
        }
    }

    @WorkerThread
    private void stopEngine() {
        AssertEx.logic(!ThreadUtil.isMainThread());
        LogEx.i(this.getLogTag(), "hit, is start: " + this.engineInited);

        if(this.engineInited) {
            this.engineInited = false;
            // Removes a completion posted by an earlier start that has not run yet.
            AppContextHolder.getMainHandler().removeCallbacks(this.startTask);

            final long startTime = System.currentTimeMillis();
            final int ret = MultiScreen.release();
            LogEx.i(getLogTag(), "release result: " + ret + ", time cost: " + (System.currentTimeMillis() - startTime));
        }
    }

    private static final String JNI_LIB_NAME = "multiscreen-jni";

    private RemoteSoManager.RemoteSoCallback jniLoader = SupportApiBu.getSupportBiz().getRemoteSoCallback();

    private HandlerThread workerThread = new HandlerThread(DlnaEntry.class.getName());

    static class MyHandler extends Handler {
        enum MethodType {
            START_UPNP_ENGINE,
            STOP_UPNP_ENGINE,
        }

        MyHandler(DlnaEntry enclosing) {
            super(enclosing.workerThread.getLooper());
            this.entry = enclosing;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.what carries the MethodType ordinal set by sendMethod, so indexing values() maps
            // it back; any other what value would be out of range.
            final MethodType type = MethodType.values()[msg.what];
            LogEx.i(entry.getLogTag(), "message: " + type);

            if (MethodType.START_UPNP_ENGINE == type) {
                entry.startEngine();
            } else if (MethodType.STOP_UPNP_ENGINE == type) {
                entry.stopEngine();
            }
        }

        void sendMethod(MethodType type, int delay, Object... args) {
            // args travels as the message obj, but handleMessage never reads it.
            sendMessageDelayed(obtainMessage(type.ordinal(), args), delay);
        }

        void cancelMethod(MethodType type) {
            removeMessages(type.ordinal());
        }

        private DlnaEntry entry;
    }

    private MyHandler handler;

    /**
     * Set once MultiScreen.init has run, whatever its return value, and cleared only by stopEngine
     * before release.
     */
    private boolean engineInited;
    // should be accessed in main thread
    private boolean engineStarted;

    private ConnExDef.IConnExListener connListener = new ConnExDef.IConnExListener() {
        @Override
        public void onConnExAvailable(ConnectivityMgr.ConnectivityType type, boolean isWifiDirect) {
            onConnAvailable();
        }

        @Override
        public void onConnExUnavailable() {
            onConnUnavailable();
        }
    };

    private Runnable startTask = new Runnable() {
        @Override
        public void run() {
            if (engineStarted) {
                LogEx.w(getLogTag(), "already start");
                return;
            }

            // Connectivity may have dropped between the worker post and this run; the engine then
            // stays marked not started.
            if (!ConnEx.getInst().isConnExAvailable()) {
                LogEx.w(getLogTag(), "entry not start");
                return;
            }

            LogEx.i(getLogTag(), "engine started");
            // onEngineStart is reached only here, once per transition from not started to started.
            engineStarted = true;
            DlnaDevs.getInst().onEngineStart();
        }
    };
}
