package cn.ixtanix.commonbusiness.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Picks the main color of a picture, for backgrounds tinted after a poster. The work runs off the
 * main thread and the result is delivered on the main thread; results are cached by key.
 */
public final class DMRGBUtil {

    /** Receives the picked color on the main thread. */
    public interface OnFetchColorListener {
        void onFetchColor(int color);
    }

    /** Longest side, in samples, of the grid read from the bitmap. */
    private static final int SAMPLE_SIDE = 48;
    /** Levels per channel when grouping similar colors. */
    private static final int LEVELS = 8;

    private static final LruCache<String, Integer> CACHE = new LruCache<>(64);
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "DMRGBUtil");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DMRGBUtil() {
    }

    /**
     * Picks the main color of {@code bitmap} and hands it to {@code listener}. A cached color for
     * {@code key} is delivered right away; a null or recycled bitmap delivers nothing.
     */
    public static void fetchColor(@Nullable Bitmap bitmap, @Nullable String key,
                                  @Nullable OnFetchColorListener listener) {
        if (listener == null) {
            return;
        }
        if (key != null) {
            Integer cached = CACHE.get(key);
            if (cached != null) {
                listener.onFetchColor(cached);
                return;
            }
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        EXECUTOR.execute(() -> {
            int color;
            try {
                color = mainColor(bitmap);
            } catch (RuntimeException e) {
                // The bitmap may be recycled while it is read.
                return;
            }
            if (key != null) {
                CACHE.put(key, color);
            }
            MAIN.post(() -> listener.onFetchColor(color));
        });
    }

    /**
     * The most common color of the bitmap: pixels are grouped by coarse RGB levels, the largest
     * group wins, and its average is returned. Transparent pixels are skipped.
     */
    static int mainColor(@NonNull Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= 0 || h <= 0) {
            return Color.BLACK;
        }
        int stepX = Math.max(1, w / SAMPLE_SIDE);
        int stepY = Math.max(1, h / SAMPLE_SIDE);
        int buckets = LEVELS * LEVELS * LEVELS;
        int[] count = new int[buckets];
        long[] red = new long[buckets];
        long[] green = new long[buckets];
        long[] blue = new long[buckets];
        int shift = 8 - Integer.numberOfTrailingZeros(LEVELS);
        for (int y = 0; y < h; y += stepY) {
            for (int x = 0; x < w; x += stepX) {
                int p = bitmap.getPixel(x, y);
                if (Color.alpha(p) < 128) {
                    continue;
                }
                int r = Color.red(p);
                int g = Color.green(p);
                int b = Color.blue(p);
                int i = ((r >> shift) * LEVELS + (g >> shift)) * LEVELS + (b >> shift);
                count[i]++;
                red[i] += r;
                green[i] += g;
                blue[i] += b;
            }
        }
        int best = -1;
        for (int i = 0; i < buckets; i++) {
            if (count[i] > 0 && (best < 0 || count[i] > count[best])) {
                best = i;
            }
        }
        if (best < 0) {
            return Color.BLACK;
        }
        int n = count[best];
        return Color.rgb((int) (red[best] / n), (int) (green[best] / n), (int) (blue[best] / n));
    }
}
