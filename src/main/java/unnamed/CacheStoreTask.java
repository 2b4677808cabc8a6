/*
 * Writes a byte array into a file under the cache's directory on a background thread, then passes
 * that file to the cache's FileCache through its h method. The existence check and the write share
 * one lock on TemplateCache.class, and a file that already exists ends the task before anything is
 * written or handed on.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.taobao.android.ultron.datamodel.cache.db.FileCache;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stores new data to file cache
 */
class CacheStoreTask extends AsyncTask<Void, Void, Void> {
    final TemplateCache cache;
    final String fileName;
    final byte[] data;

    CacheStoreTask(TemplateCache cache, String fileName, byte[] data) {
        this.cache = cache;
        this.fileName = fileName;
        this.data = data;
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        File cacheFile;
        // file writes are serialized across all template caches
        synchronized (TemplateCache.class) {
            cacheFile = new File(cache.cacheDir, fileName);
            if (cacheFile.exists()) {
                // Already cached.
                return null;
            }
            OutputStream stream = null;
            try {
                stream = new BufferedOutputStream(new FileOutputStream(cacheFile));
                stream.write(data);
            } catch (Exception e) {
                // drop the partly written file
                cacheFile.delete();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {}
                }
            }
        }
        // Runs outside the lock and only when a non-empty regular file remains, so empty data, or
        // a write that failed and deleted its file, never reaches the FileCache.
        if (cacheFile.isFile() && cacheFile.length() > 0) {
            try {
                FileCache fileCache = cache.fileCache;
                fileCache.h(fileName, cacheFile);
            } catch (Throwable throwable) {
                Log.e("TemplateCache", "File cache store exception", throwable);
            }
        }
        return null;
    }
}
