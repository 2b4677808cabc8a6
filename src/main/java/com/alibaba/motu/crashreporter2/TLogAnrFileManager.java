/*
 * Tracks a capped set of files kept in an anr_tlog_cache folder under the app's files directory.
 * On construction it creates the folder if needed and registers every file already there, so the
 * cap holds across restarts. Whenever the store's add returns a file, that file is deleted from
 * disk.
 */
package com.alibaba.motu.crashreporter2;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class TLogAnrFileManager {
    private final LruFileStore<File> mStore;
    private final File mCacheDir;
    private final Comparator<File> mComparator;

    public TLogAnrFileManager(Context context, int maxSize) {
        this(context, maxSize, new Default());
    }

    public TLogAnrFileManager(Context context, int maxSize, Comparator<File> comparator) {
        this.mStore = new LruFileStoreImpl<>(maxSize);
        this.mCacheDir = new File(context.getFilesDir(), "anr_tlog_cache");
        this.mComparator = comparator;
        if (!this.mCacheDir.isDirectory()) {
            try {
                this.mCacheDir.mkdirs();
            } catch (Exception e) {
                Logger.printThrowable(e);
            }
        }
        addDir(this.mCacheDir);
    }

    private void addDir(File root) {
        File[] fs = root.listFiles();
        if (fs != null && fs.length != 0) {
            // Sorting fixes the order in which existing files reach the store: oldest modification
            // time first with the default comparator.
            Arrays.sort(fs, mComparator);
            for (File f : fs) {
                addFile(f);
            }
        }
    }

    public void addFile(File f) {
        File old = this.mStore.add(f);
        if (old != null) {
            try {
                old.delete();
            } catch (Throwable th) {
            }
        }
    }

    public boolean contains(File f) {
        return this.mStore.contains(f);
    }

    /**
     * Only builds a path inside the cache folder; nothing is created on disk.
     */
    public File makeFile(String name) {
        return new File(this.mCacheDir, name);
    }

    private static class Default implements Comparator<File> {

        @Override // java.util.Comparator
        public int compare(File o1, File o2) {
            // Only the sign of the long difference is returned, since casting it to int could
            // truncate and flip the sign for times far apart.
            long t1 = o1.lastModified() - o2.lastModified();
            if (t1 > 0) {
                return 1;
            }
            return t1 < 0 ? -1 : 0;
        }
    }
}
