/*
 * Supplies template bytes by key from three tiers: an in-memory LRU of 32 entries, an 8 MB disk
 * cache, then a download from a server path that depends on the environment. Static methods front
 * a lazily created singleton. loadTemplate groups listeners per key in an observer hub and starts
 * a background DownloadTask only for the first listener of a key. When the task finishes, every
 * waiting listener is notified on the main thread with the bytes or null. getTemplate only reads
 * memory.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.taobao.tao.purchase.tools.EnvironmentScene;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

/**
 * 模板缓存，可以直接下载模板，也可以直接存储已下载的模板
 */
public class TemplateCache {

    private final static String TAG = TemplateCache.class.getName();

    public interface OnTemplateLoadedListener {
        void onResult(Object result);
    }

    static class InstanceHolder {
        public final static TemplateCache INSTANCE = new TemplateCache();
    }

    public static TemplateCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static Object getTemplate(String key) {
        return getInstance().getCached(key, false);
    }

    public static void loadTemplate(String key, OnTemplateLoadedListener listener) {
        getInstance().requestTemplate(key, listener);
    }

    public static void clearMemoryCache() {
        getInstance().memoryCache.evictAll();
    }

    public static void reset() {
        Context context = getInstance().context;
        File cacheDir = getInstance().cacheDir;
        // Drops the disk cache by deleting it and recreating it under the same name with the 8 MB
        // limit. Memory entries are kept, so pair this with clearMemoryCache to force fresh reads.
        DiskCache.delete(context, cacheDir, "magic_view_template_db");
        getInstance().diskCache = new DiskCache(context, cacheDir, "magic_view_template_db", 8 * 1024 * 1024L);
        CacheCleaner.clean(context);
    }

    /**
     * Field order matters: ensureCacheDir reads context, and diskCache needs both context and
     * cacheDir, so these initializers must stay in this sequence.
     */
    private Context context = AppContextHolder.getContext();

    private File cacheDir = ensureCacheDir();

    private LruCache<String, Object> memoryCache = new LruCache<>(32);

    private DiskCache diskCache = new DiskCache(context, cacheDir, "magic_view_template_db", 8 * 1024 * 1024L);

    private ObserverHub listenerHub = new ObserverHubImpl();

    private TemplateCache() { }

