package com.taobao.accs.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that receives the data of one push-channel service id. */
public abstract class TaoBaseService extends Service {

    /** What the channel knows about a delivery. */
    /** Header fields that come with a message; the tag is the only one read. */
    public enum ExtHeaderType {
        TYPE_TAG
    }

    public static class ExtraInfo {
        public java.util.Map<ExtHeaderType, String> extHeader;
    }

    /** A connection of the channel. */
    public static class ConnectInfo {
        public String host;
        public boolean isInapp;
        public boolean isCenterHost;
        public int errorCode;
        public String errordetail;
    }

    public abstract void onData(String serviceId, String userId, String dataId, byte[] data,
                                ExtraInfo extraInfo);

    public abstract void onBind(String serviceId, int errorCode, ExtraInfo extraInfo);

    public abstract void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo);

    public abstract void onSendData(String serviceId, String dataId, int errorCode,
                                    ExtraInfo extraInfo);

    public abstract void onResponse(String serviceId, String dataId, int errorCode, byte[] data,
                                    ExtraInfo extraInfo);

    public void onConnected(ConnectInfo connectInfo) {
    }

    public void onDisconnected(ConnectInfo connectInfo) {
    }

    public void onAntiBrush(boolean result, ExtraInfo extraInfo) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
