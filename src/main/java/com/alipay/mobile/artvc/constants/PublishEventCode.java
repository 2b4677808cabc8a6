package com.alipay.mobile.artvc.constants;

/**
 * What happened to a publish or unpublish request, as reported to the event listener.
 * getVal() is the code the room views hand to the page (the position in this list).
 */
public enum PublishEventCode {
    PUBLISH_START(0),
    PUBLISH_SUCCESS(1),
    PUBLISH_FAIL(2),
    PUBLISH_DISCONNECT(3),
    UNPUBLISH_SUCCESS(4),
    UNPUBLISH_FAIL(5);

    private final int val;

    PublishEventCode(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
