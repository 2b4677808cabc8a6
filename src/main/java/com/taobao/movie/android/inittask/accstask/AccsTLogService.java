/*
 * Receives ACCS service callbacks and only writes each one to AppLogger under a shared tag. Bind
 * and unbind, send results, responses, link connects and disconnects, anti-brush results and
 * incoming data each log their service ids, data ids or error codes. Callbacks share no state
 * beyond the tag, so they can arrive in any order.
 */
package com.taobao.movie.android.inittask.accstask;

import com.taobao.accs.base.TaoBaseService;

import unnamed.AppLogger;

public class AccsTLogService extends TaoBaseService {
    /**
     * Builds the tag from the class's simple name, giving "MovieTLog.AccsTLogService".
     */
    private static final String TAG = "MovieTLog." + AccsTLogService.class.getSimpleName();


    /**
     * 当服务绑定完成后会来此
     */
    @Override
    public void onBind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        AppLogger.log(TAG, "Service " + serviceId + " onBind, errcode:" + errorCode);
    }


    /**
     * 服务解除绑定后回调接口
     */
    @Override
    public void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        // 服务解除绑定回调
        AppLogger.log(TAG, "onUnbind");
    }

    /**
     * 发数据结果的回调接口。
     */
    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) {
        AppLogger.log(TAG, "Service " + serviceId + " onSendData:" + errorCode + " dataId:" + dataId);

    }

    /**
     * 接收传输并解析后数据的回调接口。
     */
    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] bytes, ExtraInfo extraInfo) {
        // A null payload is logged as the word "null"; otherwise the bytes are decoded with the
        // platform's default charset.
        AppLogger.log(TAG, "Service " + serviceId + " onResponse:" + (bytes == null ? "null" : new String(bytes))
                + "errorCode:" + errorCode);

    }

    /**
     * 当有新的链路连接成功后，此回调可以获得连接信息
     */
    @Override
    public void onConnected(ConnectInfo info) {
        //建立连接
        AppLogger.log(TAG, info.host + " isInapp:" + info.isInapp + " isCenterHost:"
                + info.isCenterHost);
    }

    /**
     * 当链路断开后，此回调可以获得连接信息。
     */
    @Override
    public void onDisconnected(ConnectInfo info) {
        // Unlike onConnected, this also logs the link's error code and detail.
        AppLogger.log(TAG, info.host + " isInapp:" + info.isInapp + " isCenterHost:"
                + info.isCenterHost + "errorCode:" + info.errorCode + " detail:" + info.errordetail);
    }

    /**
     * 刷子回调接口
     */
    @Override
    public void onAntiBrush(boolean result, ExtraInfo extraInfo) {
        AppLogger.log(TAG, "anti brush result:" + result);
    }

    /**
     * 回调接口给业务提供收到上游数据的回调接口。
     */
    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] msg, ExtraInfo extraInfo) {
        // The payload is appended as an array reference, so this line shows the array object
        // rather than its decoded text.
        AppLogger.log(TAG, "onData serviceId=" + serviceId + ",userId=" + userId + ",dataId=" + dataId
                + ",msg=" + msg);
        // A null payload ends the call here, after the log line above.
        if (msg == null) {
            return;
        }
        try {
            String string = new String(msg, "utf-8");
        } catch (Exception e) {
        }
    }
}
