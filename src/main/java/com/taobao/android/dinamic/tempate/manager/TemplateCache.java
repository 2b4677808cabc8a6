/*
 * Caches template bytes in two tiers: an LruCache in memory and a FileCache on disk, rooted in a
 * writable app directory that is chosen once at construction. Builder2 collects the name, version,
 * sizes and context, and build rejects a missing name or version. loadFromCache reads a disk entry
 * through readFile and copies non-empty data into the memory tier. Each new instance starts with
 * defaultLoader, which fetches a URL's body over HTTP.
 */
package com.taobao.android.dinamic.tempate.manager;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.taobao.android.dinamic.tempate.db.FileCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import unnamed.TemplateInfo;

public class TemplateCache {

    public interface HttpLoader {
        byte[] loadUrl(String url);
    }

    public static final class Builder2 {

        /**
         * Used as the LruCache max size; the default sizeOf counts 1 per entry, so this caps the
         * memory tier at 8 arrays, not 8 bytes.
         */
        private int maxMemorySize = 8;

        /**
         * 4 * 1024 * 1024 = 4194304 bytes, handed to FileCache.
         */
        private long maxDiskSize = 1024 * 1024 * 4;//4MB

        private Context context;

        private String name;

        private String version;

        /**
         * TextUtils.isEmpty treats null as empty, so an unset name or version throws
         * IllegalArgumentException; a null context is accepted.
         */
        public TemplateCache build() {
            if (TextUtils.isEmpty(this.name) || TextUtils.isEmpty(this.version)) {
                throw new IllegalArgumentException();
            }
            return new TemplateCache(this);
        }

        public Builder2 setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder2 setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder2 setMaxDiskSize(long maxDiskSize) {
            this.maxDiskSize = maxDiskSize;
            return this;
        }

        public Builder2 setMaxMemorySize(int maxMemorySize) {
            this.maxMemorySize = maxMemorySize;
            return this;
        }

        public Builder2 setName(String name) {
            this.name = name;
            return this;
        }
    }

    protected LruCache<String, byte[]> memoryCache;

    protected FileCache fileCache;

    protected final Context context;

    protected final File cacheDir;

    protected final String cacheVersion;

    protected final int maxMemorySize;

    protected final long maxDiskSize;

    protected final boolean useRawKey;

    protected final String dirName;

    protected HttpLoader loader;

