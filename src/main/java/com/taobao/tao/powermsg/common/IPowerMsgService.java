/*
 * Contract for the messaging backend behind the PowerMsgService facade, covering dispatcher
 * registration, topic subscription, sending messages and requests, counting, statistics and fetch
 * mode. Most operations take an IPowerMsgCallback for their outcome plus trailing ext arguments
 * that the facade passes on as given. Several operations come in two forms, an older one and one
 * that adds channel and tag.
 */
package com.taobao.tao.powermsg.common;

import java.util.Map;

public interface IPowerMsgService {
    /**
     * 注册IPowerMsgDispatcher
     */
    int registerDispatcher(int messageType, IPowerMsgDispatcher dispatcher);

    /**
     * 主动发送一条文本消息<br/>
     *
     * @param messageType 消息类型
     * @param message   发送的消息体
     * @param callback    回调
     */
    void sendTextMessage(int messageType, TextPowerMessage message, IPowerMsgCallback callback,Object... ext);

    /**
     *  查询订阅了此topic的用户数<br/>
     *
     * @param messageType 消息类型
     */
    void queryCount(int messageType, String topic,int start,int len,int ack,IPowerMsgCallback callback,Object... ext);
    /**
     * 订阅某个数据业务<br/>
     *
     * @param messageType 消息类型
     * @param topic   订阅topic
     */
    void subscribe(int messageType, String topic,String subKey,IPowerMsgCallback callback,Object... ext);

    /**
     * Shares its argument shape with countValue, but its flag is isEvent rather than needAck; the
     * two are separate calls.
     */
    void reportStats(int messageType, String topic,Map<String,Double> stats,boolean isEvent,IPowerMsgCallback callback,Object... ext);


    /**
     * 取消订阅某个数据业务<br/>
     *
     * @param messageType 消息类型
     * @param topic   订阅topic
     */
    void unsubscribe(int messageType, String topic,String unsubKey,IPowerMsgCallback callback,Object... ext);

    /**
     * Channel-aware form of registration; the facade forwards the caller's channel without
     * substituting a default.
     */
    int registerDispatcher(int messageType, String channel, IPowerMsgDispatcher dispatcher);

    /**
     * The facade reaches this with a null channel from its subscribe overload that takes only
     * subKey and tag.
     */
    void subscribe(int messageType, String topic, String channel, String subKey, String tag, IPowerMsgCallback callback, Object... ext);

    /**
     * Spelled with a capital S, unlike unsubscribe above; the facade passes a null channel here
     * when the caller gives a tag but no channel.
     */
    void unSubscribe(int messageType, String topic, String channel, String subKey, String tag, IPowerMsgCallback callback, Object... ext);

    void sendMessage(int messageType, PowerMessage message, IPowerMsgCallback callback, Object... ext);

    void sendText(int messageType, TextPowerMessage message, IPowerMsgCallback callback, Object... ext);

    void sendRequest(int messageType, String topic, int requestType, int index, int size, IPowerMsgCallback callback, Object... ext);

    void countValue(int messageType, String topic, Map<String, Double> value, boolean needAck, IPowerMsgCallback callback, Object... ext);

    void report(int messageType, PowerMessage message, int code);

    void setMsgFetchMode(int messageType, String topic, int mode);
}
