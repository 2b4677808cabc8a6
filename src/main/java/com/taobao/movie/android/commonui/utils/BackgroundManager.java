/*
 * Turns a bitmap into a themed background, either a rounded two-stop gradient in a palette color
 * or a blurred copy of the bitmap. loadBackground shrinks the bitmap, picks a color with
 * extractTintColor off the calling path and returns a gradient from createBackgroundDrawable,
 * which is cached by color. getBackground returns a cached blurred bitmap for the url, or runs a
 * ColorTask on the given bitmap, or downloads the image first and then runs the task. Both paths
 * record the chosen color per url in colorCache, so later getCachedDrawable calls can skip pixel
 * analysis. The color choice buckets every sample by HSL hue, and a very dark, very light or
 * low-saturation average returns a fixed dark or gray color before any bucket is consulted.
 */
package com.taobao.movie.android.commonui.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.utils.CDNHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import unnamed.AppEntry;
import unnamed.BitmapUtils;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.UtTracker2;
import unnamed.EventBus2;

import static android.graphics.Color.blue;
import static android.graphics.Color.green;
import static android.graphics.Color.red;

/**
 * 从bitmap提取主色调
 * <p>
 */
public class BackgroundManager {

    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static BackgroundManager instance;
    /**
     * Returned when the average lightness is at most 0.22 (first entry) or above 0.8 (second
     * entry).
     */
    private static final int[] darkColors = new int[]{
            Color.parseColor("#FF4C443E"),
            Color.parseColor("#FF7F7C7A")
    };
    /**
     * Returned for low average saturation, in three bands: up to 0.1, up to 0.2 and up to 0.375.
     */
    private static final int[] grayColors = new int[]{
            Color.parseColor("#FF959AA5"),
            Color.parseColor("#FF5F6672"),
            Color.parseColor("#FF2E333E"),
    };
    /**
     * Six colors in the same order as the hue buckets, so bucket i maps to entry i; extractColor
     * needs at least six entries for that reason.
     */
    private static final int[] defaultColors = new int[]{
            Color.parseColor("#FF725B0D"),//黄
            Color.parseColor("#FF365030"),//绿
            Color.parseColor("#FF074B66"),//蓝
            Color.parseColor("#FF0D1F3C"),//靛
            Color.parseColor("#FF29263C"),//紫
            Color.parseColor("#FF440C0C")//红
    };
    public static final int[] accentColors = new int[]{
            Color.parseColor("#e6FD944A"),//黄
            Color.parseColor("#e645BCDE"),//绿
            Color.parseColor("#e64BADF3"),//蓝
            Color.parseColor("#e6478ADF"),//靛
            Color.parseColor("#e6897BE7"),//紫
            Color.parseColor("#e6F85E74")//红
    };
    /**
     * Same six-bucket order as defaultColors, used by extractTintColor for the gradient path.
     */
    private static final int[] tintColors = new int[]{
            Color.parseColor("#e6B29B66"),//黄
            Color.parseColor("#e6728B7D"),//绿
            Color.parseColor("#e66B87B0"),//蓝
            Color.parseColor("#e6406390"),//靛
            Color.parseColor("#e67274A5"),//紫
            Color.parseColor("#e6c06c6c")//红
    };
    /**
     * Hue limits in degrees; each adjacent pair bounds a range (lower, upper] for buckets 0 to 4,
     * and a hue at or below 30 or above 320 falls into bucket 5.
     */
    private static final int[] hueBounds = new int[]{30, 60, 150, 200, 220, 320};
    /**
     * Despite the name, these values are compared against the average lightness: [0, 0.22] gives
     * darkColors[0] and above 0.8 gives darkColors[1].
     */
    private static final float[] saturationBounds = new float[]{0.0f, 0.22f, 0.8f};
    /**
     * Despite the name, these values are compared against the average saturation: [0, 0.1], (0.1,
     * 0.2] and (0.2, 0.375] pick grayColors 0, 1 and 2.
     */
    private static final float[] lightnessBounds = new float[]{0.0f, 0.1f, 0.2f, 0.375f};
    private Random random;