    /**
     * Returns the memory entry, or null for an empty key or a miss. With download set, a miss also
     * starts a background fetch whose result fills memory but is not returned here.
     */
    private Object getCached(String key, boolean download) {
        Object result = null;
        if (!TextUtils.isEmpty(key)) {
            // 先从内存获取
            result = memoryCache.get(key);
            if (download && result == null) {
                new DownloadTask(key).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        return result;
    }

    private void requestTemplate(String key, OnTemplateLoadedListener listener) {
        ResultObserver observer = new ResultObserver(key, listener);
        // Only the first listener for a key launches a download; later listeners join the same hub
        // entry and receive the same result.
        if (!listenerHub.hasObservers(key)) {
            listenerHub.addObserver(key, observer);
            new DownloadTask(key).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            listenerHub.addObserver(key, observer);
        }
    }

    class DownloadTask extends AsyncTask<Void, Void, Object> {

        private String key;

        private DownloadTask(String key) {
            this.key = key;
        }

        /**
         * Uses the disk entry if there is one; otherwise it downloads into cacheDir and records
         * the file on disk, and any error on that path returns null. Non-empty content that reads
         * successfully is then put in memory, and the byte array is what listeners receive.
         */
        protected Object fetchTemplate(Void... voids) {
            File downloadedFile = null;
            DiskCache.DiskCacheEntry entry = diskCache.get(key);
            if (entry != null) {
                // 直接读取磁盘缓存
                downloadedFile = entry.file;
            } else {
                try {
                    // 从服务器下载
                    String url = buildUrl(key);
                    downloadedFile = downloadFile(url, cacheDir);
                    if (downloadedFile == null) {
                        // 下载失败
                        return null;
                    }
                    // 下载成功，则存入磁盘缓存
                    diskCache.put(key, downloadedFile);
                } catch (Throwable e) {
                    return null;
                }
            }
            byte[] content = readFile(downloadedFile);
            if (content != null) {
                // 存入内存缓存
                memoryCache.put(key, content);
            }
            return content;
        }

        @Override
        protected Object doInBackground(Void[] voids) {
            return fetchTemplate(voids);
        }

        @Override
        protected void onPostExecute(Object obj) {
            // Runs on the main thread and passes the bytes or null to every observer registered
            // for the key.
            listenerHub.notifyObservers(key, obj);
        }
    }

    class ResultObserver implements Observer {
        private String key;
        private WeakReference<OnTemplateLoadedListener> callback;
        /**
         * This strong copy beside the weak reference keeps the listener alive until the result
         * arrives. It is cleared in update, so the observer no longer holds the listener
         * afterwards.
         */
        private OnTemplateLoadedListener heldListener;

        private ResultObserver(String key, OnTemplateLoadedListener listener) {
            this.key = key;
            this.callback = new WeakReference<>(listener);
            this.heldListener = listener;
        }

        @Override
        public void update(Observable o, Object arg) {
            OnTemplateLoadedListener listener = callback.get();
            if (listener != null) {
                try {
                    listener.onResult(arg);
                } catch (Throwable e) {
                    Log.e(TAG, "call listener on finish method exception: ", e);
                }
            }
            heldListener = null;
            // Each observer detaches itself after its single delivery.
            listenerHub.removeObserver(key, this);
        }
    }

    /**
     * Reads the whole file in 4096-byte chunks. A read error or a zero-length file yields null, so
     * an empty downloaded file never reaches the memory cache.
     */
    protected byte[] readFile(File downloadedFile) {
        byte[] bytes = null;
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;
        try {
            byte[] buffer = new byte[4096];
            fis = new FileInputStream(downloadedFile);
            baos = new ByteArrayOutputStream(4096);
            int len;
            while ((len = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
        } catch (Throwable e) {
            // 读取失败时不返回不完整的内容
            baos = null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable x) {
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Throwable x) {
                }
            }
            if (baos != null && baos.size() > 0) {
                bytes = baos.toByteArray();
            }
        }
        return bytes;
    }

    /**
     * Fetches the url with a 5-second connect timeout and a 3-second read timeout, and writes the
     * body to cacheDir under the url's last path segment, so .../component/a/card.zip becomes
     * card.zip. Any status other than 200 gives null, and an exception deletes a partly written
     * file and returns null.
     */
    protected File downloadFile (String url, File cacheDir)
    {
        File downloadedFile = null;
        HttpURLConnection httpConn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            httpConn = (HttpURLConnection) new URL(url).openConnection();
            httpConn.setConnectTimeout(5000);
            httpConn.setReadTimeout(3000);
            httpConn.connect();

            if (HttpURLConnection.HTTP_OK == httpConn.getResponseCode()) {
                in = httpConn.getInputStream();

                Uri uri = Uri.parse(Uri.decode(url));
                String fileName = uri.getLastPathSegment();

                downloadedFile = new File(cacheDir, fileName);
                out = new FileOutputStream(downloadedFile);
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            if (downloadedFile != null) {
                downloadedFile.delete();
                downloadedFile = null;
            }
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
        return downloadedFile;
    }

    /**
     * Prefers the app files directory and falls back to the cache directory, then uses a
     * magic_view_template subfolder, creating it if needed; returns null only if both directories
     * are null.
     */
    private File ensureCacheDir() {
        File cacheDir = this.context.getFilesDir();
        if (cacheDir == null) {
            cacheDir = this.context.getCacheDir();
        }
        if (cacheDir != null) {
            cacheDir = new File(cacheDir, "magic_view_template");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
        return cacheDir;
    }

    /**
     * The DAILY scene selects the test host and any other scene the production host; the key is
     * appended as the path without encoding.
     */
    private String buildUrl(String path) {
        String ret = null;
        if (EnvironmentConfig.getScene() == EnvironmentScene.DAILY) {
            //测试环境
            ret = "https://daily-cdn.example/L0/avengers/component/" + path;
        } else {
            //正式环境
            ret = "https://download-cdn.example/L0/avengers/component/" + path;
        }
        return ret;
    }

}
