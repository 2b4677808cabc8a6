package com.taobao.android.magic.event;

/** An event that EventCenter hands to the subscribers of its name. */
public interface Event {
    String getEventName();
}
