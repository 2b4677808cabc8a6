/*
 * Stores and retrieves string content in a size-bounded DiskLruCache kept in a per-app cache
 * directory, and guards every cache access with one shared lock object. Reads that check for or
 * fetch entries block on that lock until init() has run and cleared the initializing flag, so
 * init() must be called once before lookups return. clear() deletes the whole cache and reopens it
 * through init(), and readers wait again while that happens. Fetched content is checked against
 * its stored byte length and removed from the cache if the two differ.
 */
package com.taobao.pha.core.rescache.disk;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.taobao.pha.core.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import unnamed.JoinUtil;
import unnamed.StringBuilderFactory;

public class PackageCacheDiskLru implements IDiskCache {

    /**
     * Monitor for all cache access and for the wait/notify handshake that holds readers back until
     * init() finishes.
     */
    private final Object lock = new Object();
    /**
     * Starts true, so checkExistFromDisk and getContentFromDisk block until init() sets it false
     * and notifies; clear() sets it true again while it rebuilds.
     */
    private boolean initializing = true;

    /**
     * Stays null when the directory is missing, has too little space or failed to open; methods
     * then report failure instead of touching the cache.
     */
    private volatile DiskLruCache diskCache;
    private final DiskCacheParams params;

    public static class DiskCacheParams {
        public File directory;
        /**
         * Default limit of 10 * 1024 * 1024 = 10485760 bytes, kept when the constructor gets a
         * maxSize of zero or less.
         */
        public int maxSize = 10 * 1024 * 1024;

