/*
 * Turns an image key path into a full image URL in this order: the image base URL from the SDK
 * movie config, the key path, a preset size, quality and sharpness markers, a .jpg suffix and a
 * webp suffix. The preset size is the nearest match to the requested size or the view's measured
 * size. The _QUALITY_ and _ACUTANCE_ markers are first written literally, then rewritten by the
 * pluggable UrlProcessor, with applyQuality called before applySharpness. Nearest-size results are
 * memoised in a static map shared by all callers.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class ImageUrlBuilder {

    /** 是否使用webp图 */
    private static boolean useWebp = true;

    /**
     * Global and replaceable through setUrlProcessor. It must be non-null whenever a URL is built,
     * because both builders call it without a check.
     */
    private static UrlProcessor urlProcessor = new ImageUrlProcessor();

    /**
     * Maps a requested "WxH" string to the chosen preset "WxH". Entries are only ever added, so
     * the map grows with each distinct size that is requested.
     */
    private static Map<String, String> sizeCache = new HashMap<>();
    /**
     * Allowed sizes as {width, height}. The list is not sorted, and its order matters only for
     * ties, where the earlier entry wins.
     */
    private static int[][] presetSizes = new int[][]{
            {16, 16},
            {20, 20},
            {24, 24},
            {30, 30},
            {32, 32},
            {36, 36},
            {40, 40},
            {48, 48},
            {50, 50},
            {60, 30},
            {60, 60},
            {60, 90},
            {64, 64},
            {70, 70},
            {70, 1000},
            {72, 72},
            {75, 75},
            {75, 100},
            {80, 40},
            {80, 60},
            {81, 65},
            {80, 80},
            {80, 1000},
            {88, 88},
            {90, 45},
            {90, 60},
            {90, 90},
            {90, 135},
            {96, 54},
            {100, 50},
            {100, 100},
            {100, 150},
            {100, 1000},
            {110, 90},
            {110, 110},
            {115, 100},
            {120, 60},
            {120, 90},
            {120, 120},
            {120, 160},
            {121, 75},
            {125, 125},
            {128, 128},
            {130, 130},
            {140, 70},
            {140, 100},
            {140, 140},
            {142, 142},
            {145, 145},
            {150, 150},
            {150, 200},
            {160, 80},
            {160, 90},
            {160, 160},
            {160, 180},
            {160, 240},
            {165, 5000},
            {170, 170},
            {170, 120},
            {180, 90},
            {180, 180},
            {180, 230},
            {190, 43},
            {190, 190},
            {196, 196},
            {200, 100},
            {200, 200},
            {210, 140},
            {210, 210},
            {210, 1000},
            {220, 220},
            {220, 330},
            {220, 5000},
            {240, 5000},
            {230, 87},
            {230, 230},
            {234, 234},
            {240, 240},
            {250, 225},
            {250, 250},
            {264, 100},
            {270, 180},
            {270, 270},
            {270, 450},
            {280, 410},
            {284, 284},
            {288, 480},
            {290, 290},
            {292, 292},
            {294, 430},
            {300, 1000},
            {310, 310},
            {300, 300},
            {315, 315},
            {320, 320},
            {320, 480},
            {320, 5000},
            {336, 336},
            {350, 350},
            {350, 1000},
            {360, 360},
            {400, 152},
            {400, 400},
            {420, 280},
            {430, 430},
            {440, 440},
            {450, 600},
            {450, 5000},
            {460, 460},
            {468, 468},
            {480, 420},
            {480, 480},
            {485, 175},
            {490, 330},
            {490, 490},
            {500, 450},
            {500, 1000},
            {540, 540},
            {560, 370},
            {560, 560},
            {560, 840},
            {570, 570},
            {580, 580},
            {600, 600},
            {640, 480},
            {640, 640},
            {660, 440},
            {670, 670},
            {720, 720},
            {728, 728},
            {760, 760},
            {790, 420},
            {960, 960},
            {970, 970},
            {1080, 1800},
            {1152, 1920},
            {1200, 1200},
            {2200, 2200},
    };

    /**
     * The field is static, so the new processor applies to every later URL from every caller.
     */
    public static void setUrlProcessor(UrlProcessor processor){
        urlProcessor = processor;
    }

    /**
     * 使用指定size构建一个图片URL
     */
    public static String buildImageUrl(@NonNull Context context, int width, int height, @Nullable String keypath) {
        Exist.b(Exist.a() ? 1 : 0);
        String result = null;
        // A null key path gives null. Any path starting with http, including https, is returned
        // unchanged, with no size or markers added.
        if (keypath == null) return null;
        if (keypath.startsWith("http")) {
            return keypath;
        }
        String sizeKey = findClosestSize(width, height);
        result = buildSizedUrl(context, keypath, sizeKey);
        return result;
    }

    /**
     * 使用View的size构建一个图片URL
     */
    public static String buildImageUrlForView(@Nullable View view, @Nullable String keypath) {
        Exist.b(Exist.a() ? 1 : 0);
        String result = null;
        // Unlike buildImageUrl, this also returns null for a view that has not been measured.
        // getViewSizeKey gives null in that case, and buildSizedUrl passes the null on.
        if (view == null || keypath == null) return null;
        if (keypath.startsWith("http")) {
            return keypath;
        }
        String sizeKey = getViewSizeKey(view);
        Context context = view.getContext();
        result = buildSizedUrl(context, keypath, sizeKey);
        return result;
    }

    /**
     * 用size和keypath构建图片URL
     */
    @Nullable
    private static String buildSizedUrl(@NonNull Context context, @NonNull String keypath, @Nullable String size) {
        Exist.b(Exist.a() ? 1 : 0);
        if (size == null) return null;
        final StringBuilder sb = new StringBuilder();
        // With base B, key path k and size 120x90, this builds
        // Bk_120x90_QUALITY__ACUTANCE_.jpg_.webp. The default processor on wifi turns that into
        // Bk_120x90q60s100.jpg_.webp.
        sb.append(getBaseUrl()).append(keypath);
        sb.append("_").append(size);
        sb.append("_QUALITY_");  // 画质设置 Hack
        sb.append("_ACUTANCE_");  // 锐化设置 Hack
        sb.append(".jpg");

        // useWebp is never changed in this class, so the webp suffix is always appended after
        // .jpg.
        if (useWebp) {
            sb.append("_.webp");
        }
        String tempResult = sb.toString();
        tempResult = urlProcessor.applyQuality(context, tempResult);
        tempResult = urlProcessor.applySharpness(context, tempResult);
        return tempResult;
    }

    /**
     * Same as buildSizedUrl but without a size, so the underscore is followed directly by the
     * quality marker. For key path k the result is Bk__QUALITY__ACUTANCE_.jpg_.webp, which becomes
     * Bk_q60s100.jpg_.webp with the default processor on wifi. The baseUrl argument is appended
     * after the configured base URL rather than replacing it.
     */
    public static String buildUrl(Context context, String baseUrl) {
        Exist.b(Exist.a() ? 1 : 0);
        final StringBuilder sb = new StringBuilder();
        sb.append(getBaseUrl()).append(baseUrl);
        sb.append("_");
        sb.append("_QUALITY_");  // 画质设置 Hack
        sb.append("_ACUTANCE_");  // 锐化设置 Hack
        sb.append(".jpg");

        if (useWebp) {
            sb.append("_.webp");
        }
        String tempResult = sb.toString();
        tempResult = urlProcessor.applyQuality(context, tempResult);
        tempResult = urlProcessor.applySharpness(context, tempResult);
        return tempResult;
    }

    /**
     * Read on every build, so a change to the movie config applies to the next URL.
     */
    @NonNull
    private static String getBaseUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        return MovieSdk.getInstance().getMovieConfig().getImageBaseUrl();
    }

    /**
     * 使用最接近给定宽高的预设尺寸
     */
    @NonNull
    private static String findClosestSize(int width, int height) {
        Exist.b(Exist.a() ? 1 : 0);
        String result;
        // The key keeps the order of the two values, so 100x50 and 50x100 are cached separately.
        String cacheKey = width + "x" + height;
        if (sizeCache.get(cacheKey) != null) {
            result = sizeCache.get(cacheKey);
        } else {
            // Starting bound for the search. If no preset comes closer than this, index 0 (16x16)
            // is kept.
            int maxOffset = 10000000;
            int maxIndex = 0;
            for (int i = 0; i < presetSizes.length; ++i) {
                // Distance is the sum of the width and height differences. For 58x58, 60x60 scores
                // 4, 64x64 scores 12 and 50x50 scores 16, so 60x60 wins. For 55x55, both 50x50 and
                // 60x60 score 10; the strict less-than keeps 50x50 because it is listed first.
                int offset = Math.abs(presetSizes[i][0] - width) + Math.abs(presetSizes[i][1] - height);
                if (offset < maxOffset) {
                    maxIndex = i;
                    maxOffset = offset;
                }
            }
            result = presetSizes[maxIndex][0] + "x" + presetSizes[maxIndex][1];
            sizeCache.put(cacheKey, result);
        }
        return result;
    }

    /**
     * Uses the measured size, so it returns null before the first measure pass or when either
     * dimension is zero.
     */
    @Nullable
    private static String getViewSizeKey(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        return (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) ?
                findClosestSize(view.getMeasuredWidth(), view.getMeasuredHeight())
                : null;
    }

    /**
     * Rewrites a built URL that still holds its markers. Both methods are called on every build,
     * applyQuality first and then applySharpness.
     */
    public interface UrlProcessor {
        String applyQuality(Context context, String url);

        String applySharpness(Context context, String url);
    }
}
