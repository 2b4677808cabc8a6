// Stand-in for the media player kit's cache-path holder (com.alipay.player.util): the cache folder the app sets and the free space there.
package com.alipay.player.util;

import android.os.StatFs;

public final class LocalPathProxy {
    private static final LocalPathProxy INSTANCE = new LocalPathProxy();
    private volatile String path;

    public static LocalPathProxy getInstance() {
        return INSTANCE;
    }

    public void setLocalStoragePath(String path) {
        this.path = path;
    }

    public String getLocalStoragePath() {
        return path;
    }

    public long getLocalStorageSize() {
        try {
            return path == null ? 0L : new StatFs(path).getAvailableBytes();
        } catch (Exception e) {
            return 0L;
        }
    }
}
