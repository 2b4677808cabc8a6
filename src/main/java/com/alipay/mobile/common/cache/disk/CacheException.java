package com.alipay.mobile.common.cache.disk;

/** A disk cache read or write failed. */
public class CacheException extends Exception {
    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
