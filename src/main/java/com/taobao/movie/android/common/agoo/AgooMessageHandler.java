package com.taobao.movie.android.common.agoo;

import android.content.Context;

/**
 * What the push intent service does with a parsed message: an order that failed, was refunded or
 * lost its schedule only has its alarm cancelled; any other message becomes a notification. The
 * alarm receiver shows local reminders and opens tapped ones the same way.
 */
public class AgooMessageHandler {

    public static void handleOrderChange(Context context, String orderId) {
        MovieAlarmUtil.cancelOrderAlarm(context, orderId);
    }

    public static void handleMessage(Context context, AgooMessage agooMessage, MessageBody body) {
        AgooUtil.pushNotification(context, agooMessage, body);
    }

    /** A tapped notification opens its URL; msgId is the push message id, null for a local alarm. */
    public static void handleClick(String url, String msgId) {
        MovieAgooUtil.handlePushUrl(url, msgId);
    }

    public static void showNotification(Context context, AgooMessage agooMessage, MessageBody body) {
        AgooUtil.pushNotification(context, agooMessage, body);
    }
}
