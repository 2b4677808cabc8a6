package com.taobao.movie.android.videocache;

/**
 * A failure of the proxy cache: reading the source, or reading or writing the cache.
 */
public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
