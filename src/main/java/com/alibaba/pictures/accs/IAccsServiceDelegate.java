/*
 * Callbacks that MoiveAccsService passes on one for one, and only while a delegate is set in
 * PushAgent.
 */
package com.alibaba.pictures.accs;

import com.taobao.accs.base.TaoBaseService;

/** The app's handler of the push channel's callbacks for its own service. */
public interface IAccsServiceDelegate {
    void onAntiBrush(boolean authorized, TaoBaseService.ExtraInfo info);

    void onBind(String serviceId, int errorCode, TaoBaseService.ExtraInfo info);

    void onUnbind(String serviceId, int errorCode, TaoBaseService.ExtraInfo info);

    void onSendData(String serviceId, String dataId, int sentLength, TaoBaseService.ExtraInfo info);

    /**
     * errorCode is boxed here and msg stays as raw bytes, whereas onDataReceive gets its payload
     * already decoded to a UTF-8 string.
     */
    void onResponse(String serviceId, String dataId, Integer errorCode, byte[] msg, TaoBaseService.ExtraInfo info);

    void onDisconnected(TaoBaseService.ConnectInfo connectInfo);

    void onConnected(TaoBaseService.ConnectInfo connectInfo);

    void onDataReceive(String serviceId, String userId, String dataId, String payLoadData, TaoBaseService.ExtraInfo info);
}