    /**
     * Upper bound on bitmapCache entries; the constructor may replace the default of 20.
     */
    private int maxCacheSize = 20;
    /**
     * Maps a url to its blurred result, kept in insertion order so saveBitmap can evict the oldest
     * entry.
     */
    private LinkedHashMap<String, Bitmap> bitmapCache = new LinkedHashMap<>();
    /**
     * Maps the 60%-alpha start color to its gradient drawable, so every caller that asks for that
     * color gets the same instance.
     */
    private LinkedHashMap<Integer, Drawable> drawableCache = new LinkedHashMap<>();
    /**
     * Maps a url to the color chosen for it; an empty url is never stored.
     */
    private HashMap<String, Integer> colorCache = new HashMap<>();
    /**
     * Raised by generateAsync and lowered in ColorTask.onPostExecute, so it counts tasks still in
     * flight.
     */
    private int pendingTasks;

    /**
     * onSuccess receives a BitmapDrawable from the getBackground path and a gradient drawable from
     * the loadBackground path.
     */
    public interface CallBack {
        void onSuccess(Object drawable);

        void onFail();
    }

    /**
     * Works on the bitmap off the UI thread, saves its color, and hands a blurred copy back on the
     * UI thread.
     */
    public static class ColorTask extends AsyncTask<Bitmap, Void, Bitmap> {
        /**
         * The manager is held weakly; if it has been collected, no color is computed and the
         * callback gets onFail.
         */
        private WeakReference<BackgroundManager> managerRef;
        private CallBack callBack;
        private String url;

        public ColorTask(BackgroundManager manager, String url, CallBack callBack, boolean isDownload) {
            this.url = url;
            this.callBack = callBack;
            managerRef = new WeakReference<>(manager);
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            Bitmap result = null;
            try {
                // An empty params array, a null bitmap or a recycled bitmap leaves result null,
                // which turns into onFail.
                if (!CollectionUtils6.isEmpty(params)) {
                    //1. prepare bitmap
                    Bitmap bitmap = params[0];
                    if (bitmap != null && !bitmap.isRecycled()) {
                        //2. resize
                        Bitmap fakeCoverBitmap = bitmap;
                        float usuallyMIUISystemBarHeight = 32F;
                        // The ratio scales the width down to 32 and keeps the aspect ratio: a
                        // 320x480 bitmap gives ratio 10 and a 32x48 copy; at 32 or narrower the
                        // bitmap is used as it is.
                        float ratio = fakeCoverBitmap.getWidth() / usuallyMIUISystemBarHeight;
                        if (ratio > 1) {
                            fakeCoverBitmap = Bitmap.createScaledBitmap(fakeCoverBitmap,
                                    (int) (fakeCoverBitmap.getWidth() / ratio),
                                    (int) (fakeCoverBitmap.getHeight() / ratio),
                                    false
                            );
                        }
                        if (fakeCoverBitmap != null) {
                            //3. get color
                            int dominantColor = 0;
                            BackgroundManager manager = managerRef.get();
                            // A color already saved for this url is reused, and the pixel scan is
                            // skipped.
                            if (!TextUtils.isEmpty(url) && manager != null
                                    && manager.getColorCache().containsKey(url)) {
                                dominantColor = (Integer) manager.getColorCache().get(url);
                            }

                            // Only the small copy is scanned, which keeps getPixel calls to about
                            // 32 times its height.
                            if (dominantColor == 0 && manager != null) {
                                Logger4.debug("7.1detail", "onGenerated src width=" + bitmap.getWidth() + "," + bitmap.getHeight());
                                Logger4.debug("7.1detail", "onGenerated dst width=" + fakeCoverBitmap.getWidth() + "," + fakeCoverBitmap.getHeight());
                                //1.generate color from small bitmap
                                dominantColor = manager.getDominantColor(fakeCoverBitmap);
                                Logger4.debug("7.1detail", "onGenerated color=" + dominantColor);
                            }

                            // The blur runs only when a color was found, and it works on the
                            // full-size source: a 320-wide bitmap gives ratio 32/320 = 0.1, while
                            // 32 or narrower gives 1.
                            if (dominantColor != 0 && manager != null) {
                                //save the result
                                manager.saveColor(url, dominantColor);
                                // 模糊处理
                                if(bitmap.getWidth() > 32)
                                    ratio = 32 / (float)bitmap.getWidth();
                                else
                                    ratio = 1;
                                result = BitmapUtils.blurScaled(bitmap, 25, ratio);

                            }
                        }
                    }
                }
            } catch (Exception e) {
                // ignore
            }
            // Any exception in the steps above is swallowed and leaves null, which onPostExecute
            // reports as onFail.
            return result;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            BackgroundManager manager = managerRef.get();
            if (manager != null) {
                // Lowered before the result is checked, so failed tasks are counted off as well.
                manager.setPendingTasks(manager.getPendingTasks() - 1);
            }
            //return result to callback in UI Thread
            if (bitmap != null && manager != null) {
                // Caching the blurred bitmap under the url lets the next getBackground for it
                // return at once.
                manager.saveBitmap(url, bitmap);
                if (callBack != null) {
                    callBack.onSuccess(manager.bitmapToDrawable(bitmap));
                }
            } else {
                if (callBack != null) {
                    callBack.onFail();
                }
            }
        }
    }

