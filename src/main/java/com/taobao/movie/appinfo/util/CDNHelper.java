/*
 * Turns image paths into full CDN URLs. Each resolve method reports the raw path to the optional
 * URLMonitor and returns null for null input. Input starting with "http" comes back only trimmed.
 * Any other path goes to buildCdnUrl, which prefixes the configured CDN base and adds an
 * underscore, a size key, an optional suffix, quality and sharpness placeholders, ".jpg" and an
 * optional webp ending; the current CDNQuality then fills in the placeholders. Size keys come from
 * the nearest entry in a fixed size table, measured either against the requested width and height
 * or against a view's measured size. The get methods choose webp by platform version.
 */
package com.taobao.movie.appinfo.util;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.utils.NetworkUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.HashMap;
import java.util.Map;

public class CDNHelper {
    /**
     * Used by the get methods only; the resolve methods take the webp flag from the caller.
     */
    private static boolean webpSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    private static URLMonitor monitor;
    /**
     * Default strategy: quality q60 on wifi and q30 otherwise, sharpness always s100. A
     * replacement strategy must fill both placeholders, or they stay in the URL.
     */
    private static CDNQuality quality = new CDNQuality() {
        @Override
        public String applyQuality(Context context, @NonNull String url) {
            return url.replace("_QUALITY_", NetworkUtil.isWifiConnected() ? "q60" : "q30");
        }

        @Override
        public String applySharpness(Context context, @NonNull String url) {
            return url.replace("_ACUTANCE_", "s100");
        }
    };

    /**
     * Passing null turns monitoring off, since every resolve method checks for null before calling
     * it.
     */
    public static void setMonitor(URLMonitor monitor) {
        CDNHelper.monitor = monitor;
    }

    /**
     * buildCdnUrl calls whatever strategy is set here for every CDN URL it builds.
     */
    public static void setQuality(CDNQuality quality) {
        CDNHelper.quality = quality;
    }

    @Nullable
    public static String resolveImageUrl(@NonNull Context context, int displayWidth,
                                         int displayHeight,
                                         @Nullable String resourceUrl,
                                         boolean supportWebP,
                                         @Nullable String urlSuffix) {
        // The monitor sees the untrimmed input, including null and full http URLs, before any
        // check.
        if (monitor != null) {
            monitor.onImageUrl(resourceUrl);
        }
        if (resourceUrl == null) {
            return null;
        }
        String url = resourceUrl.trim();
        // Anything starting with http, https included, is returned as given apart from trimming;
        // only relative paths get the CDN treatment.
        if (!url.startsWith("http")) {
            // Example: a 105x98 request picks size 100x100, so path abc.jpg with webp on wifi
            // becomes base + "abc.jpg_100x100q60s100.jpg_.webp".
            url = buildCdnUrl(context, url, getClosestSizeKey(displayWidth, displayHeight), supportWebP, urlSuffix);
        }
        return url;
    }

    @Nullable
    public static String resolveImageUrlSized(@NonNull Context context, int displayWidth, int displayHeight,
                                              @Nullable String resourceUrl, boolean supportWebP) {
        if (monitor != null) {
            monitor.onImageUrl(resourceUrl);
        }
        if (resourceUrl == null) {
            return null;
        }
        String url = resourceUrl.trim();
        if (!url.startsWith("http")) {
            // Same steps as resolveImageUrl, with an empty suffix.
            url = buildCdnUrl(context, url, getClosestSizeKey(displayWidth, displayHeight), supportWebP, "");
        }
        return url;
    }

    @Nullable
    public static String resolveViewImageUrl(@Nullable View view, @Nullable String resourceUrl, boolean supportWebP) {
        if (monitor != null) {
            monitor.onImageUrl(resourceUrl);
        }
        // A null view gives null before the path is examined, but the monitor has already been
        // called.
        if (view == null || resourceUrl == null) {
            return null;
        }
        String url = resourceUrl.trim();
        if (!url.startsWith("http")) {
            // The key is null for a view not yet measured, and the URL then carries no size part.
            String sizeKey = getViewSizeKey(view);
            url = buildCdnUrl(view.getContext(), url, sizeKey, supportWebP, "");
        }
        return url;
    }

    @Nullable
    public static String resolveImageUrlNoSize(@NonNull Context context, @Nullable String resourceUrl, boolean supportWebP) {
        if (monitor != null) {
            monitor.onImageUrl(resourceUrl);
        }
        if (resourceUrl == null) {
            return null;
        }
        String url = resourceUrl.trim();
        if (!url.startsWith("http")) {
            // With no size key, only the underscore, the filled placeholders and the extension
            // follow the path.
            url = buildCdnUrl(context, url, null, supportWebP, "");
        }
        return url;
    }

    @Nullable
    public static String getImageUrl(@NonNull Context context, int displayWidth, int displayHeight, @Nullable String resourceUrl) {
        return resolveImageUrlSized(context, displayWidth, displayHeight, resourceUrl, webpSupported);
    }

    @Nullable
    public static String getViewImageUrl(@Nullable View view, @Nullable String resourceUrl) {
        return resolveViewImageUrl(view, resourceUrl, webpSupported);
    }

    @Nullable
    public static String getContextImageUrl(@NonNull Context context, @Nullable String resourceUrl) {
        return resolveImageUrlNoSize(context, resourceUrl, webpSupported);
    }

    /** The same as getContextImageUrl. */
    @Nullable
    public static String getCdnUrl(@NonNull Context context, @Nullable String resourceUrl) {
        return getContextImageUrl(context, resourceUrl);
    }

