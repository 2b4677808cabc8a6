package com.alipay.playerservice.statistics.proxy;

/* Stand-in for the wallet video SDK's play-quality monitor: reports nothing. */
public class VpmProxy {
    public static void init() { }
}
