package com.taobao.movie.android.videocache;

/**
 * Where the proxy reads the original data from.
 */
public interface Source {

    long length() throws ProxyCacheException;

    /**
     * Starts reading at offset; readToEnd tells whether the whole rest will be read.
     */
    void open(long offset, boolean readToEnd) throws ProxyCacheException;

    /**
     * Returns the number of bytes read, or -1 at the end.
     */
    int read(byte[] buffer) throws ProxyCacheException;

    void close() throws ProxyCacheException;
}
