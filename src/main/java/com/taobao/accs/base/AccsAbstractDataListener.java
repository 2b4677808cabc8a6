/*
 * Declares the callbacks a listener gets for one push-channel service id: incoming data, bind and
 * unbind results, send results and responses. Each carries the service id and a
 * TaoBaseService.ExtraInfo, with the same signatures as TaoBaseService's callbacks.
 */
package com.taobao.accs.base;

/** Receives the data of one push-channel service id inside the app's process. */
public abstract class AccsAbstractDataListener {

    public abstract void onData(String serviceId, String userId, String dataId, byte[] data,
                                TaoBaseService.ExtraInfo extraInfo);

    public abstract void onBind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extraInfo);

    public abstract void onUnbind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extraInfo);

    public abstract void onSendData(String serviceId, String dataId, int errorCode,
                                    TaoBaseService.ExtraInfo extraInfo);

    public abstract void onResponse(String serviceId, String dataId, int errorCode, byte[] data,
                                    TaoBaseService.ExtraInfo extraInfo);
}
