/*
 * Reads the delegate from PushAgent afresh on every callback, so a delegate that is set or
 * replaced after the service starts still gets later callbacks. While none is set, every callback
 * is dropped. Only onData changes its arguments on the way through, turning the bytes into text.
 */
package com.alibaba.pictures.accs;

import com.taobao.accs.base.TaoBaseService;

import java.nio.charset.StandardCharsets;

/** The service of the app's own push-channel service id: hands every callback to the app's delegate. */
public class MoiveAccsService extends TaoBaseService {

    /**
     * This reads PushAgent's static field without a lock, so it returns null until the app sets
     * the delegate.
     */
    private static IAccsServiceDelegate delegate() {
        return PushAgent.getAccsServiceDelegate();
    }

    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo) {
        IAccsServiceDelegate delegate = delegate();
        // A message with null data is dropped rather than passed on, since the String constructor
        // needs the bytes. UTF-8 decoding replaces malformed byte sequences instead of throwing.
        if (delegate != null && data != null) {
            delegate.onDataReceive(serviceId, userId, dataId, new String(data, StandardCharsets.UTF_8), extraInfo);
        }
    }

    @Override
    public void onBind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        IAccsServiceDelegate delegate = delegate();
        if (delegate != null) {
            delegate.onBind(serviceId, errorCode, extraInfo);
        }
    }

    @Override
    public void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        IAccsServiceDelegate delegate = delegate();
        if (delegate != null) {
            delegate.onUnbind(serviceId, errorCode, extraInfo);
        }
    }

    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) {
        IAccsServiceDelegate delegate = delegate();
        if (delegate != null) {
            delegate.onSendData(serviceId, dataId, errorCode, extraInfo);
        }
    }

    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] data, ExtraInfo extraInfo) {
        IAccsServiceDelegate delegate = delegate();
        if (delegate != null) {
            // The int errorCode is boxed to Integer for the delegate, and data is handed over
            // unchanged, possibly null.
            delegate.onResponse(serviceId, dataId, errorCode, data, extraInfo);
        }
    }

    @Override
    public void onConnected(ConnectInfo connectInfo) {
        IAccsServiceDelegate delegate = delegate();
        if (delegate != null) {
            delegate.onConnected(connectInfo);
        }
    }

    @Override
    public void onDisconnected(ConnectInfo connectInfo) {
        IAccsServiceDelegate delegate = delegate();
        if (delegate != null) {
            delegate.onDisconnected(connectInfo);
        }
    }

    @Override
    public void onAntiBrush(boolean result, ExtraInfo extraInfo) {
        IAccsServiceDelegate delegate = delegate();
        if (delegate != null) {
            delegate.onAntiBrush(result, extraInfo);
        }
    }
}
