package com.taobao.movie.android.videocache.file;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps the cache folder within a total size and a file count; the files used longest ago go
 * first. Using a file marks it by its modification time.
 */
public class LruDiskUsage {

    private final long maxSize;
    private final int maxCount;

    public LruDiskUsage(long maxSize, int maxCount) {
        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }

    public synchronized void touch(File file) {
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
        File folder = file.getParentFile();
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long totalSize = 0;
        for (File f : files) {
            totalSize += f.length();
        }
        int count = files.length;
        for (File f : files) {
            if (totalSize <= maxSize && count <= maxCount) {
                break;
            }
            // The file just used is the newest and is kept.
            if (f.equals(file)) {
                continue;
            }
            long length = f.length();
            if (f.delete()) {
                totalSize -= length;
                count--;
            }
        }
    }
}
