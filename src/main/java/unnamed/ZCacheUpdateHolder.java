/*
 * Process-wide holder for one IZCacheUpdate, created lazily with double-checked locking;
 * setCacheUpdate stores the implementation and getCacheUpdate returns it, or null before any set.
 */
package unnamed;

import com.taobao.zcache.config.IZCacheUpdate;

public class ZCacheUpdateHolder {
    private static ZCacheUpdateHolder instance;
    private IZCacheUpdate cacheUpdate;

    public static ZCacheUpdateHolder getInstance() {
        if (instance == null) {
            synchronized (ZCacheUpdateHolder.class) {
                if (instance == null) {
                    instance = new ZCacheUpdateHolder();
                }
            }
        }
        return instance;
    }

    public IZCacheUpdate getCacheUpdate() {
        return this.cacheUpdate;
    }

    public void setCacheUpdate(IZCacheUpdate iZCacheUpdate) {
        this.cacheUpdate = iZCacheUpdate;
    }
}