        public DiskCacheParams(Context context, String uniqueDirName) {
            String cachePath;
            // External storage is used when it is mounted, or when it is built in and not
            // removable; otherwise the app's internal cache directory is used.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    || !Environment.isExternalStorageRemovable()) {
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir == null) {
                    // Fallback when getExternalCacheDir() returns null: builds the app-specific
                    // cache path under the external storage root.
                    String cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache/";
                    externalCacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cacheDirPath);
                }
                cachePath = externalCacheDir.getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }

            // The cache lives in a subdirectory named uniqueDirName under the chosen cache path.
            directory = new File(JoinUtil.join(StringBuilderFactory.create(cachePath), File.separator, uniqueDirName));
        }
    }

    /**
     * Only computes the directory and the size limit; nothing is opened until init() is called.
     */
    public PackageCacheDiskLru(final Context context, String uniqueDirName, int maxSize) {
        this.params = new DiskCacheParams(context, uniqueDirName);
        if (maxSize > 0) { this.params.maxSize = maxSize; }
    }


    @Override
    public boolean checkExistFromDisk(String key) {
        synchronized (lock) {
            // The loop rewaits after spurious wakeups; an interrupt is swallowed and the wait
            // resumes.
            while (initializing) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }
        }
        // This check runs outside the lock, so diskCache is checked again under the lock below in
        // case clear() set it to null in between.
        if ((null == diskCache) || TextUtils.isEmpty(key)) {
            return false;
        }
        boolean exist = false;
        synchronized (lock) {
            exist = diskCache != null && diskCache.contains(key);
        }
        return exist;
    }


    @Override
    public void clear() {
        synchronized (lock) {
            // Set before deleting so readers that arrive during the rebuild wait rather than see a
            // null cache.
            initializing = true;

            if (diskCache != null && !diskCache.isClosed()) {
                try {
                    diskCache.delete();
                    LogUtils.info("PackageCacheDiskLru", "Disk cache cleared");
                } catch (IOException e) {
                    LogUtils.error("PackageCacheDiskLru", "clearCache - " + e);
                }
                // Nulled so that init() sees no cache and opens a fresh one in the same directory;
                // init() also clears the flag and wakes readers.
                diskCache = null;
                init();
            } else {
                // Nothing is re-initialized here, so release waiting readers
                initializing = false;
                lock.notifyAll();
            }
        }
    }

    @Override
    public boolean flush() {
        // Returns false when no cache is open or when flushing throws.
        synchronized (lock) {
            if (diskCache != null) {
                try {
                    diskCache.flush();
                    LogUtils.info("PackageCacheDiskLru", "Disk cache flushed");
                    return true;
                } catch (IOException e) {
                    LogUtils.error("PackageCacheDiskLru", "flush - " + e);
                }
            }
        }
        return false;
    }

    @Override
    public String getContentFromDisk(String key) {
        synchronized (lock) {
            // The wait happens inside the same synchronized block as the read, so the whole lookup
            // runs under the lock once initialization is done.
            while (initializing) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }

            String content = null;
            int length = -1;
            if (diskCache != null) {
                InputStream inputStream = null;
                Reader reader = null;
                try {
                    final DiskLruCache.Snapshot snapshot = diskCache.get(key);
                    if (snapshot != null) {
                        LogUtils.info("PackageCacheDiskLru", "Disk cache hit");

                        inputStream = snapshot.getInputStream(0);
                        if (inputStream != null) {
                            reader = new InputStreamReader(inputStream);
                            StringWriter sw = new StringWriter();
                            // Stored size in bytes of value 0. It sizes the read buffer (1024
                            // chars when it is 0) and is used to validate the decoded text
                            // afterwards.
                            length = (int) snapshot.getLength(0);
                            char[] charBuffer = new char[length > 0 ? length : 1024];
                            int b = -1;
                            while ((b = reader.read(charBuffer)) != -1) {
                                sw.write(charBuffer, 0, b);
                            }
                            // Closed here on success; the finally block closes the stream and the
                            // reader again and ignores any errors from that.
                            reader.close();
                            content = sw.toString();
                        }
                    }
                } catch (final IOException e) {
                    LogUtils.error("PackageCacheDiskLru", "getBitmapFromDiskCache - " + e);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
            // Both the write and this read use the platform default charset. With a UTF-8 default,
            // "héllo" is stored as 6 bytes and passes only if it re-encodes to 6 bytes; a
            // truncated or differently encoded entry fails.
            if (content != null) {
                // The stored length must match the content, otherwise the entry is dropped
                if (content.getBytes() != null
                        && content.getBytes().length == length) {
                    LogUtils.info("PackageCacheDiskLru", "succeeded to read the cache content");
                    return content;
                }

                try {
                    // Errors from removal are ignored, and the caller still gets null.
                    diskCache.remove(key);
                } catch (Exception e) {
                }
                LogUtils.error("PackageCacheDiskLru", "failed to get the right content with key: " + key);
            }
            return null;
        }
    }

    @Override
    public void init() {
        synchronized (lock) {
            // Check to see if disk cache should be initialized
            if (diskCache == null || diskCache.isClosed()) {
                File directory = params.directory;
                if (null != directory) {
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // The cache is opened only when the volume has more usable bytes than maxSize,
                    // for example more than 10485760 with the default; otherwise diskCache stays
                    // null.
                    if (directory.getUsableSpace() > params.maxSize) {
                        try {
                            // Each entry keeps its content at value index 0, which both the read
                            // path and the write path use.
                            diskCache = DiskLruCache.open(directory, 1, 1, params.maxSize);
                            LogUtils.debug("PackageCacheDiskLru", "Disk cache initialized");
                        } catch (final IOException e) {
                            // With the directory cleared, later init() calls skip opening, so a
                            // failed open is not retried.
                            params.directory = null;
                            LogUtils.error("PackageCacheDiskLru", "initDiskCache - " + e);
                        }
                    }
                }
            }
            // Runs whether or not the cache opened, so waiting readers are released and then find
            // diskCache null and return false or null.
            initializing = false;
            lock.notifyAll();
        }
    }

    @Override
    public boolean putContentToDiskCache(String key, String bitmap) {
        // A null key or null content is rejected before the lock is taken; an empty string is
        // still written.
        if (bitmap == null || key == null) {
            return false;
        }
        synchronized (lock) {
            if (diskCache != null) {
                OutputStream out = null;
                try {
                    DiskLruCache.Editor editor = diskCache.edit(key);
                    // A null editor is reported as failure and nothing is written.
                    if (editor == null) {
                        return false;
                    }
                    // Content is encoded with the platform default charset, the same one
                    // getContentFromDisk uses to decode and re-encode for its length check.
                    out = editor.newOutputStream(0);
                    Writer writer = new OutputStreamWriter(out);
                    writer.write(bitmap);
                    writer.flush();

                    // Commit comes after the writer is flushed, so the encoded bytes reach the
                    // editor's stream first.
                    editor.commit();
                    writer.close();
                    out.close();
                    return true;
                } catch (Exception e) {
                    LogUtils.error("PackageCacheDiskLru", "addBitmapToCache - " + e);

                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public synchronized boolean removeOneItemFromDisk(String key) {
        synchronized (lock) {
            // Returns true once remove() completes without an IOException, whether or not the key
            // was present.
            if (diskCache != null && key != null) {
                try {
                    diskCache.remove(key);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
