package com.alipay.mobile.beehive.utils.event;

/** Stand-in for the Beehive component library's player event: a type with a message and data. */
public class PlayerEvent {
    public String type;
    public String msg;
    public Object data;

    public PlayerEvent(String type) {
        this.type = type;
    }
}
