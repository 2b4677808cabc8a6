/*
 * Manages one classic Bluetooth socket to a remote device given by address. connect, listenSocket
 * and write each run as a task on the IO executor from BluetoothService. connect creates the
 * socket on first use, checks pairing and connects, then starts listenSocket, whose loop forwards
 * each received chunk to the callback. Failures reach the callback as Response codes. setCallback
 * must come first because getCallback() is used without a null check, and setParam supplies the
 * address and parameters before connect.
 */
package com.alibaba.ariver.commonability.bluetooth.bt.task;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.support.annotation.Nullable;

import com.alibaba.ariver.commonability.bluetooth.bt.BluetoothMethodRouter;
import com.alibaba.ariver.commonability.bluetooth.bt.Response;
import com.alibaba.ariver.commonability.bluetooth.bt.api.BluetoothService;
import com.alibaba.ariver.commonability.bluetooth.bt.api.OnSendMessageListener;
import com.alibaba.ariver.commonability.core.util.SwitchConfig;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.io.IOException;
import java.io.OutputStream;

public class BluetoothSocketService extends BluetoothService {
    /**
     * Written by createBluetoothSocket and connect on IO threads and read by later tasks; a null
     * socket makes the next connect create a new one.
     */
    BluetoothSocket mBluetoothSocket;
    BluetoothDevice mBluetoothDevice;

    public BluetoothSocketService(String socketId) {
        super(socketId);
    }

    public boolean isConnected() {
        return mBluetoothSocket != null && mBluetoothSocket.isConnected();
    }

    @Nullable
    public BluetoothSocket getBluetoothSocket() {
        return mBluetoothSocket;
    }

    /**
     * create bluetooth socket
     *
     * @return whether the socket was created
     */
    public boolean createBluetoothSocket() {
        // Stays false unless every check below passes; each failed check reports exactly one error
        // code to the callback.
        boolean createSuccess = false;

        // checkBluetoothAddress accepts only the colon-separated uppercase form, such as
        // 00:11:22:AA:BB:CC, so a lowercase or null address ends here with ILLEGAL_DEVICE_ADDRESS.
        if (!BluetoothAdapter.checkBluetoothAddress(getDeviceId())) {
            getCallback().onError(socketId(), Response.ILLEGAL_DEVICE_ADDRESS);
        } else {
            mBluetoothDevice = BluetoothAdapter.getDefaultAdapter()
                .getRemoteDevice(getDeviceId());
            if (mBluetoothDevice == null) {
                getCallback().onError(socketId(), Response.DEVICE_NOT_FOUND);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && mBluetoothDevice.getType() != BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                getCallback().onError(socketId(), Response.DEVICE_NOT_SUPPROT);
            } else if (getSocketParam() == null) {
                getCallback().onError(socketId(), Response.UNKNOWN_SOCKET_PARAM);
            } else {
                try {
                    // A null result and any exception from the router are both reported as
                    // UNKNOWN_SOCKET_PARAM.
                    mBluetoothSocket = BluetoothMethodRouter.createBluetoothSocket(mBluetoothDevice, getSocketParam());
                    if (mBluetoothSocket == null) {
                        getCallback().onError(socketId(), Response.UNKNOWN_SOCKET_PARAM);
                    } else {
                        createSuccess = true;
                    }
                } catch (Exception e) {
                    RVLogger.e(TAG, "createBluetoothSocket", e);
                    getCallback().onError(socketId(), Response.UNKNOWN_SOCKET_PARAM);
                }
            }
        }
        return createSuccess;
    }

    /**
     * connect to bluetooth device
     */
    public void connect() {
        execute(new Runnable() {
            @Override
            public void run() {
                // A socket left from an earlier call is reused and creation runs only when none
                // exists; a failed creation has already reported its error.
                if (mBluetoothSocket == null && !createBluetoothSocket()) {
                    RVLogger.d(TAG, "BluetoothSocket is null");
                    return;
                }
                if (mBluetoothDevice == null) {
                    getCallback().onError(socketId(), Response.DEVICE_NOT_FOUND);
                } else if (mBluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED &&
                    SwitchConfig.getBoolean("ta_bluetooth_enable_pair", true)) {
                    getCallback().onError(socketId(), Response.NOT_PAIR);
                } else if (!mBluetoothSocket.isConnected()) {
                    try {
                        mBluetoothSocket.connect();
                        // BluetoothSocket.connect blocks until it succeeds or throws, so the state
                        // reported here is normally connected.
                        getCallback().onSocketStateChanged(socketId(), mBluetoothSocket.isConnected(),
                            Response.CONNECT_ERROR);
                    } catch (IOException e) {
                        // The failed socket is closed and dropped so the next connect builds a
                        // fresh one.
                        closeSocket(mBluetoothSocket);
                        mBluetoothSocket = null;
                        RVLogger.e(TAG, "connect", e);
                        getCallback().onError(socketId(), Response.CONNECT_ERROR);
                        return;
                    }
                    // Reading starts in its own executor task only after a successful connect,
                    // since its loop holds that thread until the stream ends or fails.
                    listenSocket();
                }
            }
        });
    }

