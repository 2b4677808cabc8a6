package com.taobao.movie.android.videocache;

/**
 * Storage that the proxy fills from a Source and serves reads from.
 */
public interface Cache {

    long available() throws ProxyCacheException;

    /**
     * Returns the number of bytes read from offset, or -1 when offset is past the cached data.
     */
    int read(byte[] buffer, long offset, int length) throws ProxyCacheException;

    void append(byte[] data, int offset, int length) throws ProxyCacheException;

    void complete() throws ProxyCacheException;

    boolean isCompleted();

    void close() throws ProxyCacheException;

    /**
     * The cached data as text (an m3u8 playlist, for one).
     */
    String readLine();
}
