/*
 * Loads skin bitmaps and keeps them in one process-wide LRU memory cache sized at a tenth of the
 * VM heap. Cache keys are the skin directory plus the resource name. loadImage starts an
 * ImageLoadTask on the thread-pool executor. The task reads a name-to-path map from
 * CacheManager2's cache, keeps the names that match the requested substrings, decodes each path
 * through loadBitmap and hands the resulting map to the callback on the main thread. loadBitmap
 * checks the cache under the instance lock, then decodes either an app drawable or a skin file
 * scaled by its @2x/@3x suffix, and caches only the file decodes. Each method first asks
 * $surgeonFlag whether it handles that method's numbered entry; if so, it forwards the arguments
 * there and skips its own body.
 */
package com.taobao.movie.android.commonui.skin.core;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.skin.definition.ILoadImageListener;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AppContextProvider2;
import unnamed.CacheManager2;
import unnamed.Logger4;
import unnamed.SkinResourceUtil;

/**
 * 简略图片管理类
 */
public class SkinImageloader implements ILoadImageListener {
    /**
     * Static handler checked at the top of each method. When InstrumentAPI.support reports the
     * method's id, the call goes to surgeon$dispatch instead of the local code.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Created lazily by getInstance, which is the only caller of the private constructor.
     */
    private static SkinImageloader instance;

    /**
     * Assigned in the constructor, so it stays null until getInstance has run once. Entry sizes
     * are counted in kilobytes, matching sizeOf below.
     */
    public static LruCache<String, Bitmap> bitmapCache;// 内存缓存

