// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.tracker.exception;

public class BehaviorException {

    public enum Type {
        PAGE_NOT_FOUND
    }
}
