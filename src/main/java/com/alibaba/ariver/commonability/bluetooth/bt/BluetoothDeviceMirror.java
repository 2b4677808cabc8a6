/*
 * Holds a flat, public-field snapshot of a Bluetooth device for reporting, built from a
 * BluetoothDevice by createMirror. Identity rests on deviceId alone, so mirrors of the same
 * address are equal.
 */
package com.alibaba.ariver.commonability.bluetooth.bt;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class BluetoothDeviceMirror{
    public String advertisData;
    public List<String> advertisServiceUUIDs;
    public Map<String, String> serviceData;
    public String manufacturerData;
    public String deviceId;
    public String localName;
    public String name;
    public String deviceName;
    public int RSSI;
    public String type;

    @Override
    public boolean equals(Object o) {
        // Equal only when both share a non-null deviceId; a mirror with a null deviceId equals
        // nothing, including itself.
        return deviceId != null &&  deviceId.equals(((BluetoothDeviceMirror)o).deviceId);
    }

    @Override
    public int hashCode() {
        return deviceId.hashCode();
    }

    public static BluetoothDeviceMirror createMirror(BluetoothDevice device){
        if (device == null) {
            return null;
        } else {
            BluetoothDeviceMirror mirror = new BluetoothDeviceMirror();
            // deviceId is the hardware address; the device name is copied into three name fields.
            mirror.deviceId = device.getAddress();
            mirror.localName = device.getName();
            mirror.deviceName = device.getName();
            mirror.name = device.getName();
            // Advertising and manufacturer data start empty, since a bare BluetoothDevice carries
            // no advertisement.
            mirror.manufacturerData = "";
            mirror.advertisData = "";
            mirror.type = getType(device);
            return mirror;
        }
    }

    private static String getType(BluetoothDevice device) {
        String type = null;
        // Stays null below API 18 and for any device type other than classic or LE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                type = "classic";
            } else if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                type = "le";
            }
        }
        return type;
    }

    public boolean isClassicType() {
        // True only for "classic"; a null type gives false.
        return TextUtils.equals("classic", type);
    }
}
