/*
 * Static helpers that copy streams into files, delete files or whole directory trees, resolve
 * paths under the app's internal cache, files and external cache directories, and keep serialized
 * objects on disk with an age limit. A copy goes from copyFile through saveStreamToFile into
 * saveStreamToFileAppend, which first creates missing parent directories through mkdirsForPath.
 * Cached objects are written by writeObjectAsync on a background thread and read back by
 * readObjectFromFile, which deletes and skips files older than the given number of days. The last
 * few methods are other names that delegate to the ones above.
 */
package com.taobao.movie.android.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtil {

    /**
     * Returns true once every byte is copied; a missing source, or any write failure further down,
     * surfaces as a RuntimeException rather than false.
     */
    public static boolean copyFile(String srcFilePath, String destFilePath) {
        FileInputStream fis;
        try {
            fis = new FileInputStream(srcFilePath);
            try {
                return saveStreamToFile(destFilePath, fis);
            } finally {
                try {
                    // The source stream is closed here whatever the copy's outcome.
                    fis.close();
                } catch (IOException ignore) {
                }
            }
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        }
    }

    public static boolean deleteRecursive(String fileOrDirectory) {
        // Empty or missing paths count as already deleted, so they return true.
        if (TextUtils.isEmpty(fileOrDirectory)) {
            return true;
        }

        File file = new File(fileOrDirectory);
        if (!file.exists()) {
            return true;
        }
        // Only the deletion of the top-level path decides the result; failures on children are not
        // reported, though they leave the directory non-empty so its own delete then fails.
        boolean result = false;
        if (file.isFile()) {
            result = file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File child : files) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteRecursive(child.getAbsolutePath());
                }
            }
            // The directory is deleted only after its children, because a non-empty directory
            // cannot be removed.
            result = file.delete();
        }
        return result;
    }

    public static void deleteFileIfExists(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns null when external storage is not mounted or either directory cannot be created or
     * is not a directory; mkdir creates only one level, so dirName should be a single name.
     */
    public static String getExternalCacheDirPath(String dirName) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {

            File rootDir = GlobalAppUtil.getApplication().getExternalCacheDir();

            if (!rootDir.exists() && !rootDir.mkdir()) {
                return null;
            }
            if (!rootDir.isDirectory()) {
                return null;
            }

            File dir = new File(rootDir, dirName);

            if (!dir.exists() && !dir.mkdir()) {
                return null;
            }
            if (!dir.isDirectory()) {
                return null;
            }
            return dir.getAbsolutePath();
        } else {
            return null;
        }
    }

    public static File getCacheFile(String fileName) {
        try {
            // Any exception, such as the application not being available yet, yields null instead.
            return new File(GlobalAppUtil.getApplication().getCacheDir(), fileName);
        } catch (Exception ignore) {

        }
        return null;
    }

    public static Object readObjectFromFile(File objFile, int expiredAfterDays) {
        if (objFile == null || !objFile.exists()) {
            return null;
        }

        // The absolute value treats a file dated in the future the same as one that old in the
        // past.
        long timeStampMs = Math.abs(objFile.lastModified() - System.currentTimeMillis());

        boolean expired = false;
        // A value of zero or less disables expiry; the product is computed in long, e.g. 3 days
        // gives 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms.
        if (expiredAfterDays > 0 && timeStampMs > (expiredAfterDays * 24L * 60 * 60 * 1000)) {
            expired = true;
        }

        if (expired) {
            // delete expired cache file
            objFile.delete();
            return null;
        }

        FileInputStream fis = null;
        ObjectInputStream ois = null;
        Object obj = null;
        try {
            fis = new FileInputStream(objFile);
            ois = new ObjectInputStream(fis);
            obj = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return obj;
    }

    public static File getFilesFile(String fileName) {
        try {
            return new File(GlobalAppUtil.getApplication().getFilesDir(), fileName);
        } catch (Exception ignore) {

        }
        // When the files directory cannot be resolved, the cache directory is used, which may
        // itself give null.
        return FileUtil.getCacheFile(fileName);
    }

    public static boolean mkdirsForPath(String filePath) {

        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        // For "/a/b/c.txt" the last separator splits off "/a/b"; a path with no separator, or one
        // like "/c.txt" whose directory part is empty, returns false.
        int seg = filePath.lastIndexOf(File.separator);
        if (seg == -1) {
            return false;
        }

        String dirPath = filePath.substring(0, seg);
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }

        File dirFile = new File(dirPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            // Returns whether mkdirs created the directory; an existing directory returns true
            // below.
            return dirFile.mkdirs();
        }

        return true;
    }

    public static void writeObjectAsync(final Object obj, final File objFile) {
        if (obj == null || objFile == null) {
            return;
        }

        // Returns at once, so a read straight after this call may not see the new content yet, and
        // two writes to the same file are not ordered; a non-serializable object is only logged.
        Thread cacheThread = new Thread(new Runnable() {
            public void run() {
                FileOutputStream fos = null;
                ObjectOutputStream oos = null;
                try {
                    fos = new FileOutputStream(objFile);
                    oos = new ObjectOutputStream(fos);
                    oos.writeObject(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (oos != null) {
                        try {
                            oos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        cacheThread.start();
    }

    private static boolean saveStreamToFile(String path, InputStream is) {
        // A null path becomes a null File, which then fails in saveStreamToFileAppend.
        return saveStreamToFileAppend(path != null ? new File(path) : null, is, false);
    }

    public static boolean saveStreamToFile(File destFile, InputStream is) {
        return saveStreamToFileAppend(destFile, is, false);
    }

    /**
     * With append false the file is truncated before writing; the input stream is read to its end
     * in 1 KB chunks and is closed here along with the output once the output was opened.
     */
    public static boolean saveStreamToFileAppend(File destFile, InputStream is, boolean append) {

        FileOutputStream fos = null;
        try {
            // The result is ignored; if the parent directories still do not exist, opening the
            // output throws FileNotFoundException.
            mkdirsForPath(destFile.getAbsolutePath());
            fos = new FileOutputStream(destFile, append);
            byte[] buff = new byte[1024];
            int n;
            while ((n = is.read(buff)) != -1) {
                fos.write(buff, 0, n);
            }
            fos.flush();
            return true;
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                    is.close();
                } catch (IOException e) {
                    throw new RuntimeException("IOException occurred. ", e);
                }
            }
        }
    }

    // Other names callers use for the deletes above.

    /** A file, or a directory with what it holds; see deleteRecursive. */
    public static boolean deleteFile(String path) {
        return deleteRecursive(path);
    }

    public static boolean deleteFile(File file) {
        // Unlike the String form, a null argument returns false rather than true.
        return file != null && deleteRecursive(file.getAbsolutePath());
    }

    /** Same as {@link #readObjectFromFile(File, int)}. */
    public static Object readObject(File objFile, int expiredAfterDays) {
        return readObjectFromFile(objFile, expiredAfterDays);
    }

    /** Same as {@link #writeObjectAsync(Object, File)}. */
    public static void writeObject(Object obj, File objFile) {
        writeObjectAsync(obj, objFile);
    }

    /** Same as {@link #getExternalCacheDirPath(String)}. */
    public static String getStorageDir(String dirName) {
        return getExternalCacheDirPath(dirName);
    }
}
