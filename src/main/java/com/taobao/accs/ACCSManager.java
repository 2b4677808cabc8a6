package com.taobao.accs;

import android.content.Context;

import com.taobao.accs.base.AccsAbstractDataListener;

/**
 * Entry of the push channel. There is no push server here: registrations are accepted, data
 * sent goes nowhere, and no data arrives.
 */
public class ACCSManager {

    /** Data to send to a service of the server. */
    public static class AccsRequest {
        public String userId;
        public String serviceId;
        public byte[] data;
        public String dataId;

        public AccsRequest(String userId, String serviceId, byte[] data, String dataId) {
            this.userId = userId;
            this.serviceId = serviceId;
            this.data = data;
            this.dataId = dataId;
        }
    }

    public static void setLoginInfoImpl(Context context, ILoginInfo loginInfo) {
    }

    /** 0 online, 1 pre-release, 2 test. */
    public static void setMode(Context context, int mode) {
    }

    public static void bindApp(Context context, String appKey, String ttid, IAppReceiver receiver) {
    }

    public static void registerDataListener(Context context, String serviceId,
                                            AccsAbstractDataListener listener) {
    }

    /** Binds the push channel to a user; accepted, nothing is sent. */
    public static void bindUser(Context context, String userId) {
    }

    public static void unbindUser(Context context) {
    }

    /** Binds a service of the server to this device; accepted, nothing arrives. */
    public static void bindService(Context context, String serviceId) {
    }

    public static void unbindService(Context context, String serviceId) {
    }

    /** Returns the data id; nothing is sent. */
    public static String sendData(Context context, String userId, String serviceId, byte[] data,
                                  String dataId) {
        return dataId;
    }
}