    /**
     * Synchronized on the class, so two threads making the first call at the same time still
     * create only one loader.
     */
    public static synchronized SkinImageloader getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (SkinImageloader) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new SkinImageloader();
        }
        return instance;
    }

    /**
     * Budget example: a 256 MB heap gives maxMemory 262144 KB, so cacheSize is 26214 KB after the
     * truncating division.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private SkinImageloader() {
        // 获取应用程序最大可用内存
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // 设置图片缓存大小为程序最大可用内存的1/10
        int cacheSize = maxMemory / 10;
        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this, key, bitmap})).intValue();
                }
                // 重写此方法来衡量每张图片的大小，默认返回图片数量。
                if (bitmap != null) {
                    // Reports each bitmap in kilobytes to match the budget. A 100x100 ARGB_8888
                    // bitmap has 400 row bytes, and 400*100/1024 gives 39 KB after integer
                    // division.
                    return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
                } else {
                    // A null bitmap falls back to LruCache's default size of one unit per entry.
                    return super.sizeOf(key, bitmap);
                }
            }
        };

    }

    /**
     * Synchronized on the same monitor as the lookup block in loadBitmap. The lock is reentrant,
     * so calling this from inside that block does not deadlock. Empty keys are ignored, and
     * failures are only logged.
     */
    private synchronized void removeFromCache(String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, key});
            return;
        }
        try {
            if (!TextUtils.isEmpty(key)) {
                bitmapCache.remove(key);
            }
        } catch (Exception e) {
            Logger4.e("skin", e.getMessage());
        }
    }

    /**
     * Returns a drawable bitmap for a skin resource name, or null when nothing can be decoded. It
     * is called from ImageLoadTask.doInBackground. The lock is held only around cache access,
     * never around decoding.
     */
    Bitmap loadBitmap(String i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Bitmap) surgeon.surgeon$dispatch("9", new Object[]{this, i});
        }
        String key = SkinResourceUtil.getSkinDir() + i;
        Bitmap bitmap = null;
        // Handler "7" may supply the cached bitmap instead. A recycled entry can't be drawn, so it
        // is evicted and treated as a miss.
        synchronized (this) {
            ISurgeon surgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon2, "7")) {
                bitmap = (Bitmap) surgeon2.surgeon$dispatch("7", new Object[]{this, key});
            } else {
                try {
                    if (!TextUtils.isEmpty(key)) {
                        bitmap = bitmapCache.get(key);
                        if (bitmap != null && bitmap.isRecycled()) {
                            removeFromCache(key);
                            bitmap = null;
                        }
                    }
                } catch (Exception e) {
                    Logger4.e("skin", e.getMessage());
                }
            }
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = null;
            // "@drawable/name" is looked up by name in the app package. Identifier 0 means no such
            // drawable, so bitmap stays null. These decodes are never put in the cache, so every
            // call decodes again.
            if (i.startsWith("@drawable")) {
                String imgName = i.replace("@drawable/", "");
                int identifier = AppContextProvider2.getInstance().getIdentifier(imgName, "drawable", MovieAppInfo.getInstance().getApplication().getPackageName());
                if (identifier > 0) {
                    bitmap = BitmapFactory.decodeResource(MovieAppInfo.getInstance().getApplication().getResources(), identifier);
                }
            } else {
                String path = SkinResourceUtil.getSkinPath(i);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = true;

                //假设是@2x使用@2x/@3x对应的dpi来缩放,不然就不缩放
                if (path.contains("@3x")) {
                    options.inDensity = 480;
                } else if (path.contains("@2x")) {
                    options.inDensity = 320;
                }
                // Without a suffix, inDensity stays 0 and no scaling happens. An @2x file (320) on
                // a 480 dpi screen is scaled by 480/320 = 1.5, so 100 px becomes 150 px. An @3x
                // file (480) on a 320 dpi screen shrinks to two thirds.
                options.inTargetDensity = MovieAppInfo.getInstance().getApplication().getResources().getDisplayMetrics().densityDpi;

                // Returns null when the file is missing or can't be decoded.
                bitmap = BitmapFactory.decodeFile(path, options);

                // Stored under the same lock as the lookup, and handler "6" may take over the
                // store. Null results are not cached, so a failed path is tried again on the next
                // call.
                synchronized (this) {
                    ISurgeon surgeon3 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon3, "6")) {
                        surgeon3.surgeon$dispatch("6", new Object[]{this, key, bitmap});
                    } else {
                        try {
                            if (bitmap != null) {
                                if (!TextUtils.isEmpty(key)) {
                                    bitmapCache.put(key, bitmap);
                                }
                            }
                        } catch (Exception e) {
                            Logger4.e("skin", e.getMessage());
                        }
                    }
                }

                // Checked again so that a recycled bitmap is never returned.
                if (bitmap != null && bitmap.isRecycled()) {
                    bitmap = null;
                }
            }
        }
        return bitmap;
    }

    /**
     * img is the key read from CacheManager2's cache. needs lists substrings that a result key
     * must contain; none means every key is kept. A new task is built per call because an
     * AsyncTask runs only once, and the thread-pool executor lets several loads run in parallel.
     */
    public void loadImage(String img, LoadImageCallback callback, String... needs) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, img, callback, needs});
            return;
        }
        ImageLoadTask task = new ImageLoadTask(needs, callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, img);
    }

    @Override
    public void setBackgroundDrawable(Object container, String drawableId) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            if (container instanceof View) {
                if (!TextUtils.isEmpty(drawableId)) {
                }
            }
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, container, drawableId});
    }

    @Override
    public void setImageDrawable(Object container, String drawableId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, container, drawableId});
            return;
        }
        if (container instanceof View) {
        }
    }

    /**
     * Non-static inner class, so doInBackground can call the enclosing loader's loadBitmap.
     */
    public class ImageLoadTask extends AsyncTask<String, Void, Map<String, Bitmap>> {
        private static transient ISurgeon $surgeonFlag;

        private LoadImageCallback callback;
        private String[] needs = null;

        public ImageLoadTask(String[] neededs, LoadImageCallback callback) {
            this.needs = neededs;
            this.callback = callback;
        }

        @Override
        protected Map<String, Bitmap> doInBackground(String... page) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Map) surgeon.surgeon$dispatch("1", new Object[]{this, page});
            }
            // Only page[0] is used. A missing or empty key, a null callback, an empty cache entry
            // or any exception ends in null, and onPostExecute still passes that null to a
            // non-null callback.
            if (page != null && !TextUtils.isEmpty(page[0]) && callback != null) {
                try {
                    // The cached value must be a HashMap. Anything else throws ClassCastException,
                    // which the catch below logs.
                    HashMap<String, Object> obj = (HashMap<String, Object>) CacheManager2.getInstance().getCache().get(page[0]);

                    if (obj != null && obj.size() > 0) {
                        Iterator<Map.Entry<String, Object>> it = obj.entrySet().iterator();
                        Map<String, Bitmap> result = new HashMap<String, Bitmap>();
                        while (it.hasNext()) {
                            Map.Entry<String, Object> entry = it.next();

                            String key = String.valueOf(entry.getKey());
                            // Text after the first ';' is dropped, so "banner;v2" becomes
                            // "banner". ";v2" becomes empty and that entry is skipped.
                            if (key.contains(";")) {
                                key = key.split(";")[0];
                                if (TextUtils.isEmpty(key)) {
                                    continue;
                                }
                            }

                            // keep only keys that contain at least one of the requested names
                            if (needs != null && needs.length > 0) {
                                // flag stays true when no requested name matches. With needs
                                // {"tab"}, "tab_home" is kept and "banner" is skipped.
                                boolean flag = true;
                                for (String s : needs) {
                                    if (key.contains(s)) {
                                        flag = false;
                                        break;
                                    }
                                }
                                if (flag) {
                                    continue;
                                }
                            }

                            // The value's string form is the resource name passed to loadBitmap. A
                            // null value throws, and the catch then turns the whole result into
                            // null.
                            String path = entry.getValue().toString();
                            Bitmap bitmap = loadBitmap(path);
                            if (bitmap != null && !bitmap.isRecycled()) {
                                result.put(key, bitmap);
                            }
                        }
                        // May be empty when every entry was filtered out or failed to decode.
                        return result;
                    }
                } catch (Exception e) {
                    Logger4.e("skin", e.getMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, Bitmap> result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, result});
            } else if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    public interface LoadImageListCallback {
        void onResult(Map<String, List<Bitmap>> images);
    }

    /**
     * Receives the name-to-bitmap results, or null when loading found nothing.
     */
    public interface LoadImageCallback {
        void onResult(Map<String, Bitmap> images);
    }

}
