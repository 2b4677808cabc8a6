/*
 * Each IM payload is decoded from UTF-8 bytes, parsed by fastjson as a JSON array of
 * ImMsgInfoModel into a fresh ImAccsMsgsModel, and passed to notifyImMessages. A null message, a
 * decoding failure or a parse failure each end the call without forwarding anything. All callbacks
 * except onAntiBrush log through AccsLogger.
 */
package com.taobao.movie.android.common.redpoint;

import com.alibaba.fastjson.JSON;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.movie.android.common.sync.usage.AccsSyncUsageImpl;
import com.taobao.movie.android.inittask.accstask.AccsLogger;
import com.taobao.movie.android.integration.oscar.model.ImAccsMsgsModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;

import unnamed.AppLogger;

/**
 * ACCS service that turns incoming IM payloads into ImAccsMsgsModel and hands them to AccsSyncUsageImpl.
 * Every other callback only logs.
 */
public class ChatAccsService extends TaoBaseService {
    /**
     * Tag for the AppLogger calls in this class; AccsLogger calls do not use it.
     */
    public static final String TAG = "ChatAccsService";

    /**
     * 当绑定时会调用
     */
    @Override
    public void onBind(final String serviceId, final int errorCode, final ExtraInfo extraInfo) {
        AccsLogger.log("Service " + serviceId + " onBind, errcode:" + errorCode);
    }

    /**
     * 当解绑时会调用
     */
    @Override
    public void onUnbind(final String serviceId, final int errorCode, final ExtraInfo extraInfo) {
        AccsLogger.log("Service " + serviceId + " onUnbind, errcode:" + errorCode);
    }

    /**
     * 当发送消息时会调用
     */
    @Override
    public void onSendData(final String serviceId, final String dataId, final int errorCode,
            final ExtraInfo extraInfo) {
        AccsLogger.log("Service " + serviceId + " onSendData:" + errorCode + " dataId:" + dataId);
    }

    /**
     * 返回数据的回调
     */
    @Override
    public void onResponse(final String serviceId, final String dataId, final int errorCode,
            final byte[] response, final ExtraInfo extraInfo) {
        // The response bytes are decoded with the platform default charset here, while onData
        // names UTF-8 explicitly.
        AccsLogger.log("Service " + serviceId + " onResponse:" + (response == null ? "null" : new String(response)) + "errorCode:" + errorCode);
    }

    /**
     * 当连接Service服务端时会调用
     */
    @Override
    public void onConnected(final ConnectInfo connectInfo) {
        AccsLogger.log(connectInfo.host + " isInapp:" + connectInfo.isInapp + " isCenterHost:" + connectInfo.isCenterHost);
    }

    /**
     * 当断开连接时会调用
     */
    @Override
    public void onDisconnected(final ConnectInfo connectInfo) {
        AccsLogger.log(connectInfo.host + " isInapp:" + connectInfo.isInapp + " isCenterHost:" + connectInfo.isCenterHost + "errorCode:" + connectInfo.errorCode + " detail:" + connectInfo.errordetail);
    }

    /**
     * 防刷回调
     */
    @Override
    public void onAntiBrush(final boolean antiBrush, final ExtraInfo extraInfo) {
        // This callback logs through AppLogger under TAG rather than AccsLogger.
        AppLogger.info(TAG, "anti brush result:" + antiBrush);
    }

    /**
     * 接受服务端消息
     */
    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] msg, ExtraInfo extraInfo) {
        // Concatenating the byte array logs its type and identity hash, not the message text.
        AccsLogger.log("onData serviceId=" + serviceId + ",userId=" + userId + ",dataId=" + dataId + ",msg=" + msg);
        // A null message returns right after the log line, so nothing reaches AccsSyncUsageImpl.
        if (msg == null) {
            return;
        }

        String payLoadData = null;
        try {
            // Naming the charset as a string makes the constructor throw a checked
            // UnsupportedEncodingException, which is why it sits inside a try.
            payLoadData = new String(msg, "utf-8");
        } catch (Exception ex) {
            // payLoadData stays null and the message is dropped
        }

        if (payLoadData != null) {

            ImAccsMsgsModel model = new ImAccsMsgsModel();
            try {
                // If parsing throws, the error is logged and accsMsgs is not assigned. A payload
                // of "[]" yields an empty, non-null list, which still passes the check below.
                model.accsMsgs = JSON.parseArray(payLoadData, ImMsgInfoModel.class);
            } catch (Exception e) {
                AppLogger.error(TAG, e);
            }

            // Only the non-null result of the parse is forwarded.
            if (model.accsMsgs != null) {
                // Passes the application context, not this service, to the AccsSyncUsageImpl singleton.
                AccsSyncUsageImpl.getInstance(getApplication().getApplicationContext()).notifyImMessages(model);
            }
        }
    }
}