    @Nullable
    public static String toCdnUrl(@Nullable String path) {
        // Unlike buildCdnUrl, this only prefixes the base and adds no size, quality or extension.
        // Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(path)) {
            path = path.trim();
            if (!path.startsWith("http")) {
                path = getCdnBaseUrl() + path;
            }
        }
        return path;
    }

    @Nullable
    private static String buildCdnUrl(@NonNull Context context, @NonNull String url, @Nullable String sizeKey, boolean supportWebP, String urlSuffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(getCdnBaseUrl())
               .append(url)
               .append("_");

        if (!TextUtils.isEmpty(sizeKey)) {
            builder.append(sizeKey);
        }
        if (!TextUtils.isEmpty(urlSuffix)) {
            builder.append(urlSuffix);
        }

        // placeholders are filled in by the current CDNQuality
        builder.append("_QUALITY_")
               .append("_ACUTANCE_")
               .append(".jpg");
        // The webp ending is appended after ".jpg" rather than replacing it.
        if (supportWebP) {
            builder.append("_.webp");
        }

        // Both placeholders are filled by the strategy set at call time.
        String resultUrl = quality.applyQuality(context, builder.toString());
        return quality.applySharpness(context, resultUrl);
    }

    @NonNull
    private static String getCdnBaseUrl() {
        // The base is read from the app config on every call rather than stored in this class.
        return MovieAppInfo.getInstance().getMovieConfig().getCDNAddress();
    }

    @NonNull
    private static Map<String, String> sizeCache = new HashMap<>();

    @NonNull
    private static int[][] standardSizes = new int[][]{
        {16,16}, {20,20}, {24,24}, {30,30}, {32,32}, {36,36}, {40,40}, {48,48}, {50,50},
        {60,30}, {60,60}, {60,90},
        {64,64}, {70,70}, {70,1000},
        {72,72}, {75,75}, {75,100},
        {80,40}, {80,60}, {81,65}, {80,80}, {80,1000},
        {88,88},
        {90,45}, {90,60}, {90,90}, {90,135},
        {96,54},
        {100,50}, {100,100}, {100,150}, {100,1000},
        {110,90}, {110,110},
        {115,100},
        {120,60}, {120,90}, {120,120}, {120,160},
        {121,75},
        {125,125},
        {128,128},
        {130,130},
        {140,70}, {140,100}, {140,140},
        {142,142},
        {145,145},
        {150,150}, {150,200},
        {160,80}, {160,90}, {160,160}, {160,180}, {160,240},
        {165,5000},
        {170,170}, {170,120},
        {180,90}, {180,180}, {180,230},
        {190,43}, {190,190},
        {196,196},
        {200,100}, {200,200},
        {210,140}, {210,210}, {210,1000},
        {220,220}, {220,330}, {220,5000},
        {240,5000},
        {230,87}, {230,230},
        {234,234},
        {240,240},
        {250,225}, {250,250},
        {264,100},
        {270,180}, {270,270}, {270,450},
        {280,410},
        {284,284},
        {288,480},
        {290,290},
        {292,292},
        {294,430},
        {300,1000}, {310,310}, {300,300},
        {315,315},
        {320,320}, {320,480}, {320,5000},
        {336,336},
        {350,350}, {350,1000},
        {360,360},
        {400,152}, {400,400},
        {420,280},
        {430,430},
        {440,440},
        {450,600}, {450,5000},
        {460,460},
        {468,468},
        {480,420}, {480,480},
        {485,175},
        {490,330}, {490,490},
        {500,450}, {500,1000},
        {540,540},
        {560,370}, {560,560}, {560,840},
        {570,570},
        {580,580},
        {600,600},
        {640,480}, {640,640},
        {660,440},
        {670,670},
        {720,720}, {728,728},
        {760,760},
        {790,420},
        {960,960}, {970,970},
        {1080,1800}, {1152,1920},
        {1200, 1200},
        {2200,2200}
    };

    // nearest standard size by Manhattan distance, cached per requested size
    @NonNull
    private static String getClosestSizeKey(int displayWidth, int displayHeight) {
        String newSizeKey = displayWidth + "x" + displayHeight;
        if (sizeCache.get(newSizeKey) != null) {
            return sizeCache.get(newSizeKey);
        }
        int minIndex = 0;
        // If no gap falls below this start value, as with extremely large sizes, index 0 (16x16)
        // is returned.
        int minGap = 10000000;
        for (int i = 0; i < standardSizes.length; i++) {
            // For 105x98, 100x100 scores 5+2=7 and 110x90 scores 5+8=13, so 100x100 is chosen.
            int currentGap = Math.abs(standardSizes[i][0] - displayWidth) + Math.abs(standardSizes[i][1] - displayHeight);
            if (currentGap < minGap) {
                minIndex = i;
                minGap = currentGap;
            }
        }
        String edge = standardSizes[minIndex][0] + "x" + standardSizes[minIndex][1];
        sizeCache.put(newSizeKey, edge);
        return edge;
    }

    @Nullable
    private static String getViewSizeKey(@NonNull View view) {
        String key = null;
        // Both measured sides must be positive; otherwise null lets buildCdnUrl leave out the
        // size.
        if(view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0){
            key = getClosestSizeKey(view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return key;
    }

    /**
     * Called with each path passed to a resolve method, before any null check.
     */
    public interface URLMonitor {
        void onImageUrl(String url);
    }

    /**
     * Each method gets the partly built URL and must return it with its own placeholder replaced.
     */
    public interface CDNQuality {
        String applyQuality(Context context, String url);

        String applySharpness(Context context, String url);
    }
}
