package com.taobao.taolive.model;

import java.io.Serializable;

/**
 * The room's "liveGift" message (JSON body); msgId is taken from the message that carries it.
 */
public class LiveGiftMessage implements Serializable {
    public String type;
    public long msgId;
    public long senderId;
    public String senderNick;
    public String taskId;
    public int comboNum;
}
