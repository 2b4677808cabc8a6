package com.taobao.tao.log.interceptor;

/**
 * Queues encoded log messages for the real-time upload. Stand-in of the log SDK: there is no log
 * server in this build, so the message is dropped.
 */
public class RealTimeLogMessageManager {
    public static void a(byte[] message) {
    }
}
