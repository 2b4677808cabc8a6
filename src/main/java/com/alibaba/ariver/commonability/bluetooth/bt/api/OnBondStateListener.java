package com.alibaba.ariver.commonability.bluetooth.bt.api;

import com.alibaba.ariver.commonability.bluetooth.bt.Response;

/** Told how pairing with a device (by its address) ended. */
public interface OnBondStateListener {

    void onBondStateChanged(String deviceId, Response response);
}
