/*
 * Wraps BluetoothDevice pairing calls, using the public API from KitKat on and reflection below
 * it. Reflective failures are logged and turned into false instead of being thrown.
 */
package com.alibaba.ariver.commonability.bluetooth.bt;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.lang.reflect.Method;

public class BondUtils {

    private static final String TAG = "CommonAbility#BondUtils";

    /**
     * Returns true only when the platform accepted the PIN; on older versions any lookup or invoke
     * error gives false.
     */
    public static boolean setPin(BluetoothDevice device, byte[] pinCode) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = device.setPin(pinCode);
            RVLogger.e(TAG, "setPin:" + result);
        } else {
            try {
                // getDeclaredMethod finds setPin on the class by name even where it is not part of
                // the public API.
                Method setPinMethod = BluetoothDevice.class.getDeclaredMethod("setPin", new Class[]{byte[].class});
                result = (boolean) setPinMethod.invoke(device, new Object[]{pinCode});
                RVLogger.e(TAG, "setPin:" + result);
            } catch (Exception e) {
                RVLogger.e(TAG, "setPin", e);
            }
        }
        return result;
    }

    public static boolean createBond(BluetoothDevice device) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = device.createBond();
            RVLogger.d(TAG, "createBond:" + result);
        } else {
            try {
                // A null or failed result inside the try, such as unboxing a null Boolean, is
                // caught and yields false.
                Method createMethod = BluetoothDevice.class.getMethod("createBond");
                createMethod.setAccessible(true);
                result = (Boolean) createMethod.invoke(device);
                RVLogger.d(TAG, "createBond:" + result);
            } catch (Exception e) {
                RVLogger.e(TAG, "createBond", e);
            }
        }
        return result;
    }

    /**
     * Always uses reflection, at every API level; any exception while finding or invoking the
     * method gives false.
     */
    public static boolean cancelBondProcess(BluetoothDevice device) {
        boolean result = false;
        try {
            Method createMethod = BluetoothDevice.class.getMethod("cancelBondProcess");
            result = (Boolean) createMethod.invoke(device);
            RVLogger.d(TAG, "createBond:" + result);
        } catch (Exception e) {
            RVLogger.e(TAG, "cancelBondProcess", e);
        }
        return result;
    }
}
