package com.alipay.playerservice.base;

/* Stand-in for the wallet video SDK's player service (the Youku-based player engine, not shipped here). */
public interface Chain<T> {
    void proceed();
}
