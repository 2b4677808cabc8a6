package com.alipay.playerservice.util;

/* Stand-in for the wallet video SDK's trace log: drops the line. */
public class TLogUtil {
    public static void log(String message) { }
}
