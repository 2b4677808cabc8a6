/*
 * AsyncTask that, off the main thread, writes one template's bytes into its TemplateCache's
 * directory and then registers the file with that cache's FileCache. Creation and writing run
 * under a lock on TemplateCache.class, so tasks from every cache instance serialize their checks
 * and writes; a file that already exists is left as it is.
 */
package com.taobao.android.dinamic.tempate.manager;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.taobao.android.dinamic.tempate.DinamicTemplate;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.TemplateInfo;

class TemplateStoreTask extends AsyncTask<Void, Integer, Void> {

    final String key;

    final String url;

    final byte[] data;

    final TemplateCache cache;

    final TemplateInfo info;

    TemplateStoreTask(TemplateCache cache, String key, String url, byte[] data, DinamicTemplate tab, TemplateInfo info) {
        this.cache = cache;
        this.key = key;
        this.url = url;
        this.data = data;
        this.info = info;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Uses the key as is when useRawKey is set, otherwise the last path segment of the decoded
        // URL.
        String fileName = (this.cache.useRawKey ? this.key :
                Uri.parse(Uri.decode(url)).getLastPathSegment());
        File file = null;
        synchronized (TemplateCache.class) {
            file = new File(this.cache.cacheDir, fileName);
            // Skips names that resolve outside the cache directory, such as one containing "../".
            if (!isInsideCacheDir(file)) {
                return null;
            }
            if (file.exists()) {//是否已写入
                return null;
            }
            String templateKey = info.key;
            System.nanoTime();
            OutputStream stream = null;
            try {
                stream = new BufferedOutputStream(new FileOutputStream(file));
                stream.write(data);
                System.nanoTime();
            } catch (Exception e) {
                // Removes a partly written file so a later exists check does not treat it as
                // stored.
                file.delete();
                System.nanoTime();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        // Runs outside the lock; a failed write or an early return leaves nothing registered.
        if (file.isFile() && file.length() > 0) {
            try {
                this.cache.fileCache.put(key, file);
            } catch (Throwable e) {
                Log.e("TemplateCache", "File cache store exception", e);
            }
        }
        return null;
    }

    private boolean isInsideCacheDir(File file) {
        try {
            File base = this.cache.cacheDir != null ? this.cache.cacheDir : new File("");
            String basePath = base.getCanonicalPath();
            // The trailing separator keeps a sibling such as "cache2" from matching "cache".
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
