/*
 * Loads templates by name as raw bytes and caches them in memory and on disk. requestTemplate
 * registers one TaskObserver per caller and starts at most one TemplateLoadTask per name while
 * observers are pending. The task takes the file from the disk cache or downloads it and stores it
 * there, reads its bytes into the memory cache, and posts the result through the notification
 * center. There each observer calls its listener and then unregisters. getTemplate only consults
 * memory. All state lives in one instance that is built on first use.
 */
package com.taobao.android.magic.template;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.pnf.dex2jar0;
import com.taobao.android.magic.file.FileCache;
import com.taobao.tao.purchase.tools.AppCacheCleaner;
import com.taobao.tao.purchase.tools.EnvironmentFetcher;
import com.taobao.tao.purchase.tools.EnvironmentScene;
import com.taobao.tao.purchase.tools.GlobalContext;
import com.taobao.wireless.trade.mbuy.sdk.utils.NotificationCenter;
import com.taobao.wireless.trade.mbuy.sdk.utils.NotificationCenterImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

/**
 * Used to load template async, and also for cache them.
 */
public class TemplateManager {

    private static final String TAG = TemplateManager.class.getName();

    /**
     * The JVM initializes this nested class, and so builds the single instance, on the first
     * getInstance call.
     */
    static class TemplateManagerHolder {
        public static final TemplateManager INSTANCE = new TemplateManager();
    }

    /**
     * Get a template instance base on given name.
     * @param name Used to identify the name of template.
     * @return A template instance or null;
     */
    public static Object getTemplate(String name) {
        // Reads the memory cache only. With request false no load is started, so a template not
        // yet loaded, or already evicted, yields null.
        return getInstance().fetchTemplate(name, false);
    }

    /**
     * Load a template base on given name, you will get
     * a callback for result (even if template loading failed)
     * @param name Used to identify the name of template.
     * @param l The listener used for receive result.
     */
    public static void loadTemplate(String name, OnTemplateLoadFinishedListener l) {
        // The listener is called once, on the main thread, with the template bytes or with null on
        // failure.
        getInstance().requestTemplate(name, l);
    }

    public static void clearMemoryCache() {
        // Disk copies stay, so a later load rereads them from disk instead of downloading.
        getInstance().memoryCache.evictAll();
    }

    public static void clearDiskCache() {
        Context ctx = getInstance().context;
        File dir = getInstance().cacheDir;
        // Deletes the disk store and replaces it with an empty one of the same name and size. The
        // memory cache is left as is, so getTemplate can still return templates that were removed
        // here.
        FileCache.deleteCache(ctx, dir, "magic_view_template_db");
        getInstance().diskCache = new FileCache(ctx, dir, "magic_view_template_db",
                1024 * 1024 * 8);
        AppCacheCleaner.clearCache(ctx);
    }

    public static TemplateManager getInstance() {
        return TemplateManagerHolder.INSTANCE;
    }

    private Context context;
    private File cacheDir;
    /**
     * Holds up to 32 templates. LruCache counts each entry as size 1 by default, so this limits
     * the number of entries, not bytes. The values are the byte arrays read from disk.
     */
    private LruCache<String, Object> memoryCache;
    private FileCache diskCache;
    /**
     * Keyed by template name. The observers of a name are its pending listeners, and having any
     * means a load for that name is already under way.
     */
    private NotificationCenter notificationCenter;

    private TemplateManager() {
        context = GlobalContext.getApplication();
        // May be null when the context provides neither a files dir nor a cache dir.
        cacheDir = ensureCacheDir();
        memoryCache = new LruCache<String, Object>(32);
        diskCache = new FileCache(context, cacheDir, "magic_view_template_db", 1024 * 1024 * 8);
        notificationCenter = new NotificationCenterImpl();
    }

    private Object fetchTemplate(String name, boolean request) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (TextUtils.isEmpty(name)){
            return null;
        }
        Object templateObject = memoryCache.get(name);
        if (request && templateObject == null) {
            new TemplateLoadTask(name).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return templateObject;
    }

