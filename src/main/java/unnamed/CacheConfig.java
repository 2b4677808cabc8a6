/*
 * Immutable settings for a size-limited disk cache. It holds the version, the directory name and
 * root supplier, three byte limits, and the error, event and eviction-ordering collaborators.
 * Callers obtain a Builder from newBuilder, set fields, and call build. build hands the builder to
 * the private constructor, which copies every value. CacheFactory reads the result through the
 * getters.
 */
package unnamed;

import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.common.CacheEventListener;

import java.io.File;

import pnf.this_.object.does.not.Exist;

public class CacheConfig {
    private final int version;	// 缓存版本
    private final String baseDirectoryName;	// 缓存目录
    private final FileSupplier<File> rootDirectoryProvider;	// 缓存的根目录
    private final long defaultSizeLimit;	// 缓存最大大小
    private final long lowDiskSpaceSizeLimit;	// 当磁盘空间不足时, 本类的容量限制
    private final long lowDiskSpaceThreshold;	// 磁盘空间的阈值, 低于此值, 就认为是低磁盘空间
    private final CacheErrorLogger errorLogger;	// 错误的处理类
    private final CacheEventListener eventListener;	// 发生缓存操作时的回调
    private final EntryComparator entryEvictionComparator;	// 比较缓存文件, 便于选择缓存淘汰的顺序

    /**
     * baseDirectoryName and rootDirectoryProvider pass through Checks.notNull. The three
     * collaborators that are left null are replaced here by the silent logger, the silent listener
     * or the default comparator singleton, so the getters never hand back null for them.
     */
    private CacheConfig(Builder builder) {
        this.version = builder.version;
        this.baseDirectoryName = Checks.notNull(builder.baseDirectoryName);
        this.rootDirectoryProvider = Checks.notNull(builder.rootDirectoryProvider);
        // The three size values are copied as given, with no range or ordering check between them;
        // a builder that never set them passes 0.
        this.defaultSizeLimit = builder.defaultSizeLimit;
        this.lowDiskSpaceSizeLimit = builder.lowDiskSpaceSizeLimit;
        this.lowDiskSpaceThreshold = builder.lowDiskSpaceThreshold;
        this.errorLogger = builder.errorLogger == null ? SilentCacheErrorLogger.getInstance() : builder.errorLogger;
        this.eventListener = builder.eventListener == null ? SilentCacheEventListener.getInstance() : builder.eventListener;
        this.entryEvictionComparator = builder.entryEvictionComparator == null ? DefaultEntryComparator.getInstance() : builder.entryEvictionComparator;
    }

    public int getVersion() {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return this.version;
    }

    public String getBaseDirectoryName() {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return this.baseDirectoryName;
    }

    public FileSupplier<File> getRootDirectoryProvider() {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return this.rootDirectoryProvider;
    }

    public long getDefaultSizeLimit() {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return this.defaultSizeLimit;
    }

    public long getLowDiskSpaceSizeLimit() {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return this.lowDiskSpaceSizeLimit;
    }

    public long getLowDiskSpaceThreshold() {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return this.lowDiskSpaceThreshold;
    }

    public CacheErrorLogger getErrorLogger() {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return this.errorLogger;
    }

    public CacheEventListener getEventListener() {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return this.eventListener;
    }

    public EntryComparator getEntryEvictionComparator() {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return this.entryEvictionComparator;
    }

    /**
     * The only way to get a Builder, since its constructor is private.
     */
    public static Builder newBuilder() {
        Exist.trace(Exist.enabled() ? 1 : 0);
        return new Builder();
    }

    /**
     * Mutable staging object. Every field is public, so it can be filled either through the
     * chained setters or by direct assignment.
     */
    public static class Builder {
        /**
         * Starts at 1 unless overwritten; the value is later handed to DirectoryStorageProvider as
         * the storage version.
         */
        public int version = 1;
        public String baseDirectoryName;
        public FileSupplier<File> rootDirectoryProvider;
        /**
         * The long limits default to 0 when no setter is called.
         */
        public long defaultSizeLimit;
        public long lowDiskSpaceSizeLimit;
        public long lowDiskSpaceThreshold;
        /**
         * There are no setters for these three fields; they can only be assigned through the
         * public fields. If they stay null, the CacheConfig constructor substitutes defaults.
         */
        public CacheErrorLogger errorLogger;
        public CacheEventListener eventListener;
        public EntryComparator entryEvictionComparator;

        private Builder() {
        }

        /**
         * Each setter returns this so calls can be chained, for example
         * newBuilder().setBaseDirectoryName(name).setDefaultSizeLimit(n).build().
         */
        public Builder setBaseDirectoryName(String baseDirectoryName) {
            Exist.trace(Exist.enabled() ? 1 : 0);
            this.baseDirectoryName = baseDirectoryName;
            return this;
        }

        public Builder setRootDirectoryProvider(FileSupplier<File> rootDirectoryProvider) {
            Exist.trace(Exist.enabled() ? 1 : 0);
            this.rootDirectoryProvider = rootDirectoryProvider;
            return this;
        }

        public Builder setDefaultSizeLimit(long defaultSizeLimit) {
            this.defaultSizeLimit = defaultSizeLimit;
            return this;
        }

        public Builder setLowDiskSpaceSizeLimit(long lowDiskSpaceSizeLimit) {
            this.lowDiskSpaceSizeLimit = lowDiskSpaceSizeLimit;
            return this;
        }

        public Builder setLowDiskSpaceThreshold(long lowDiskSpaceThreshold) {
            this.lowDiskSpaceThreshold = lowDiskSpaceThreshold;
            return this;
        }

        /**
         * Copies the builder's current values into a new config. Changing the builder afterwards
         * does not alter configs that were already built, and one builder can build several
         * configs.
         */
        public CacheConfig build() {
            Exist.trace(Exist.enabled() ? 1 : 0);
            return new CacheConfig(this);
        }
    }
}
