// Stand-in for the image pipeline's disk cache (com.taobao.phenix.cache.disk).
package com.taobao.phenix.cache.disk;

import android.content.Context;

import java.io.InputStream;

public interface DiskCache {
    int getPriority();

    void clear();

    boolean close();

    int[] getCatalogs(String key);

    long getLength(String key, int catalog);

    boolean isSupportCatalogs();

    void maxSize(int maxSize);

    boolean open(Context context);

    boolean remove(String key, int catalog);

    Object get(String key, int catalog);

    boolean put(String key, int catalog, InputStream is);

    boolean put(String key, int catalog, byte[] data, int offset, int length);
}
