package com.alipay.playerservice.util.concurrent;

/* Stand-in for the wallet video SDK's player service (the Youku-based player engine, not shipped here). */
public interface Callable<T> {
    T call(String key);
}
