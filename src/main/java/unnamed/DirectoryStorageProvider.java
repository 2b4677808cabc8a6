/*
 * Supplies a CacheStorage rooted at directoryName under the root returned by
 * rootDirectoryProvider. The current directory and storage pair is kept in an immutable Snapshot.
 * Each synchronized getStorage call checks whether that snapshot is stale. If it is, the call
 * deletes the old directory, recreates the directory, and swaps in a Snapshot around a new
 * DefaultDiskStorage. That DefaultDiskStorage uses the configured version and error logger.
 */
package unnamed;

import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.disk.DefaultDiskStorage;
import com.facebook.common.file.FileUtils;
import com.facebook.common.internal.VisibleForTesting;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nullable;

import pnf.this_.object.does.not.Exist;

/**
 * 磁盘缓存的实现类
 */
public class DirectoryStorageProvider implements DiskCache {
    /**
     * Used as the log tag for Logger2.log.
     */
    private static final Class<?> logTag = DirectoryStorageProvider.class;
    private final int version;
    private final CacheErrorLogger errorLogger;
    private final FileSupplier<File> rootDirectoryProvider;
    private final String directoryName;
    /**
     * The Snapshot is replaced as a whole rather than mutated. volatile makes a thread that reads
     * it outside the lock see the latest pair.
     */
    @VisibleForTesting
    volatile Snapshot snapshot;

    /**
     * @param version 缓存版本
     * @param rootDirectoryProvider 根目录
     * @param directoryName 缓存目录
     */
    public DirectoryStorageProvider(int version, FileSupplier<File> rootDirectoryProvider, String directoryName, CacheErrorLogger errorLogger) {
        this.version = version;
        this.errorLogger = errorLogger;
        this.rootDirectoryProvider = rootDirectoryProvider;
        this.directoryName = directoryName;
        // Starts with an empty snapshot, so the first getStorage call finds it stale and builds
        // the storage.
        this.snapshot = new Snapshot(null, null);
    }

    @Override
    public synchronized CacheStorage getStorage() throws IOException {
        // Clearing comes before creating, so the old directory is deleted before the new Snapshot
        // points at the same path.
        if (this.isStale()) {
            this.clearOldSnapshot();
            this.createNewSnapshot();
        }

        // Reached after createNewSnapshot, or when the existing snapshot is still valid.
        return Checks.notNull(this.snapshot.resource);
    }

    /**
     * snapshot 是否过期的判断
     */
    private boolean isStale() {
        Exist.trace(Exist.enabled() ? 1 : 0);
        // 当 resource 或 file 为 null 或 缓存文件不存在时, 则已经过期
        Snapshot current = this.snapshot;
        // Example: if the cache directory was deleted from disk after the snapshot was built,
        // exists() is false, so the next getStorage rebuilds the storage.
        return current.resource == null || current.file == null || !current.file.exists();
    }

    /**
     * 清理旧的 snapshot
     */
    @VisibleForTesting
    void clearOldSnapshot() {
        Exist.trace(Exist.enabled() ? 1 : 0);
        // Skips the initial empty snapshot, so the first rebuild deletes nothing.
        if (this.snapshot.resource != null && this.snapshot.file != null) {
            FileDeleter.delete(this.snapshot.file);
        }
    }

    /**
     * 创建新的 snapshot
     */
    private void createNewSnapshot() throws IOException {
        Exist.trace(Exist.enabled() ? 1 : 0);
        // The root is fetched from the supplier on every rebuild, not cached in a field.
        File directory = new File(this.rootDirectoryProvider.get(), this.directoryName);
        // 确保该目录存在
        this.ensureDirectory(directory);

        // 创建 DefaultDiskStorage 对象
        DefaultDiskStorage storage = new DefaultDiskStorage(directory, this.version, this.errorLogger);
        // 创建 新的 snapshot
        this.snapshot = new Snapshot(directory, storage);
    }

    /**
     * 创建缓存目录
     */
    @VisibleForTesting
    void ensureDirectory(File directory) throws IOException {
        Exist.trace(Exist.enabled() ? 1 : 0);
        // FileUtils.CreateDirectoryException is rethrown unchanged, so it reaches the getStorage
        // caller as an IOException path.
        try {
            FileUtils.mkdirs(directory);
        } catch (FileUtils.CreateDirectoryException e) {
            CacheErrorLogger.CacheErrorCategory category = CacheErrorLogger.CacheErrorCategory.WRITE_CREATE_DIR;
            throw e;
        }

        // Logged only after mkdirs returned without throwing.
        Logger2.log(logTag, "Created cache directory %s", directory.getAbsolutePath());
    }

    /**
     * 缓存目录和存储对象的封装对象
     */
    @VisibleForTesting
    static class Snapshot {
        /**
         * 存储对象
         */
        @Nullable
        public final CacheStorage resource;
        /**
         * 缓存目录
         */
        @Nullable
        public final File file;

        @VisibleForTesting
        Snapshot(@Nullable File file, @Nullable CacheStorage resource) {
            this.resource = resource;
            this.file = file;
        }
    }
}