    /**
     * Reads a MaxCacheSize override through AppEntry and keeps 20 when none is given.
     */
    private BackgroundManager() {
        maxCacheSize = AppEntry.getNotifyGroups()
                .getInt("MaxCacheSize", maxCacheSize);
    }

    private HashMap getColorCache() {
        return colorCache;
    }

    /**
     * Not synchronized, so the first call should come from a single thread.
     */
    public static BackgroundManager getInstance() {
        if (instance == null) {
            instance = new BackgroundManager();
        }
        return instance;
    }

    private int getPendingTasks() {
        return pendingTasks;
    }

    private void setPendingTasks(int pending) {
        this.pendingTasks = pending;
    }

    // 缓存处理后的图片，超过上限时移除最早的一项
    private synchronized void saveBitmap(String url, Bitmap bmp) {
        // This runs before the url check, so bmp must be non-null even when the url is empty.
        Logger4.debug("7.1detail", "save url=" + url + ",bmp=" + bmp.getWidth());
        if (TextUtils.isEmpty(url)) {
            return;
        }
        bitmapCache.put(url, bmp);
        // Put only adds one entry, so removing the first entry in iteration order (the oldest
        // inserted) brings the size back to the limit; replacing an existing key keeps its old
        // position.
        if (bitmapCache.size() > maxCacheSize) {
            Iterator<Map.Entry<String, Bitmap>> iterator = bitmapCache.entrySet().iterator();
            if (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    private void generateAsync(String url, @NonNull Bitmap bitmap, CallBack callBack, boolean isDownload) {
        try {
            // Counted before the task starts; the matching decrement happens in onPostExecute.
            pendingTasks++;
            new ColorTask(this, url, callBack, isDownload).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmap);
        } catch (Throwable e) {
            Logger4.warn("BackgroundManager", e.toString());
            if (callBack != null) {
                callBack.onFail();
            }
        }
    }

    // 缩小为原图的1/8
    private static Bitmap getSmallBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // Each side is divided by 8 and truncated, so 400x600 becomes 50x75, keeping the source
        // config.
        Bitmap small = Bitmap.createBitmap((int) (bitmap.getWidth() / 8F), (int) (bitmap.getHeight() / 8F),
                bitmap.getConfig());
        Canvas canvas = new Canvas(small);
        // Scaling the canvas by 1/8 draws the whole source into the smaller target.
        canvas.scale(0.125F, 0.125F);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of sampling nearest pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0F, 0F, paint);
        return small;
    }

