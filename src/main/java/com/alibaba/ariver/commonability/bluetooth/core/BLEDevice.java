/*
 * Wraps a BluetoothGatt connection and its teardown: onDestroy disconnects, calls BluetoothGatt's
 * refresh method by reflection, then closes the connection. The three-argument connectGatt passes
 * transport 0 to the four-argument form, which returns the stored gatt field. Both reflective
 * helpers log failures instead of throwing.
 */
package com.alibaba.ariver.commonability.bluetooth.core;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Build;

import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.lang.reflect.Method;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BLEDevice {
    private static final String TAG = "CommonAbility#BLEDevice";

    private BluetoothGatt mBluetoothGatt;
    private int mRetryCount = 0;

    public BluetoothGatt connectGatt(Context context, boolean autoConnect, BluetoothGattCallback callback) {
        return connectGatt(context, autoConnect, callback, 0);
    }

    public BluetoothGatt connectGatt(Context context, boolean autoConnect, BluetoothGattCallback callback,
        int transport) {

        return mBluetoothGatt;
    }

    /**
     * Looks up the four-argument BluetoothDevice.connectGatt by name and invokes it on device; any
     * failure, such as the method being absent on an older API level, is logged and null is
     * returned.
     */
    private static BluetoothGatt reflectConnect(BluetoothDevice device, Context context, boolean autoConnect,
        BluetoothGattCallback callback, int transport) {
        BluetoothGatt gatt = null;
        try {
            Class clazz = BluetoothDevice.class;
            Method conn = clazz.getMethod("connectGatt", Context.class, boolean.class, BluetoothGattCallback.class,
                int.class);
            gatt = (BluetoothGatt) conn.invoke(device, context, autoConnect, callback, transport);
        } catch (Exception exp) {
            RVLogger.e(TAG, "Failed to reflect connectGatt method", exp);
        }
        return gatt;
    }

    /**
     * refresh is not in the public SDK, so it is found by name; a null gatt makes this a no-op,
     * and a missing method or failing call is only logged.
     */
    public static void refreshDevice(BluetoothGatt gatt) {
        Method refresh;
        try {
            refresh = BluetoothGatt.class.getMethod("refresh");
            if (refresh != null && gatt != null) {
                // The result is unboxed to boolean and only logged, so the caller cannot tell
                // whether the refresh worked.
                boolean handle = (boolean) refresh.invoke(gatt);
                RVLogger.d(TAG, "refreshDeviceCache, is success:  " + handle);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "exception occur while refreshing device: ", e);
        }
    }

    protected void onDestroy() {
        // Nothing to release without a gatt; otherwise refresh runs after disconnect and before
        // close, while the object is not yet closed.
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.disconnect();
        refreshDevice(mBluetoothGatt);
        mBluetoothGatt.close();
    }
}
