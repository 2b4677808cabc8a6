/*
 * Builds client and server RFCOMM sockets from a SocketParam, picking the platform call from type,
 * encrypt, auth, port and uuid. Only type 1 is handled; a combination that matches none of its
 * branches falls through into the default case, which logs the param as JSON and leaves the result
 * null. Callers must therefore treat null as parameters that are not supported, while IO and
 * reflection failures come out as exceptions.
 */
package com.alibaba.ariver.commonability.bluetooth.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * bluetooth 反射方法总线
 */
public class BluetoothMethodRouter {

    private static final String TAG = "CommonAbility#BluetoothMethodRouter";

    public static BluetoothSocket createBluetoothSocket(@Nullable BluetoothDevice device, @Nullable SocketParam param) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Stays null when device or param is null, or when no branch below matches.
        BluetoothSocket socket = null;
        if (null != device && null != param) {
            switch (param.type) {
                case 1: {
                    /**
                     * paired secure
                     */
                    if (param.encrypt && param.auth && param.port == -1 && null != param.uuid) {
                        socket = device.createRfcommSocketToServiceRecord(param.uuid);
                        RVLogger.d(TAG, "createBluetoothSocket: createRfcommSocketToServiceRecord");
                        break;
                    }
                    /**
                     * paired secure
                     * RFCOMM
                     */
                    if (param.encrypt && param.auth && null == param.uuid && param.port != -1) {
                        // Secure socket on an explicit RFCOMM channel with no UUID;
                        // createRfcommSocket(int) is looked up by name through reflection, and
                        // lookup or invoke failures propagate, with errors raised inside it
                        // wrapped in InvocationTargetException.
                        Method method = BluetoothDevice.class.getMethod("createRfcommSocket", int.class);
                        method.setAccessible(true);
                        socket = (BluetoothSocket) method.invoke(device, param.port);
                        RVLogger.d(TAG, "createBluetoothSocket: createRfcommSocket");
                        break;
                    }
                    /**
                     * inSecurity
                     * unpaired socket
                     */
                    if (!param.encrypt && !param.auth && param.port == -1 && null != param.uuid) {
                        // Insecure client socket, chosen only when both encrypt and auth are
                        // false.
                        socket = device.createInsecureRfcommSocketToServiceRecord(param.uuid);
                        RVLogger.d(TAG, "createBluetoothSocket: createInsecureRfcommSocketToServiceRecord");
                        break;
                    }
                }
                // Case 1 has no break after its checks, so a type 1 param with mixed flags, e.g.
                // encrypt true and auth false, lands here and returns null.
                default:
                    RVLogger.d(TAG, "createBluetoothSocket: unknown socket param !" + JSON.toJSON(param));
            }
        }
        return socket;
    }

    /**
     * Server side: needs a non-empty name and a UUID, with encrypt and auth both true for a secure
     * listener or both false for an insecure one.
     */
    public static BluetoothServerSocket listenBluetoothServerSocket(@Nullable BluetoothAdapter adapter, @Nullable SocketParam param) throws IOException {
        BluetoothServerSocket socket = null;
        if (null != adapter && null != param) {
            switch (param.type) {
                case 1:
                    if (!TextUtils.isEmpty(param.name) && param.uuid != null && param.auth && param.encrypt) {
                        socket = adapter.listenUsingRfcommWithServiceRecord(param.name, param.uuid);
                        RVLogger.d(TAG, "listenBluetoothServerSocket: listenUsingRfcommWithServiceRecord");
                        break;
                    }
                    if (!TextUtils.isEmpty(param.name) && param.uuid != null && !param.auth && !param.encrypt) {
                        socket = adapter.listenUsingInsecureRfcommWithServiceRecord(param.name, param.uuid);
                        RVLogger.d(TAG, "listenBluetoothServerSocket: listenUsingRfcommWithServiceRecord");
                        break;
                    }
                // Reached by any other type and, through the same fall-through, by type 1 params
                // that fit neither listener branch.
                default:
                    RVLogger.d(TAG, "listenBluetoothServerSocket: unknown socket param !" + JSON.toJSON(param));
                    break;
            }
        }
        return socket;
    }
}
