/*
 * Static logging front end that filters messages by numeric level and forwards the rest to one
 * replaceable LoggerInterface, which is a DefaultLogger until setLogger is called.
 */
package com.xiaomi.channel.commonutils.logger;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Logger2 {
    private static final Integer INVALID_KEY = Integer.valueOf(-1);
    private static final HashMap<Integer, Long> timeMap = new HashMap();
    private static final HashMap<Integer, String> nameMap = new HashMap();
    private static LoggerInterface logger = new DefaultLogger();
    /**
     * Levels below this are dropped. With 2, debug (level 1) is filtered out while info (2) and
     * error (4) pass.
     */
    private static int minLevel = 2;
    private static AtomicInteger counter = new AtomicInteger(1);

    public static void log(int level, String str) {
        if (level >= minLevel) {
            logger.log(str);
        }
    }

    public static void log(int level, String str, Throwable th) {
        if (level >= minLevel) {
            logger.log(str, th);
        }
    }

    public static void log(int level, Throwable th) {
        if (level >= minLevel) {
            // A throwable-only call forwards an empty message string.
            logger.log("", th);
        }
    }

    public static void setLogger(LoggerInterface loggerInterface) {
        logger = loggerInterface;
    }

    public static void debug(String str) {
        // debug and info prefix the calling thread's id, while the error variants do not.
        log(1, "[Thread:" + Thread.currentThread().getId() + "] " + str);
    }

    public static void info(String str) {
        log(2, "[Thread:" + Thread.currentThread().getId() + "] " + str);
    }

    public static void error(String str) {
        log(4, str);
    }

    public static void error(String str, Throwable th) {
        log(4, str, th);
    }

    public static void error(Throwable th) {
        log(4, th);
    }
}
