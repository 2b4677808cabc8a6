/*
 * Caches one background color per image URL, both in memory and in SharedPreferences, and hands
 * callers a gradient drawable built from that color. On a miss, a mutable copy of the image goes
 * to an asynchronous Palette pass, and its PaletteCallback saves the color and reports back. init
 * loads the persisted colors into memory on a background task, so lookups made before it finishes
 * may miss and go through Palette.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * This is a simple cache used to store colors for URLs.
 */
public class PaletteColorCache {
    static final String TAG = PaletteColorCache.class.getSimpleName();

    private static PaletteColorCache instance;

    private HashMap<String, Integer> colorCache = new HashMap<String, Integer>();

    private SharedPreferences prefs;

    /**
     * Counts Palette passes that have started but not yet reported; preloadColor starts no new
     * pass while this is 3 or more.
     */
    int pendingCount;

    private PaletteColorCache() {
        prefs = AppRuntime.getInstance().getContext().getSharedPreferences("CACHED_URL_BG_COLOR", Context.MODE_PRIVATE);
    }

    public static PaletteColorCache getInstance() {
        if (instance == null) {
            instance = new PaletteColorCache();
        }
        return instance;
    }

    public void preloadColor(String url, Bitmap bitmap) {
        // Without a callback, preloading only warms the cache, and a cache hit does nothing.
        if (pendingCount < 3) {
            fetchDefaultBackground(url, bitmap, null);
        }
    }

    public void fetchDefaultBackground(String url, Bitmap bitmap, ColorCallback colorCallback) {
        // 0xFFFFFF zeroes the alpha byte, so the gradient fades to fully transparent; see
        // createGradient.
        fetchBackground(0xFFFFFF, url, bitmap, colorCallback);
    }

    public void fetchTranslucentBackground(String url, Bitmap bitmap, ColorCallback colorCallback) {
        // 0x99FFFFFF caps the end alpha at 0x99, so the gradient fades to a partly translucent
        // color.
        fetchBackground(0x99FFFFFF, url, bitmap, colorCallback);
    }

    public void fetchBackground(final int maskColor, final String url, Bitmap bitmap, final ColorCallback colorCallback)
    {
        LogUtils.logInfo(TAG, "getBackground url=" + url);
        // A null or empty URL never hits the cache, since saveColor never stores one.
        if (!TextUtils.isEmpty(url) && colorCache.containsKey(url)) {
            int c = colorCache.get(url);
            LogUtils.logInfo(TAG, "hit url=" + url + ",color=" + c);
            if (colorCallback != null) {
                colorCallback.onColorReady(createGradient(maskColor, c));
            }
        } else if (bitmap == null || bitmap.isRecycled() || bitmap.getConfig() == null) {
            LogUtils.logInfo(TAG, "bitmap error");
            if (colorCallback != null) {
                colorCallback.onColorUnavailable();
            }
        } else {
            // Palette works on a mutable copy, which PaletteCallback recycles afterwards; copy
            // returns null when it cannot allocate or convert the bitmap.
            Bitmap copyBitmap = bitmap.copy(bitmap.getConfig(), true);
            if (copyBitmap == null) {
                LogUtils.logInfo(TAG, "bitmap create error");
                if (colorCallback != null) {
                    colorCallback.onColorUnavailable();
                }
            } else {
                pendingCount++;
                Palette.from(copyBitmap).generate(new PaletteCallback(this, copyBitmap, url, colorCallback, maskColor));
            }
        }
    }

    public void saveColor(String url, int color) {
        LogUtils.logInfo(TAG, "save url=" + url + ",color=" + color);

        if (!TextUtils.isEmpty(url)) {
            colorCache.put(url, color);
            // apply writes to disk asynchronously, while the in-memory map is already updated.
            prefs.edit().putInt(url, color).apply();
        }
    }

    public void initDefault() {
        init(null);
    }

    public void init(Executor executor) {
        LogUtils.logInfo(TAG, "init");
        CacheLoadTask cacheLoadTask = new CacheLoadTask();
        // executeOnExecutor exists only from Honeycomb on, so older releases use plain execute. A
        // null executor means the shared thread pool.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (executor != null) {
                cacheLoadTask.executeOnExecutor(executor);
            } else {
                cacheLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            cacheLoadTask.execute();
        }
    }

    static int extractDominantColor(Palette p) {
        // Prefer the dark muted swatch
        Palette.Swatch swatch = p.getDarkMutedSwatch();
        if (swatch == null) {
            // Fall back to the dark vibrant swatch
            swatch = p.getDarkVibrantSwatch();
        }

        return swatch != null ? swatch.getRgb() : 0;
    }

    /**
     * Runs from top-right to bottom-left, going from c to c masked by maskColor. For c =
     * 0xFF336699, mask 0xFFFFFF gives the end color 0x00336699, and mask 0x99FFFFFF gives
     * 0x99336699.
     */
    static GradientDrawable createGradient(int maskColor, int c) {
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                new int[] { c, c & maskColor });
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gd;
    }

    /**
     * Inner, non-static task: it reads this instance's prefs off the main thread and merges them
     * into colorCache in onPostExecute, on the main thread.
     */
    public class CacheLoadTask extends AsyncTask<Void, Void, HashMap<String, Integer>> {

        @Override
        protected HashMap<String, Integer> doInBackground(Void... params) {
            LogUtils.logInfo(TAG, "init doInBackground");
            return (HashMap<String, Integer>) prefs.getAll();
        }

        @Override
        protected void onPostExecute(HashMap<String, Integer> map) {
            LogUtils.logInfo(TAG, "init onPostExecute");
            if (map != null) {
                colorCache.putAll(map);
            }
        }
    }

    public interface ColorCallback {

        /**
         * Receives the GradientDrawable from createGradient, typed as Object.
         */
        void onColorReady(Object background);

        void onColorUnavailable();
    }
}