    /**
     * The constructor copies this reference into loader, so reassigning it affects only caches
     * built afterwards.
     */
    public static HttpLoader defaultLoader = new HttpLoader() {

        @Override
        public byte[] loadUrl(String url) {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            ByteArrayOutputStream outputStream = null;
            try {
                URL sUrl = new URL(url);
                connection  = (HttpURLConnection) sUrl.openConnection();
                connection.setConnectTimeout(10 * 1000);
                connection.setReadTimeout(12 * 1000);
                connection.connect();
                // Only status 200 yields data; any other code returns null, and the finally block
                // still closes and disconnects.
                if (connection.getResponseCode() == 200) {
                    inputStream = connection.getInputStream();
                    outputStream = new ByteArrayOutputStream(4096);
                    int n = 0;
                    int bufferSize = 4096;
                    byte[] buffer = new byte[bufferSize];
                    while (-1 != (n = inputStream.read(buffer))) {
                        outputStream.write(buffer, 0, n);
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // ByteArrayOutputStream.close has no effect, so the buffer closed in finally still
            // yields its bytes; an empty 200 body gives an empty array, not null.
            return (outputStream != null) ? outputStream.toByteArray() : null;
        }
    };

    TemplateCache(com.taobao.android.dinamic.tempate.manager.TemplateCache.Builder2 build) {
        this.loader = defaultLoader;
        this.dirName = build.name;
        this.context = build.context;
        this.cacheVersion = build.version;
        this.maxMemorySize = build.maxMemorySize;
        this.maxDiskSize = build.maxDiskSize;
        this.useRawKey = true;
        // Roots are tried in order: internal files dir, internal cache dir, then, only if external
        // storage is mounted, external files dir and external cache dir; the first non-null
        // writable one wins.
        File cacheDir = null;
        if (this.context != null) {
            cacheDir = context.getFilesDir();
            if (cacheDir == null || !cacheDir.canWrite()) {
                cacheDir = context.getCacheDir();
                if (cacheDir == null || !cacheDir.canWrite()) {
                    cacheDir = null;
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        try {
                            cacheDir = context.getExternalFilesDir(null);
                            if (cacheDir == null || !cacheDir.canWrite()) {
                                cacheDir = context.getExternalCacheDir();
                                if (cacheDir == null || !cacheDir.canWrite()) {
                                    cacheDir = null;
                                }
                            }
                        } catch(Exception ex) {
                            Log.e("TemplateCache", "get external files dir exception", ex);
                            cacheDir = null;
                        }
                    }
                }
            }
            // Each cache name gets its own subdirectory under the chosen root.
            if (cacheDir != null) {
                cacheDir = new File(cacheDir, dirName);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
            }
        }
        // Null when the context is null or no root is writable; FileCache receives that null too.
        this.cacheDir = cacheDir;
        this.memoryCache = new LruCache<String, byte[]>((int) this.maxMemorySize);
        this.fileCache = new FileCache(this.context, this.cacheDir, this.cacheVersion, this.maxDiskSize);
    }


    /**
     * Returns null when FileCache has no entry for the url; empty data is returned but not put in
     * the LRU.
     */
    protected byte[] loadFromCache(String url, TemplateInfo info) throws IOException {
        System.currentTimeMillis();
        byte[] data = null;
        FileCache.Entry fit = fileCache.get(url);
        if (fit != null) {
            data = readFile(fit.file);
            if (data != null && data.length > 0) {
                memoryCache.put(url, data);
            }
        }
        System.currentTimeMillis();
        return data;
    }

    protected byte[] readFile(File file) throws IOException {
        final long length = file.length();
        // Keeps the same 8-element headroom below Integer.MAX_VALUE that the growth step uses.
        if (length > Integer.MAX_VALUE - 8) {
            throw new OutOfMemoryError("Required array size too large");
        }
        FileInputStream fileInputStream = new FileInputStream(file);
        int length2 = (int)length;
        byte[] bytes = new byte[length2];
        int offset = 0;
        try {
        // Reads until end of stream rather than trusting length. Example: reported 100 bytes,
        // actual 150: after 100 bytes the next read returns 0, one byte is probed, the buffer
        // grows to max(200, 8192) = 8192, and reading goes on until -1; the result is then trimmed
        // to 150.
        while(true) {
            int n = fileInputStream.read(bytes, offset, length2 - offset);
            if (n > 0) {
                offset += n;
            } else {
                if (n < 0) {
                    break;
                }
                // A count of 0 means the buffer is full; one probe byte tells end of file apart
                // from more data.
                int b = fileInputStream.read();
                if (b < 0) {
                    break;
                }
                // Doubles while the result stays within the cap, with an 8192 floor so a file
                // reported as 0 bytes starts with a usable buffer; at the cap it throws.
                if (length2 <= Integer.MAX_VALUE - 8 - length2) {
                    length2 = Math.max(length2 << 1, 8192);
                } else {
                    if (length2 == Integer.MAX_VALUE - 8) {
                        throw new OutOfMemoryError("Required array size too large");
                    }
                    length2 = Integer.MAX_VALUE - 8;
                }
                bytes = Arrays.copyOf(bytes, length2);
                bytes[offset++] = (byte)b;
            }
        }
        } finally {
            fileInputStream.close();
        }
        // Trims when the file was shorter than reported or the grown buffer was not filled.
        if (length2 != offset) {
            bytes = Arrays.copyOf(bytes, offset);
        }
        return bytes;
    }

}