    /**
     * Every path ends in onSuccess and none calls onFail. The cached and missing-bitmap cases
     * answer on the calling thread, and the computed case answers through EventBus2's
     * runOnUiThread.
     */
    public void loadBackground(@Nullable String url, @Nullable Bitmap bitmap, @NonNull CallBack callback) {
        Drawable cached = getCachedDrawable(url);
        if (cached != null) {
            callback.onSuccess(cached);
            return;
        }

        // A null or recycled bitmap makes this null, and the default divider-color gradient is
        // returned at once.
        Bitmap result = getSmallBitmap(bitmap);
        if (result == null) {
            cached = createBackgroundDrawable(0);
            callback.onSuccess(cached);
            return;
        }

        Bitmap bitmapForTask = result;
        EventBus2.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                Drawable result = null;
                // The shrunk copy is scanned, and a result of 0 means no color was found, for
                // example after a getPixel exception.
                int dominantColor = extractTintColor(bitmapForTask);
                if (dominantColor != 0) {
                    //save the result
                    BackgroundManager.getInstance().saveColor(url, dominantColor);
                    result = createBackgroundDrawable(dominantColor);
                }

                // Falls back to the default gradient, so the callback always gets a drawable.
                if (result == null) {
                    result = createBackgroundDrawable(0);
                }
                final Drawable finalDrawable = result;

                EventBus2.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(finalDrawable);
                        }
                    }
                });
            }
        });

    }

    /**
     * Color 0 stands for the divider color from resources. The gradient runs from the color at
     * alpha 153 (60% of 255) to the full color, top-right to bottom-left, with 6dp corners.
     */
    public synchronized Drawable createBackgroundDrawable(int color) {
        if (color == 0) {
            color = ResourceUtils.getColor(R.color.color_tpp_primary_divider);
        }

        // Only the RGB of the argument is kept: 0xFF336699 gives a start color of 0x99336699.
        int startColor = Color.argb(153, Color.red(color), Color.green(color), Color.blue(color));

        Drawable drawable = null;
        // Keyed by the start color, so inputs that differ only in alpha share one drawable.
        if (drawableCache != null && drawableCache.containsKey(startColor)) {
            drawable = drawableCache.get(startColor);
        } else {
            drawable = ShapeBuilder.create()
                    .setCornerRadius(DensityUtil4.dp2px(6))
                    .setGradient(GradientDrawable.Orientation.TR_BL, startColor, color)
                    .build();
            drawableCache.put(startColor, drawable);
        }
        return drawable;
    }

    // 获取bitmap的元素颜色来作为背景颜色
    public synchronized void getBackground(String url, Bitmap bitmap, final CallBack callBack) {
        Logger4.debug("BackgroundManager", "getBackground url=" + url);
        // A cache hit calls onSuccess synchronously, on the calling thread and inside this lock.
        if (!TextUtils.isEmpty(url) && bitmapCache.containsKey(url)) {
            Bitmap bitmap4run = bitmapCache.get(url);
            Logger4.debug("7.1detail", "hit url=" + url);
            callBack.onSuccess(bitmapToDrawable(bitmap4run));

        } else if (bitmap != null && !bitmap.isRecycled() && bitmap.getConfig() != null) {
            generateAsync(url, bitmap, callBack, false);

        } else {
            // The download address is built from url through CDNHelper, passing 56 and 84, and the
            // downloaded bitmap goes through the same task path.
            String downloadUrl = CDNHelper.getInstance().getImageUrl(AppEntry.INSTANCE.getApplication(), 56, 84, url);
            MoImageDownloader.with(AppEntry.INSTANCE.getApplication()).load(downloadUrl).download(new DownloadImgListener() {
                @Override
                public void onDownloaded(@Nullable String imgUrl, Object obj) {
                    Bitmap bitmap = (Bitmap) obj;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        Logger4.debug("7.1detail", "download bitmap");
                        generateAsync(url, bitmap, callBack, true);
                    } else {
                        Logger4.debug("BackgroundManager", "bitmap error");
                        if (callBack != null) {
                            callBack.onFail();
                        }
                    }
                }

                @Override
                public void onFail(@NonNull MoImageLoadException e, @Nullable String url) {
                    Logger4.debug("BackgroundManager", "bitmap onFail");
                    if (callBack != null) {
                        callBack.onFail();
                    }
                }
            });
        }
    }

    /**
     * Returns null when the url is empty, has no saved color or saved 0, so callers must go on to
     * compute a color.
     */
    public synchronized Drawable getCachedDrawable(@Nullable String url) {

        boolean hasColorCache = false;
        Drawable result = null;
        if (!TextUtils.isEmpty(url) && colorCache != null
                && colorCache.containsKey(url) && colorCache.get(url) != null) {
            hasColorCache = true;
        }
        if (hasColorCache) {
            Integer colorInt = colorCache.get(url);
            // The null check above makes this unboxing safe from a NullPointerException.
            if (colorInt != 0) {
                result = createBackgroundDrawable(colorInt);
            }
        }
        return result;
    }

    /**
     * Entries with an empty url are dropped, so anonymous bitmaps never hit the cache later.
     */
    private synchronized void saveColor(String url, int color) {
        Logger4.debug("BackgroundManager", "save url=" + url + ",color=" + color);

        if (TextUtils.isEmpty(url)) {
            return;
        }
        colorCache.put(url, color);
    }

    private Drawable bitmapToDrawable(Bitmap bitmap) {
        Resources res = AppEntry.INSTANCE.getApplication().getResources();
        return new BitmapDrawable(res, bitmap);
    }

    public int[] getDefaultColors() {
        return defaultColors;
    }

    /**
     * Returns 0 for a null or empty array, and creates the Random on first use.
     */
    public int pickRandomColor(int[] colors) {
        if (colors == null || colors.length == 0) {
            return 0;
        }
        if (random == null) {
            random = new Random();
        }
        // The remainder lies between -(length-1) and length-1, so abs keeps it a valid index:
        // nextInt() = -7 with length 6 gives -1 and index 1.
        return colors[Math.abs(random.nextInt() % colors.length)];
    }

    // 获取图片的主色调
    public int getDominantColor(Bitmap bitmap) {
        // Always classifies (fixed is true) against defaultColors, so the result is a dark, gray
        // or default color, or 0 on failure.
        return extractColor(bitmap, defaultColors, true);
    }

    /** The palette color of the most frequent hue of the bitmap (the dominant color). */
    public int pickMostColor(Bitmap bitmap) {
        return getDominantColor(bitmap);
    }

    /** The same as getDominantColor (the main tone of the bitmap). */
    public int getMainColor(Bitmap bitmap) {
        return getDominantColor(bitmap);
    }

    /** The same as getBackground, for a bitmap already in memory. */
    public void processBitmap(String url, Bitmap bitmap, CallBack callBack) {
        getBackground(url, bitmap, callBack);
    }

    // 按明度、饱和度和色相分布从tintColors中选取颜色
    private int extractTintColor(Bitmap bitmap) {
        // Same scan and thresholds as extractColor, always classifying and picking from
        // tintColors; returns 0 for a null or recycled bitmap or when reading pixels throws.
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                int W = bitmap.getWidth();
                int H = bitmap.getHeight();
                int count = tintColors.length;
                float[] valueCounts = new float[count];
                float sumLightness = 0f;
                float sumSaturation = 0f;
                int pixel;

                float[] hsv;
                for (int i = 0; i < W; i++) {
                    for (int j = 0; j < H; j++) {
                        // Sample (i, j) reads the pixel at row-major index i*j, so W*H reads are
                        // taken but low indices repeat: whenever i or j is 0, pixel (0,0) is read.
                        int p = (i * j);
                        int x = p % W;
                        int y = p / W;
                        if (x < 0 || x >= W || y < 0 || y >= H) {
                            continue;
                        }
                        pixel = bitmap.getPixel(x, y);
                        hsv = rgbToHsl(red(pixel) / 255f, green(pixel) / 255f, blue(pixel) / 255f);
                        float h = hsv[0];
                        float s = hsv[1];
                        float v = hsv[2];
                        // Gray pixels get hue 0 from rgbToHsl, so they fall into bucket 5 together
                        // with reds.
                        if (h > hueBounds[0] && h <= hueBounds[1]) {
                            valueCounts[0] += 1;
                        } else if (h > hueBounds[1] && h <= hueBounds[2]) {
                            valueCounts[1] += 1;
                        } else if (h > hueBounds[2] && h <= hueBounds[3]) {
                            valueCounts[2] += 1;
                        } else if (h > hueBounds[3] && h <= hueBounds[4]) {
                            valueCounts[3] += 1.2F;  //蓝色权重阔
                        } else if (h > hueBounds[4] && h <= hueBounds[5]) {
                            valueCounts[4] += 1;
                        } else {
                            valueCounts[5] += 1;
                        }

                        sumLightness += v;
                        sumSaturation += s;
                    }
                }
                // Divides by W*H, the number of samples taken, so a repeated pixel counts once per
                // read.
                float length = W * H;
                float avgLightness = sumLightness / length;
                float avgSaturation = sumSaturation / length;
                Logger4.debug("7.1detail", "l,s=" + avgLightness + "," + avgSaturation);

                // The order matters: the lightness tests come before the saturation tests, and
                // only a mid-lightness, saturated average reaches the hue vote.
                if (avgLightness >= saturationBounds[0] && avgLightness <= saturationBounds[1]) {
                    return darkColors[0];
                } else if (avgLightness > saturationBounds[2]) {
                    return darkColors[1];
                } else if (avgSaturation >= lightnessBounds[0] && avgSaturation <= lightnessBounds[1]) {
                    return grayColors[0];
                } else if (avgSaturation > lightnessBounds[1] && avgSaturation <= lightnessBounds[2]) {
                    return grayColors[1];
                } else if (avgSaturation > lightnessBounds[2] && avgSaturation <= lightnessBounds[3]) {
                    return grayColors[2];
                }

                int maxIdx = 0;
                int maxValue = 0;
                int tmp;
                //5. find the most frequency color
                for (int i = 0; i < count; ++i) {
                    // Counts are truncated before comparing, and a tie keeps the lower index
                    // because the test is strict; with 10 blue-bucket reads (12.0) against 11 in
                    // bucket 2, index 3 wins.
                    tmp = (int) valueCounts[i];
                    if (tmp > maxValue) {
                        maxIdx = i;
                        maxValue = tmp;
                    }
                    Logger4.debug("7.1detail", "h:" + i + "," + tmp);
                }
                return tintColors[maxIdx];
            } catch (Exception e) {
                // Reports the failure message through UtTracker2 and falls through to return 0.
                UtTracker2.trackCustomEvent("BackgroundManager", "bill-getpixerror", e.getMessage());
            }
        }
        return 0;
    }

    // 猜测主色调
    public int extractColor(Bitmap bitmap, int[] colors, boolean fixed) {
        // Needs at least six colors, because bucket indices go up to 5.
        if (bitmap == null || bitmap.isRecycled() || colors == null || colors.length < 6) return 0;
        try {
            int W = bitmap.getWidth();
            int H = bitmap.getHeight();
            int count = colors.length;
            float[] valueCounts = new float[count];
            float sumLightness = 0f;
            float sumSaturation = 0f;
            int pixel;
            float h, s, v;
            float[] hsv;
            for (int i = 0; i < W; i++) {
                for (int j = 0; j < H; j++) {
                    // Same index i*j sampling as extractTintColor, so the same pixels repeat.
                    int p = (i * j);
                    int x = p % W;
                    int y = p / W;
                    if (x < 0 || x >= W || y < 0 || y >= H) {
                        continue;
                    }
                    pixel = bitmap.getPixel(x, y);
                    hsv = rgbToHsl(red(pixel) / 255F, green(pixel) / 255F, blue(pixel) / 255F);
                    h = hsv[0];
                    s = hsv[1];
                    v = hsv[2];
                    if (h > hueBounds[0] && h <= hueBounds[1]) {
                        valueCounts[0] += 1;
                    } else if (h > hueBounds[1] && h <= hueBounds[2]) {
                        valueCounts[1] += 1;
                    } else if (h > hueBounds[2] && h <= hueBounds[3]) {
                        valueCounts[2] += 1;
                    } else if (h > hueBounds[3] && h <= hueBounds[4]) {
                        valueCounts[3] += 1.2F;  //蓝色权重阔
                    } else if (h > hueBounds[4] && h <= hueBounds[5]) {
                        valueCounts[4] += 1;
                    } else {
                        valueCounts[5] += 1;
                    }

                    sumLightness += v;
                    sumSaturation += s;
                }
            }

            float length = W * H;
            float avgLightness = sumLightness / length;
            float avgSaturation = sumSaturation / length;
            Logger4.debug("7.1detail", "l,s=" + avgLightness + "," + avgSaturation);

            // With fixed false the scan still runs, but the result is always 0.
            if (!fixed) {
                return 0;
            }

            // Average lightness 0.5 and saturation 0.6 pass every threshold and go on to the hue
            // vote; lightness 0.15 returns darkColors[0] whatever the hues.
            if (avgLightness >= saturationBounds[0] && avgLightness <= saturationBounds[1]) {
                return darkColors[0];
            } else if (avgLightness > saturationBounds[2]) {
                return darkColors[1];
            } else if (avgSaturation >= lightnessBounds[0] && avgSaturation <= lightnessBounds[1]) {
                return grayColors[0];
            } else if (avgSaturation > lightnessBounds[1] && avgSaturation <= lightnessBounds[2]) {
                return grayColors[1];
            } else if (avgSaturation > lightnessBounds[2] && avgSaturation <= lightnessBounds[3]) {
                return grayColors[2];
            }


            int maxIdx = 0;
            int maxValue = 0;
            int tmp;
            //5. find the most frequency color
            for (int i = 0; i < count; ++i) {
                tmp = (int) valueCounts[i];
                if (tmp > maxValue) {
                    maxIdx = i;
                    maxValue = tmp;
                }
                Logger4.debug("7.1detail", "h:" + i + "," + tmp);
            }

            // If every count truncates to 0 the first color is returned.
            return colors[maxIdx];
        } catch (Exception e) {
            UtTracker2.trackCustomEvent("BackgroundManager", "normal-getpixerror", e.getMessage());
        }
        return 0;
    }

    //RGB转为HSL(HSV)
    private static float[] rgbToHsl(float r, float g, float b) {
        // Expects components in [0, 1] and returns hue in degrees [0, 360), HSL saturation and
        // lightness.
        float var_R = r;
        float var_G = g;
        float var_B = b;
        float var_Min = Math.min(var_R, Math.min(var_B, var_G));
        float var_Max = Math.max(var_R, Math.max(var_B, var_G));
        float del_Max = var_Max - var_Min;

        float H = 0;
        float S;
        float L = (var_Max + var_Min) / 2f;
        // Grays (max equals min) and black keep hue 0 and saturation 0.
        if (del_Max == 0 || L == 0) {
            S = 0;
        } else {
            if (L <= 0.5) {
                S = del_Max / (var_Max + var_Min);
            } else {
                S = del_Max / (2 - var_Max - var_Min);
            }

            // Each channel's distance from the max is scaled to degrees: for pure red (1,0,0),
            // del_R = 180, del_G = del_B = 240, so H = del_B - del_G = 0.
            float del_R = (((var_Max - var_R) * 360f / 6f) + (360f * del_Max / 2F)) / del_Max;
            float del_G = (((var_Max - var_G) * 360f / 6f) + (360f * del_Max / 2F)) / del_Max;
            float del_B = (((var_Max - var_B) * 360f / 6f) + (360f * del_Max / 2F)) / del_Max;

            // Whichever channel is the max picks the formula, and the 120 and 240 offsets place
            // green and blue maxima; pure blue gives 240 + 240 - 240 = 240.
            if (var_R == var_Max) {
                H = del_B - del_G;
            } else if (var_G == var_Max) {
                H = del_R + 120f - del_B;
            } else if (var_B == var_Max) {
                H = del_G + 240f - del_R;
            }

            // Wraps results back into [0, 360), for example -10 becomes 350.
            if (H < 0) {
                H += 360;
            }

            if (H >= 360) {
                H -= 360;
            }
            // Clamps lightness and saturation to 1 against float rounding.
            if (L >= 1) L = 1;
            if (S >= 1) S = 1;
        }

        return new float[]{H, S, L};
    }
}
