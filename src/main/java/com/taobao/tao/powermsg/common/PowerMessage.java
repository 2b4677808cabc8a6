/*
 * Base message carrying routing, delivery and payload fields; encode and decode are empty here,
 * and subclasses override them to convert their own fields to and from payload.
 */
package com.taobao.tao.powermsg.common;

public class PowerMessage {
    /**
     * Stays -1 until a subclass or caller sets it; TextPowerMessage.encode assigns its own value.
     */
    public int messageType = -1;
    public String sender;
    public String receiver;
    public int priority;
    public boolean persistent;
    public long timestamp;
    public String token;
    public String topic;
    public int category;
    public byte[] payload;
    public int type;
    public long messageId;
    public byte[] data;
    public String from;
    public String to;
    public String userId;
    public int bizCode;
    public String[] tags;
    public boolean needAck;
    public int qosLevel;

    public void encode() {
    }

    public void decode(){
    }
}
