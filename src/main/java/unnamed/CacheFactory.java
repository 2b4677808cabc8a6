/*
 * Turns a CacheConfig into a working ManagedDiskCache. It first wraps the config's version, root
 * supplier, directory name and error logger in a DirectoryStorageProvider. It then bundles the
 * three size values into CacheLimits and passes them, with the listener, logger and comparator, to
 * ManagedDiskCache.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class CacheFactory {
    /**
     * 创建带有容量限制的缓存
     */
    public static ManagedDiskCache createDiskCache(CacheConfig config) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        // 创建普通的 DiskCache 实现
        DiskCache diskCache = createDiskStorage(config);
        // CacheLimits 中包含了与缓存容量限制相关的值
        ManagedDiskCache.CacheLimits limits = new ManagedDiskCache.CacheLimits(config.getLowDiskSpaceThreshold(), config.getLowDiskSpaceSizeLimit(), config.getDefaultSizeLimit());
        return new ManagedDiskCache(diskCache, limits, config.getEventListener(), config.getErrorLogger(), config.getEntryEvictionComparator());
    }

    private static DiskCache createDiskStorage(CacheConfig config) {
        Exist.trace(Exist.enabled() ? 1 : 0);
        // The same error logger instance is shared between the storage provider and the managed
        // cache.
        return new DirectoryStorageProvider(config.getVersion(), config.getRootDirectoryProvider(), config.getBaseDirectoryName(), config.getErrorLogger());
    }
}
