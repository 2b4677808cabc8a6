package com.taobao.dp;

import android.content.Context;

import com.taobao.dp.client.IInitResultListener;

/**
 * The device security SDK (device risk token). Stand-in: there is no risk server in this build, so
 * no token is ever made: getSecurityToken answers null and initAsync never calls its listener.
 */
public class DeviceSecuritySDK {
    private static final DeviceSecuritySDK INSTANCE = new DeviceSecuritySDK();

    private int environment;

    public static DeviceSecuritySDK getInstance(Context context) {
        return INSTANCE;
    }

    public void initAsync(String appKey, int environment, String authCode, IInitResultListener listener) {
        this.environment = environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public String getSecurityToken() {
        return null;
    }
}
