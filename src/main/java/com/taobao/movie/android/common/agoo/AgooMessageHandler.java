package com.taobao.movie.android.common.agoo;

import android.content.Context;

/**
 * What the push intent service does with a parsed message: an order that failed, was refunded or
 * lost its schedule only has its alarm cancelled; any other message becomes a notification.
 */
public class AgooMessageHandler {

    public static void handleOrderChange(Context context, String orderId) {
        MovieAlarmUtil.cancelOrderAlarm(context, orderId);
    }

    public static void handleMessage(Context context, AgooMessage agooMessage, MessageBody body) {
        AgooUtil.pushNotification(context, agooMessage, body);
    }
}
