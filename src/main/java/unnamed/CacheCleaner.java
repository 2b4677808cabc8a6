/*
 * Clears the application's cache directories off the main thread. clearAllCaches starts a
 * CacheCleanThread, which runs both clear methods and then posts the callback to the main looper.
 * Each clear method empties a directory through deleteRecursively and swallows any exception.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

import pnf.this_.object.does.not.Exist;

public class CacheCleaner {

    public static void clearAllCaches(CleanCallback cleanCallback) {
        Exist.b(Exist.a() ? 1 : 0);
        startCleanThread(cleanCallback);
    }

    private static void startCleanThread(CleanCallback callback) {
        Exist.b(Exist.a() ? 1 : 0);
        (new CacheCleanThread(callback)).start();
    }

    static void clearInternalCache() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            File cacheDir = MovieSdk.getInstance().getApplication().getCacheDir();
            deleteRecursively(cacheDir);
        } catch (Exception ignored) {
        }

    }

    static void clearExternalCache() {
        Exist.b(Exist.a() ? 1 : 0);
        // External cache is touched only when the storage state is mounted; otherwise nothing is
        // deleted.
        if (Environment.getExternalStorageState().equals("mounted")) {
            try {
                File cacheDir = MovieSdk.getInstance().getApplication().getExternalCacheDir();
                deleteRecursively(cacheDir);
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Empties a directory depth first but keeps the directory itself; a null, missing or
     * non-directory argument does nothing. Subdirectories are emptied before their own delete,
     * because File.delete fails on a non-empty directory.
     */
    private static void deleteRecursively(File file) throws Exception {
        Exist.b(Exist.a() ? 1 : 0);
        if (null != file && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();

            for (File innerFile : files) {
                if (innerFile.isDirectory()) {
                    deleteRecursively(innerFile);
                    innerFile.delete();
                } else {
                    innerFile.delete();
                }
            }
        }
    }

    public interface CleanCallback {
        void onFinished();
    }

}
