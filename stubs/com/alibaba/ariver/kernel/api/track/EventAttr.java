// Stand-in for the mini-app container (event tracking): attribute keys.
package com.alibaba.ariver.kernel.api.track;

public final class EventAttr {
    public static final String key_launchWithProcessNotReady = "launchWithProcessNotReady";

    private EventAttr() {
    }
}
