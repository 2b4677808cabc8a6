package com.taobao.tao.log.logger;

/**
 * Logs the app's custom events. Stand-in of the log SDK: the events are not collected in this
 * build.
 */
public class CustomEventLogger {
    public static void a(CustomEventLogger logger) {
    }
}
