/*
 * Stores a resource's bytes in a RandomAccessFile, appending at the end while loading and reading
 * at any offset. The constructor opens an existing final file read-only as already complete.
 * Otherwise it opens or creates the temp file for read-write, keeping any bytes already there.
 * Completion is decided by the file name alone: complete() closes the temp file, renames it,
 * reopens it read-only and lets LruDiskUsage trim the folder. Every method is synchronized on the
 * instance, so the reader thread's appends and callers' reads never interleave their seeks.
 */
package com.taobao.movie.android.videocache.file;

import com.taobao.movie.android.videocache.Cache;
import com.taobao.movie.android.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A cache in one file. While it fills, the data sits in "name.download"; complete() renames it to
 * the final name.
 */
public class FileCache implements Cache {

    private static final String TEMP_POSTFIX = ".download";

    private final LruDiskUsage diskUsage;
    /**
     * Switches from the temp file to the final file in complete(), and isCompleted() reads its
     * name.
     */
    public File file;
    private RandomAccessFile dataFile;

    public FileCache(File file, LruDiskUsage diskUsage) throws ProxyCacheException {
        this.diskUsage = diskUsage;
        try {
            File directory = file.getParentFile();
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw new IOException("Directory " + directory.getAbsolutePath() + " can't be created");
            }
            boolean completed = file.exists();
            this.file = completed ? file : new File(file.getParentFile(), file.getName() + TEMP_POSTFIX);
            // Mode "rw" keeps an existing partial temp file, so available() continues from its
            // length.
            this.dataFile = new RandomAccessFile(this.file, completed ? "r" : "rw");
        } catch (IOException e) {
            throw new ProxyCacheException("Error using file " + file + " as disc cache", e);
        }
    }

    /**
     * The temp file of a url's cache file, which holds the part loaded so far.
     */
    public static File tempFile(File file) {
        return new File(file.getParentFile(), file.getName() + TEMP_POSTFIX);
    }

    @Override
    public synchronized long available() throws ProxyCacheException {
        try {
            return dataFile.length();
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading length of file " + file, e);
        }
    }

    @Override
    public synchronized int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        try {
            // At or past the end returns -1: offset 5000 on a 5000-byte file. A read near the end
            // may return fewer than length bytes.
            if (offset >= dataFile.length()) {
                return -1;
            }
            dataFile.seek(offset);
            return dataFile.read(buffer, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading " + length + " bytes at " + offset + " from " + file, e);
        }
    }

    @Override
    public synchronized void append(byte[] data, int offset, int length) throws ProxyCacheException {
        try {
            if (isCompleted()) {
                throw new ProxyCacheException("Error append cache: cache file " + file + " is completed!");
            }
            // Seeks to the end before each write, whatever position an earlier read left.
            dataFile.seek(available());
            dataFile.write(data, offset, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error writing " + length + " bytes to " + file, e);
        }
    }

    @Override
    public synchronized void complete() throws ProxyCacheException {
        if (isCompleted()) {
            return;
        }
        close();
        // Strips the suffix, so "a.mp4.download" becomes "a.mp4".
        String fileName = file.getName().substring(0, file.getName().length() - TEMP_POSTFIX.length());
        File completedFile = new File(file.getParentFile(), fileName);
        if (!file.renameTo(completedFile)) {
            throw new ProxyCacheException("Error renaming file " + file + " to " + completedFile);
        }
        file = completedFile;
        try {
            dataFile = new RandomAccessFile(file, "r");
            // touch marks the file as newest and may delete older files to keep the folder within
            // its limits.
            diskUsage.touch(file);
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening " + file + " as disc cache", e);
        }
    }

    @Override
    public synchronized boolean isCompleted() {
        // A final file opened by the constructor counts as completed at once.
        return !file.getName().endsWith(TEMP_POSTFIX);
    }

    @Override
    public synchronized void close() throws ProxyCacheException {
        try {
            dataFile.close();
            // Each close also refreshes the file's age and runs the size and count trimming.
            diskUsage.touch(file);
        } catch (IOException e) {
            throw new ProxyCacheException("Error closing file " + file, e);
        }
    }

    /**
     * The whole file as text.
     */
    @Override
    public synchronized String readLine() {
        try {
            // Reads from the start regardless of earlier seeks and decodes all bytes as UTF-8; an
            // I/O error yields null.
            byte[] bytes = new byte[(int) dataFile.length()];
            dataFile.seek(0);
            dataFile.readFully(bytes);
            return new String(bytes, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