    final void closeSocket(BluetoothSocket socket) {
        if (socket != null) {
            try {
                socket.close();
                RVLogger.d(TAG, "socket close");
            } catch (IOException e) {
            }
        }
    }

    /**
     * listen bluetooth socket
     */
    final void listenSocket() {
        execute(new Runnable() {
            @Override
            public void run() {
                int bufferSize = 1024;
                if (mBluetoothSocket == null || !mBluetoothSocket.isConnected()) {
                    //must be connect
                    getCallback().onError(socketId(), Response.NOT_CONNECTED);
                    return;
                }

                // The buffer is at least 1024 bytes and from API 23 grows to the socket's maximum
                // receive packet size when that is larger: 990 gives 1024, 4096 gives 4096.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    bufferSize = Math.max(bufferSize, mBluetoothSocket.getMaxReceivePacketSize());
                }

                byte[] buf = new byte[bufferSize];
                int len = 0;
                byte[] rt = null;
                try {
                    getCallback().onListening(socketId());
                    while (true) {
                        // Read from the InputStream
                        len = mBluetoothSocket.getInputStream().read(buf);
                        // On end of stream the loop exits with no callback and the socket is left
                        // open.
                        if (len == -1) {
                            // end of stream, stop listening
                            break;
                        }
                        RVLogger.d(TAG, "receive#len"+len+"; size:"+bufferSize);
                        // buf is reused by the next read, so exactly len bytes are copied out: a
                        // 20-byte read yields a 20-byte array for onMessage.
                        rt = new byte[len];
                        System.arraycopy(buf, 0, rt, 0, len);
                        getCallback().onMessage(socketId(), rt);
                    }
                } catch (IOException e) {
                    // destroy clears the running flag before closing, so the exception caused by
                    // that close returns quietly; any other failure closes the socket and reports
                    // SERVER_SOCKET_INTERRUPTED.
                    if (!isRunning()) {
                        RVLogger.d(TAG, "socket has closed");
                        return;
                    }
                    closeSocket(mBluetoothSocket);
                    getCallback().onError(socketId(), Response.SERVER_SOCKET_INTERRUPTED);
                    RVLogger.d(TAG, "server socket has intercepted");
                }
            }
        });
    }

    /**
     * send bytes
     *
     * @param data bytes
     */
    public void write(final byte[] data, final OnSendMessageListener listener) {
        execute(new Runnable() {
            @Override
            public void run() {
                // When not connected only the callback is told; the listener is not called and the
                // data is not queued.
                if (mBluetoothSocket == null || !mBluetoothSocket.isConnected()) {
                    getCallback().onError(socketId(), Response.NOT_CONNECTED);
                    return;
                }
                OutputStream outputStream = null;
                try {
                    outputStream = mBluetoothSocket.getOutputStream();
                    outputStream.write(data);
                    outputStream.flush();
                    // The listener hears of success only after the bytes are flushed; on
                    // IOException both the callback and the listener get WRITE_ERROR.
                    listener.onSendMessage(socketId(), true, Response.success());
                } catch (IOException e) {
                    getCallback().onError(socketId(), Response.WRITE_ERROR);
                    listener.onSendMessage(socketId(), false, Response.error(Response.WRITE_ERROR));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closing the streams and socket makes a read blocked in listenSocket throw, which it
        // ignores because destroy already cleared the running flag; an IOException here is only
        // logged.
        if (mBluetoothSocket != null) {
            try {
                mBluetoothSocket.getInputStream().close();
                mBluetoothSocket.getOutputStream().close();
                mBluetoothSocket.close();
            } catch (IOException e) {
                RVLogger.e(TAG, "onDestroy", e);
            }
        }
    }
}
