/*
 * Static facade that lets callers reach the messaging backend without holding an instance. Every
 * method obtains the single IPowerMsgService from getService, which creates it on first use by
 * reflectively loading a router class, and forwards its arguments. Overloads that omit channel
 * pass null in its place, while the four-argument unSubscribe goes to the backend's older
 * unsubscribe method instead of the channel-aware one.
 */
package com.taobao.tao.powermsg.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

/**
 * 功能点：<br/>
 * <ul>
 * <li>主动向服务器节点发送消息</li>
 * <li>注册 IPowerMsgDispatcher</li>
 * </ul>
 */

public class PowerMsgService {
    /**
     * Set once by getService and then reused by every call; it stays null when loading fails, so
     * the next getService call tries again.
     */
    private static IPowerMsgService service;

    /**
     * Synchronized so that racing first calls cannot each create their own router instance.
     */
    public static synchronized IPowerMsgService getService() {
        if (service == null) {
            try {
                // Needs a class that exists, has an accessible no-argument constructor and
                // implements IPowerMsgService; a missing class, a failing constructor or a
                // ClassCastException all land in the catch below.
                service = (IPowerMsgService) Class.forName("com.taobao.tao.powermsg.PowerMsgRouter").newInstance();
            } catch (Exception e) {
                // Failure is only printed, so getService returns null on this call.
                e.printStackTrace();
            }
        }
        return service;
    }

    /**
     * 注册IPowerMsgDispatcher
     */
    public static int registerDispatcher(int messageType, IPowerMsgDispatcher dispatcher) {
        // Returns whatever int the backend gives for the registration.
        return getService().registerDispatcher(messageType, dispatcher);
    }

    /**
     * 订阅某个数据业务<br/>
     *
     * @param messageType 消息类型
     * @param topic   订阅topic
     */
    public static void subscribe(int messageType, @NonNull String topic,String subKey,@Nullable IPowerMsgCallback callback,Object... ext) {
        // Goes to the backend's channel-less subscribe, not the seven-argument form that the
        // tagged overloads use.
        getService().subscribe(messageType, topic,subKey, callback,ext);
    }
    /**
     * 取消订阅某个数据业务<br/>
     *
     * @param messageType 消息类型
     * @param topic   取消订阅topic
     */
    public static void unsubscribe(int messageType, @NonNull String topic,String subKey,@Nullable IPowerMsgCallback callback,Object... ext) {
        // unSubscribe with the same four arguments reaches this same backend method.
        getService().unsubscribe(messageType, topic,subKey, callback,ext);
    }

    /**
     * 主动发送一条文本消息<br/>
     *
     * @param messageType  消息类型
     * @param message 发送的消息体
     * @param callback    回调
     */
    public static void sendTextMessage(int messageType, @NonNull TextPowerMessage message, @Nullable IPowerMsgCallback callback, Object... ext) {
        getService().sendTextMessage(messageType, message, callback, ext);
    }


    /**
     * start, len and ack are passed through without range checks.
     */
    public static void queryCount(int messageType,@NonNull String topic,int start,int len,int ack,@Nullable  IPowerMsgCallback callback,Object... ext){
        getService().queryCount(messageType, topic, start, len, ack, callback, ext);
    }

    public static void reportStats(int messageType,@NonNull String topic,@NonNull Map<String,Double> stats,boolean isEvent,@Nullable IPowerMsgCallback callback, Object... ext){
        getService().reportStats(messageType, topic, stats, isEvent, callback, ext);
    }

    public static int registerDispatcher(int messageType, String channel, IPowerMsgDispatcher dispatcher) {
        return getService().registerDispatcher(messageType, channel, dispatcher);
    }

    public static void subscribe(int messageType, @NonNull String topic, String subKey, String tag, @Nullable IPowerMsgCallback callback, Object... ext) {
        // With channel null, this and the next overload reach the same backend method, so calling
        // without a channel behaves like passing null for it explicitly.
        getService().subscribe(messageType, topic, null, subKey, tag, callback, ext);
    }

    public static void subscribe(int messageType, @NonNull String topic, String channel, String subKey, String tag, @Nullable IPowerMsgCallback callback, Object... ext) {
        getService().subscribe(messageType, topic, channel, subKey, tag, callback, ext);
    }

    public static void unSubscribe(int messageType, @NonNull String topic, String subKey, @Nullable IPowerMsgCallback callback, Object... ext) {
        // Despite the capital S, this goes to the older unsubscribe rather than the channel-aware
        // unSubscribe.
        getService().unsubscribe(messageType, topic, subKey, callback, ext);
    }

    public static void unSubscribe(int messageType, @NonNull String topic, String subKey, String tag, @Nullable IPowerMsgCallback callback, Object... ext) {
        // Channel is null here, matching the tagged subscribe overload above.
        getService().unSubscribe(messageType, topic, null, subKey, tag, callback, ext);
    }

    public static void unSubscribe(int messageType, @NonNull String topic, String channel, String subKey, String tag, @Nullable IPowerMsgCallback callback, Object... ext) {
        getService().unSubscribe(messageType, topic, channel, subKey, tag, callback, ext);
    }

    public static void sendMessage(int messageType, @NonNull PowerMessage message, @Nullable IPowerMsgCallback callback, Object... ext) {
        getService().sendMessage(messageType, message, callback, ext);
    }

    public static void sendText(int messageType, @NonNull TextPowerMessage message, @Nullable IPowerMsgCallback callback, Object... ext) {
        getService().sendText(messageType, message, callback, ext);
    }

    public static void sendRequest(int messageType, @NonNull String topic, int requestType, int index, int size, @Nullable IPowerMsgCallback callback, Object... ext) {
        getService().sendRequest(messageType, topic, requestType, index, size, callback, ext);
    }

    public static void countValue(int messageType, @NonNull String topic, @NonNull Map<String, Double> value, boolean needAck, @Nullable IPowerMsgCallback callback, Object... ext) {
        getService().countValue(messageType, topic, value, needAck, callback, ext);
    }

    public static void report(int messageType, PowerMessage message, int code) {
        // Unlike most calls this one takes no callback, only a code alongside the message.
        getService().report(messageType, message, code);
    }

    public static void setMsgFetchMode(int messageType, String topic, int mode) {
        getService().setMsgFetchMode(messageType, topic, mode);
    }
}
