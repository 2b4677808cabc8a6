/*
 * Each key maps to one file named by the key's hex hash code plus the key with unsafe characters
 * turned into underscores. get refreshes that file's modification time; after each put, the folder
 * is trimmed by deleting the oldest-modified files first, so that time serves as the recency
 * order. get and put are synchronized on the instance.
 */
package com.taobao.android.magic.file;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A disk cache of files in the folder {dir}/{name}: put copies a file in under its key, get finds
 * it again. When the folder grows past maxSize bytes the least recently used entries go.
 */
public class FileCache {

    /** A cached file. */
    public static class CacheEntry {
        public final String key;
        public final File file;

        CacheEntry(String key, File file) {
            this.key = key;
            this.file = file;
        }
    }

    private final File folder;
    private final long maxSize;

    public FileCache(Context context, File dir, String name, long maxSize) {
        this.folder = new File(dir != null ? dir : context.getCacheDir(), name);
        this.maxSize = maxSize;
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /** Deletes the cache folder {dir}/{name} and all its files. */
    public static void deleteCache(Context context, File dir, String name) {
        File folder = new File(dir != null ? dir : context.getCacheDir(), name);
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        folder.delete();
    }

    public synchronized CacheEntry get(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return new CacheEntry(key, file);
    }

    /** Copies the file into the cache under the key; false when it cannot be copied. */
    public synchronized boolean put(String key, File source) {
        File target = fileOf(key);
        // When the source already is the target file, no copy is made and only the trim runs.
        if (!source.getAbsolutePath().equals(target.getAbsolutePath())) {
            // Copying into a .tmp file and renaming it keeps a failed copy from replacing the
            // entry already stored under the key.
            File tmp = new File(folder, target.getName() + ".tmp");
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                tmp.delete();
                return false;
            }
            // renameTo is not guaranteed to replace an existing file, so the old entry is deleted
            // first; if the rename still fails, the key is left with no entry.
            target.delete();
            if (!tmp.renameTo(target)) {
                tmp.delete();
                return false;
            }
        }
        trim();
        return true;
    }

    private File fileOf(String key) {
        // Example: key "a/b" gives "17234_a_b" and key "a_b" gives "17804_a_b"; the hash prefix
        // keeps apart keys that sanitize alike.
        return new File(folder, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    private void trim() {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        if (total <= maxSize) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Files are deleted oldest first until the total fits. For example, with maxSize 100 and
        // files of 40, 50 and 30 bytes (oldest first), the total of 120 drops to 80 after one
        // deletion. A file larger than maxSize is deleted too, last of all.
        for (File file : files) {
            if (total <= maxSize) {
                break;
            }
            total -= file.length();
            file.delete();
        }
    }
}
