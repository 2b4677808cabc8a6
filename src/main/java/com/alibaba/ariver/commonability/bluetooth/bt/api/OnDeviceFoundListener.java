package com.alibaba.ariver.commonability.bluetooth.bt.api;

import com.alibaba.ariver.commonability.bluetooth.bt.BluetoothDeviceMirror;

import java.util.List;

/** Told the devices that a discovery scan found since its last report. */
public interface OnDeviceFoundListener {

    void onDeviceFound(List<BluetoothDeviceMirror> devices);
}
