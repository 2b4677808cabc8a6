/*
 * Runs the Bluetooth service by combining a discovery receiver, a connection receiver, a bond
 * receiver and a map of socket services keyed by socketId. onCreate passes the context to the
 * three receivers once; setBluetoothCallback then wraps the caller's callback, hands it to the
 * discovery and connection receivers and registers the connection and bond receivers, and it has
 * to run before the socket methods, which call mCallback directly. Socket operations look the
 * service up by socketId, report errors through both the callback and the returned Response, and
 * drop the entry when the socket is closed or its device disconnects. onDestroy stops discovery,
 * destroys the receivers and every socket service and empties the map.
 */
package com.alibaba.ariver.commonability.bluetooth.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.alibaba.ariver.commonability.bluetooth.ble.utils.BluetoothHelper;
import com.alibaba.ariver.commonability.bluetooth.bt.api.BluetoothSocketCallback;
import com.alibaba.ariver.commonability.bluetooth.bt.api.OnBondStateListener;
import com.alibaba.ariver.commonability.bluetooth.bt.api.OnSendMessageListener;
import com.alibaba.ariver.commonability.bluetooth.bt.task.BluetoothSocketService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class BluetoothServiceImpl implements BluetoothService {


    private static final String TAG = "CommonAbility#BluetoothServiceImpl";
    /**
     * socketId -> manager
     */
    Map<String, BluetoothSocketService> mSocketServiceManager = new ConcurrentHashMap<>();
    /**
     * Holds the logging wrapper, not the caller's callback; null until setBluetoothCallback runs.
     */
    BluetoothSocketCallback mCallback;
    private BluetoothAdapter mBluetoothAdapter;
    private Context mContext;
    private BluetoothDiscoveryReceiver mDiscoveryReceiver;
    private BluetoothConnectionReceiver mConnectionReceiver;
    private BluetoothBondReceiver mBondReceiver;
    /**
     * Makes a second onCreate a no-op; onDestroy resets it so the service can be set up again.
     */
    private AtomicBoolean mInitialized;

    {
        // The receivers exist from construction, so setter calls before onCreate reach real
        // objects.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mDiscoveryReceiver = new BluetoothDiscoveryReceiver();
        mConnectionReceiver = new BluetoothConnectionReceiver();
        mBondReceiver = new BluetoothBondReceiver();
        mInitialized = new AtomicBoolean(false);
    }

    @Override
    public void onCreate(@NonNull Context context) {
        if (!mInitialized.get()) {
            mContext = context;
            mDiscoveryReceiver.onCreate(context);
            mConnectionReceiver.onCreate(context);
            mBondReceiver.onCreate(context);
            mInitialized.set(true);
        }
    }

    @Override
    public void setBluetoothCallback(BluetoothSocketCallback callback) {
        // Every event passes through the wrapper, which logs it and, on a lost connection, also
        // removes the matching socket service.
        mCallback = createCallbackWrapper(callback);
        mDiscoveryReceiver.setOnDeviceFoundListener(mCallback);
        mConnectionReceiver.setOnDeviceConnectionListener(mCallback);
        /**
         * 监听连接设备
         * 监听bond设备
         */

        mConnectionReceiver.registerReceiver();
        mBondReceiver.registerReceiver();
    }

    @WorkerThread
    @Override
    public void write(@NonNull String socketId, @NonNull byte[] data, OnSendMessageListener listener) {
        BluetoothSocketService service = mSocketServiceManager.get(socketId);
        if (null == service) {
            // A missing socket is reported twice: as an error on the shared callback and as a
            // failed send on this call's listener.
            mCallback.onError(socketId, Response.SOCKET_NO_EXISTED);
            listener.onSendMessage(socketId, false, Response.error(Response.SOCKET_NO_EXISTED));
        } else {
            service.write(data, listener);
        }
    }

    @WorkerThread
    @Override
    public Response createBluetoothSocket(@NonNull String appId, @NonNull String socketId, @NonNull SocketParam param) {
        // socketId must be unique; an existing entry is left as is and SOCKET_EXISTED is returned.
        // A new entry is only configured here, and connect opens it later.
        BluetoothSocketService service = mSocketServiceManager.get(socketId);
        if (null != service) {
            mCallback.onError(socketId, Response.SOCKET_EXISTED);
            return Response.error(Response.SOCKET_EXISTED);
        } else {
            service = new BluetoothSocketService(socketId);
            service.setCallback(mCallback);
            service.setParam(appId, param);
            mSocketServiceManager.put(socketId, service);
            return Response.success();
        }
    }

    @Override
    public Collection<BluetoothDeviceMirror> getBluetoothDevices() {
        return mDiscoveryReceiver.getDeviceMirrors();
    }

    @Override
    public List<BluetoothDeviceMirror> getConnectedDevices() {
        List<BluetoothDeviceMirror> deviceMirrors = new ArrayList<>();
        // Only services that have a socket with a remote device and report isConnected are listed.
        for (BluetoothSocketService service : mSocketServiceManager.values()) {
            if (null != service.getBluetoothSocket() && null != service.getBluetoothSocket().getRemoteDevice()) {
                BluetoothDevice remoteDevice = service.getBluetoothSocket().getRemoteDevice();
                if (service.isConnected()) {
                    BluetoothDeviceMirror deviceMirror = BluetoothDeviceMirror.createMirror(remoteDevice);
                    deviceMirrors.add(deviceMirror);
                }
            }
        }
        return deviceMirrors;
    }

    @Override
    public void makeBluetoothPair(String deviceId, byte[] pinCode, int pinLength, OnBondStateListener listener) {
        // The device is looked up by its address; the bond receiver does the pairing and reports
        // through listener.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(deviceId);
        if (null == device) {
            listener.onBondStateChanged(deviceId, Response.error(Response.DEVICE_NOT_FOUND));
        } else {
            mBondReceiver.makeBluetoothPair(device, pinCode, pinLength, listener);
        }
    }

    @Override
    public boolean isDiscovery() {
        return mBluetoothAdapter.isDiscovering();
    }

    @WorkerThread
    @Override
    public Response connect(@NonNull String socketId) {
        BluetoothSocketService service = mSocketServiceManager.get(socketId);
        if (null == service) {
            mCallback.onError(socketId, Response.SOCKET_NO_EXISTED);
            return Response.error(Response.SOCKET_NO_EXISTED);
        } else {
            /**
             * 设备已经连接
             * 不用再次连接
             */
            if (null != service.getBluetoothSocket()
                    && service.getBluetoothSocket().isConnected()) {
                
            } else {
                /**
                 * 连接的时候停止扫描
                 */
                if (mBluetoothAdapter.isDiscovering()) {
                    // Stopping discovery also unregisters the discovery receiver and clears the
                    // found devices, so a scan has to be started again after connecting.
                    stopBluetoothDevicesDiscovery();
                }
                service.connect();
            }
            // Success is returned both when the socket was already connected and after
            // service.connect, whose outcome does not affect this Response.
            return Response.success();
        }
    }

    @WorkerThread
    @Override
    public Response closeBluetoothSocket(@NonNull String socketId) {
        if (!closeBluetoothSocketInner(socketId)) {
            mCallback.onError(socketId, Response.SOCKET_NO_EXISTED);
            return Response.error(Response.SOCKET_NO_EXISTED);
        } else {
            // Only a socket that existed and was destroyed gets the closed event with
            // CLOSE_BY_API.
            mCallback.onSocketStateChanged(socketId, false, Response.CLOSE_BY_API);
            return Response.success();
        }
    }

    private boolean closeBluetoothSocketInner(@NonNull String socketId) {
        // The entry is removed before destroy, so later calls with this socketId get
        // SOCKET_NO_EXISTED and the same id can be created again.
        BluetoothSocketService service = mSocketServiceManager.remove(socketId);
        if (null == service) {
            return false;
        } else {
            service.destroy();
        }
        return true;
    }

    @Override
    public Response startBluetoothDevicesDiscovery(boolean allowDuplicatesKey, int val) {
        // From API 23 discovery needs location permission; without it the adapter is left
        // untouched and PERMISSION_DENIED is returned.
        if (Build.VERSION.SDK_INT >= 23 && !BluetoothHelper.hasLocationPermission(mContext)) {
            return Response.error(Response.PERMISSION_DENIED);
        } else {
            // A running scan is stopped first so startDiscovery below begins a fresh cycle.
            if (mBluetoothAdapter.isDiscovering()) {
                stopBluetoothDevicesDiscovery();
            }
            // The receiver is registered before startDiscovery so the started and found broadcasts
            // of this cycle are not missed.
            mDiscoveryReceiver.registerReceiver(allowDuplicatesKey, val);
            mBluetoothAdapter.startDiscovery();
            return Response.success();
        }
    }

    @Override
    public Response stopBluetoothDevicesDiscovery() {
        // Unregistering also clears the stored devices, so getBluetoothDevices is empty after a
        // stop.
        mDiscoveryReceiver.unregisterReceiver();
        mBluetoothAdapter.cancelDiscovery();
        return Response.success();
    }

    @Override
    public void onDestroy() {
        // Cleared first so onCreate can set everything up again after teardown.
        mInitialized.set(false);
        stopBluetoothDevicesDiscovery();
        mDiscoveryReceiver.onDestroy();
        mBondReceiver.onDestroy();
        mConnectionReceiver.onDestroy();
        for (BluetoothSocketService socketService : mSocketServiceManager.values()) {
            // Every socket service is destroyed before the map is emptied, so none is left open.
            socketService.destroy();
        }
        mSocketServiceManager.clear();
    }

    private BluetoothSocketCallback createCallbackWrapper(BluetoothSocketCallback callback) {
        return new BluetoothSocketCallback() {
            @Override
            public void onError(String socketId, Response.Message message) {
                RVLogger.d(TAG, "onError#socketId:" + socketId + "; code:" + message.code + "；message" + message.message);
                callback.onError(socketId, message);
            }

            @Override
            public void onConnectionChanged(String address, boolean isConnected) {
                RVLogger.d(TAG, "onConnectionChanged#address:" + address + "; isConnected:" + isConnected);
                // The caller is told first; then the socket service whose remote address matches
                // is found, and only the first match is used.
                callback.onConnectionChanged(address, isConnected);
                String socketId = null;
                /**
                 * get socket
                 */
                for (BluetoothSocketService socketService : mSocketServiceManager.values()) {
                    if (null != socketService.getBluetoothSocket() && TextUtils.equals(socketService.getBluetoothSocket().getRemoteDevice().getAddress(), address)) {
                        socketId = socketService.socketId();
                        break;
                    }
                }
                // On a disconnect the matching service is removed and destroyed; the closed event
                // is sent through the wrapper only when that service still reported being
                // connected, so a socket that never connected gets no state event.
                if (!isConnected && !TextUtils.isEmpty(socketId)) {
                    BluetoothSocketService service = mSocketServiceManager.remove(socketId);
                    if (null != service) {
                        if (service.isConnected()) {
                            mCallback.onSocketStateChanged(socketId, false, Response.DEVICE_DISCONNECTED);
                        }
                        service.destroy();
                    }
                }
            }

            @Override
            public void onSocketStateChanged(String socketId, boolean isConnected, Response.Message message) {
                RVLogger.d(TAG, "onSocketStateChanged#socketId:" + socketId + ",isOpen:" + isConnected + ",message:" + message.toString());
                callback.onSocketStateChanged(socketId, isConnected, message);
            }

            @Override
            public void onListening(String socketId) {
                RVLogger.d(TAG, "onListening#socketId:");
                callback.onListening(socketId);
            }

            @Override
            public void onMessage(String socketId, byte[] message) {
                RVLogger.d(TAG, "onMessage#socketId:" + socketId + "; bytes:" + new String(message));
                callback.onMessage(socketId, message);
            }

            @Override
            public void onSendMessage(String socketId, boolean success, Response response) {
                RVLogger.d(TAG, "onSendMessage#socketId:" + socketId + "; success:" + success + "; response：" + response.toJSONObject());
                callback.onSendMessage(socketId, success, response);
            }

            @Override
            public void onDeviceFound(Collection<BluetoothDeviceMirror> mirrors) {
                RVLogger.d(TAG, "onDeviceFound#deviceMirrors:" + JSON.toJSON(mirrors));
                callback.onDeviceFound(mirrors);
            }
        };
    }

}
