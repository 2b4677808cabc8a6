package com.alipay.mobile.artvc.constants;

/**
 * What happened to a subscribe or unsubscribe request, as reported to the event listener.
 * getVal() is the code the room views hand to the page (the position in this list).
 */
public enum SubscribeEventCode {
    SUBSCRIBE_START(0),
    SUBSCRIBE_SUCCESS(1),
    SUBSCRIBE_FAIL(2),
    SUBSCRIBE_DISCONNECT(3),
    UNSUBSCRIBE_SUCCESS(4),
    UNSUBSCRIBE_FAIL(5);

    private final int val;

    SubscribeEventCode(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