    private void requestTemplate(String name, OnTemplateLoadFinishedListener l) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        TaskObserver o = new TaskObserver(name, l);
        // Only the first request for a name starts a task; later requests join the observer list
        // while it is non-empty. Ten concurrent requests for one name cause one disk read or
        // download and ten callbacks.
        if (!notificationCenter.hasObservers(name)) {
            notificationCenter.addObserver(name, o);
            new TemplateLoadTask(name).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            notificationCenter.addObserver(name, o);
        }
    }

    class TemplateLoadTask extends AsyncTask<Void, Void, Object> {

        private String templateName;

        private TemplateLoadTask(String templateName) {
            super();
            this.templateName = templateName;
        }

        @Override
        protected Object doInBackground(Void... params) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            byte[] byteTemplate = null;
            // The disk cache is checked first, and a hit skips the network. The memory cache is
            // not checked here, so every load request rereads from disk or downloads.
            FileCache.CacheEntry cacheEntry = diskCache.get(templateName);
            File file = null;
            if (cacheEntry != null) {
                file = cacheEntry.file;
            } else { // remote fetch.
                try {
                    String url = buildTemplateUrl(templateName);
                    file = downloadTemplate(url, cacheDir);
                    // A non-200 response or any exception ends in null. onPostExecute still posts
                    // that null, so waiting listeners are always answered.
                    if (file == null) {
                        return null;
                    }
                    // save
                    diskCache.put(templateName, file);
                } catch (Throwable e) {
                    return null;
                }
            }
            // An empty or unreadable file gives null. Nothing then goes into memory, and the disk
            // entry is kept.
            byteTemplate = readFile(file);
            if (byteTemplate != null) { // add to memory.
                memoryCache.put(templateName, byteTemplate);
            }
            return byteTemplate;
        }

        @Override
        protected void onPostExecute(Object templateObject) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            // Runs on the main thread after the background work finishes. Each observer of the
            // name receives the result and removes itself.
            notificationCenter.postNotification(templateName, templateObject);
        }
    }

    /**
     * Copies the whole file through a 4096-byte buffer. A 10000-byte file takes reads of 4096,
     * 4096 and 1808 bytes. A read failure clears the output stream, so a failure and a zero-byte
     * file both return null.
     */
    protected byte[] readFile(File file) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;
        try {
            byte[] readBytes = new byte[4096];
            fis = new FileInputStream(file);
            baos = new ByteArrayOutputStream(4096);
            int readCount;
            while ((readCount = fis.read(readBytes)) != -1) {
                baos.write(readBytes, 0, readCount);
            }
        } catch (Throwable e) { // no log.
            baos = null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Throwable e) { // no log.
            }
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (Throwable e) { // no log.
            }
            return baos != null && baos.size() > 0 ? baos.toByteArray() : null;
        }
    }

    /**
     * Saves the response under dir, named after the last path segment of the decoded URL, so the
     * template name becomes the file name. Only a 200 response creates a file; any other status
     * returns null. Connect timeout is 5000 ms and read timeout 3000 ms.
     */
    protected File downloadTemplate(String url, File dir) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        HttpURLConnection conn = null;
        InputStream fis = null;
        OutputStream fos = null;
        File file = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(3000);
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                byte[] buffer = new byte[4096];
                int readCount;
                fis = conn.getInputStream();
                String nameHash = Uri.parse(Uri.decode(url)).getLastPathSegment();
                file = new File(dir, nameHash);
                fos = new FileOutputStream(file);
                while ((readCount = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, readCount);
                }
            }
        } catch (Exception e) {
            // Deletes a partly written file, so a truncated template never reaches the disk cache.
            if (file != null) {
                file.delete();
                file = null;
            }
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) { // no log.
            }
            // On every path both streams are closed before the connection is released.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return file;
    }

    /**
     * Prefers the app's files dir and falls back to its cache dir. The result of mkdirs is not
     * checked, so the path is returned whether or not creation succeeded.
     */
    private File ensureCacheDir() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        File dataDir = context.getFilesDir();
        if (dataDir == null) {
            dataDir = context.getCacheDir();
        }
        File files = null;
        if (dataDir != null) {
            files = new File(dataDir, "magic_view_template");
            if (!files.exists()) {
                files.mkdirs(); // ignore the result
            }
        }
        return files;
    }

    private String buildTemplateUrl(String templateName) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        String url;
        // The DAILY scene selects one base address and every other scene the other. The template
        // name is appended as the final path segment, which downloadTemplate later uses as the
        // file name.
        if (EnvironmentFetcher.getScene() == EnvironmentScene.DAILY) {
            url = "https://daily.templates.example/L0/avengers/component/" + templateName;
        } else {
            url = "https://download.templates.example/L0/avengers/component/" + templateName;
        }
        return url;
    }

    /**
     * The listener to receive template callback (even if error occurred).
     */
    public static interface OnTemplateLoadFinishedListener {
        public void onTemplateLoaded(Object templateObject);
    }

    class TaskObserver implements Observer {

        /**
         * Held weakly, so a pending load does not keep the listener alive. If the listener has
         * been collected, nothing is called, but the observer is still removed.
         */
        private WeakReference<OnTemplateLoadFinishedListener> listenerRef;
        private String templateName;

        private TaskObserver(String templateName, OnTemplateLoadFinishedListener l) {
            this.templateName = templateName;
            listenerRef = new WeakReference<OnTemplateLoadFinishedListener>(l);
        }

        @Override
        public void update(Observable observable, Object data) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            OnTemplateLoadFinishedListener l = listenerRef.get();
            if (l != null) {
                // A listener exception is logged and swallowed, so the removal below still runs.
                try {
                    l.onTemplateLoaded(data);
                } catch (Throwable tp) {
                    Log.e(TAG, "call listener on finish method exception: ", tp);
                }
            }
            // Removal makes each observer fire only once. Once the last observer is gone, the next
            // request for this name starts a fresh load.
            notificationCenter.removeObserver(templateName, this);
        }
    }
}
