package com.taobao.tao.log.task;

/**
 * Asks the log server at start-up for pending log tasks. Stand-in of the log SDK: there is no
 * log server in this build, so nothing is asked.
 */
public class StartUpRequestTask {
    public static void a(Long delayMillis) {
    }
}
