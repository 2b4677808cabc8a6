/*
 * Base for one Bluetooth socket task. It holds the socket id, the target device id, the socket
 * parameters and the callback that subclasses report to. The running flag starts true in the
 * constructor and is cleared only by destroy, which then hands teardown to the subclass's
 * onDestroy. Subclasses run blocking work through execute, which posts it to the shared IO
 * executor.
 */
package com.alibaba.ariver.commonability.bluetooth.bt.api;

import com.alibaba.ariver.commonability.bluetooth.bt.SocketParam;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.concurrent.Executor;

public abstract class BluetoothService {
    public static final String TAG = "CommonAbility#Task";

    private BluetoothSocketCallback mCallback;
    private String mSocketId;
    private String mDeviceId;
    private SocketParam mSocketParam;
    /**
     * Volatile because destroy writes it on the caller's thread while tasks queued by execute read
     * it on IO threads.
     */
    private volatile boolean mRunning;
    private RVExecutorService mExecutorService;

    public BluetoothService(String socketId) {
        mExecutorService = RVProxy.get(RVExecutorService.class);
        mSocketId = socketId;
        mRunning = true;
    }

    public void setParam(String deviceId, SocketParam param) {
        mDeviceId = deviceId;
        mSocketParam = param;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public SocketParam getSocketParam() {
        return mSocketParam;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setCallback(BluetoothSocketCallback callback) {
        mCallback = callback;
    }

    public BluetoothSocketCallback getCallback() {
        return mCallback;
    }

    public String socketId() {
        return mSocketId;
    }

    public void setSocketId(String socketId) {
        mSocketId = socketId;
    }

    public void destroy() {
        // Cleared before onDestroy so that a task failing because onDestroy closed its resources
        // sees isRunning() as false and stops quietly.
        mRunning = false;
        onDestroy();

    }

    protected abstract void onDestroy();

    protected void execute(final Runnable runnable) {
        // With no executor service the runnable is dropped after a debug log, and the caller gets
        // no callback.
        if (mExecutorService == null) {
            RVLogger.d(TAG, "ExecutorService is empty");
        } else {
            Executor ioExecutor = mExecutorService.getExecutor(ExecutorType.IO);
                ioExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Exceptions from the task are logged here instead of escaping onto the
                        // executor thread.
                        try {
                            runnable.run();
                        } catch (Exception e) {
                            RVLogger.e(TAG, "execute", e);
                        }
                    }
                });
        }
    }
}
