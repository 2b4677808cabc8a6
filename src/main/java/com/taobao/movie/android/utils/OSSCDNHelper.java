/*
 * Turns image paths into CDN URLs with an image-processing query appended. Absolute URLs pass
 * through unchanged unless they match the one accepted host with a jpg, png, jpeg or gif suffix.
 * Relative .webp paths only get the CDN address prefixed. Everything else gets an optional resize
 * step, a quality placeholder, a webp format step and, when configured, an ignore-error step,
 * after which qualityFiller replaces the placeholder.
 */
package com.taobao.movie.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import unnamed.AppEntry;
import unnamed.NetworkUtils2;

public class OSSCDNHelper {
    private static String[] trustedHosts = new String[]{
        "pictures.mediahost.example",
        "gateway.mediahost.example",
        "files.ticketsite.example",
    };
    
    private static CDNQuality qualityFiller = new CDNQuality() {
        @Override
        public String fillQuality(Context context, @NonNull String url) {
            // the network state is queried, but the quality level is always the same
            NetworkUtils2.isMetered();
            url = url.replace(QUALITY_HOLDER_PLACE, "/quality,q_80");
            return url;
        }
    };
    
    @Nullable
    public static String resolveImageUrlWithSize(@NonNull Context context,int width, int height, @Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String tempUrl = url.trim();
        boolean webp = tempUrl.endsWith(".webp");
        // Only a match against this pattern lets an absolute URL into the processing branch; an
        // absolute .webp URL never matches and is returned here.
        if (tempUrl.startsWith("http") && !Pattern.matches("^https?://(pictures)\\.mediahost\\.example/.*\\.(jpg|png|jpeg|gif)$", tempUrl)) {
            return tempUrl;
        } else if (webp) {
            tempUrl = handleURLAddress(tempUrl);
        } else {
            String sizeResize = "";
            // Both sides are scaled so neither exceeds 2048, keeping the ratio in integer math.
            // For example, 4096x1000 becomes w 2048, h 1000*2048/4096 = 500, and 1000x3000 becomes
            // h 2048, w 1000*2048/3000 = 682. A zero or negative side, as from resolveImageUrl,
            // adds no resize step.
            if (width > 0 && height > 0) {
                if (width > 2048){
                    height = height*2048/width;
                    width = 2048;
                }
                if (height > 2048){
                    width = width*2048/height;
                    height = 2048;
                }
                sizeResize = "/resize,m_mfit,h_" + height + ",w_" + width;
            }

            StringBuilder url2 = new StringBuilder();
            if (!tempUrl.startsWith("http")){
                url2.append(getCdnAddress());
            }
            // Appends with & when the URL already has a query. A relative a.jpg at 100x50 becomes
            // the CDN address, then a.jpg?x-oss-process=image/resize,m_mfit,h_50,w_100, the
            // quality step and /format,webp.
            url2.append(tempUrl)
            .append((tempUrl.contains("?") ? "&" : "?"))
            .append("x-oss-process=image")
            .append(sizeResize)
            .append(CDNQuality.QUALITY_HOLDER_PLACE)
            .append("/format,webp");
            if (shouldIgnoreError()) {
                url2.append("/ignore-error,1");
            }
            // Runs after the ignore-error suffix is added; it only swaps the placeholder, which
            // sits before /format,webp.
            tempUrl = qualityFiller.fillQuality(context, url2.toString());
            return tempUrl;
        }

        return tempUrl;
    }

    // .webp URLs only get the CDN address prepended when they are relative
    private static String handleURLAddress(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String url = path.trim();
        if (url.startsWith("http")){
            return url;
        }

        url = OSSCDNHelper.getCdnAddress() + url;
        return url;
    }

    @Nullable
    public static String resolveImageUrl(@NonNull Context context, @Nullable String url) {
        return resolveImageUrlWithSize(context,-1,-1,url);
    }
    
    @Nullable
    public static String resolveViewImageUrl(@Nullable View view, @Nullable String url) {
        if (view == null) {
            return null;
        }
        // Measured sizes are 0 before the view's first measure pass, which gives an unsized URL.
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        return resolveImageUrlWithSize(view.getContext(),measuredWidth,measuredHeight,url);
    }
    
    /** The same as resolveViewImageUrl (the url sized to the view). */
    @Nullable
    public static String cutUrlByWidth(@Nullable View view, @Nullable String url) {
        return resolveViewImageUrl(view, url);
    }

    /** The same as resolveImageUrl (the url with no size). */
    @Nullable
    public static String accurateUrlByWidth(@NonNull Context context, @Nullable String url) {
        return resolveImageUrl(context, url);
    }

    @NonNull
    private static String getCdnAddress() {
        return AppEntry.getDispatcher().getAppConfigProvider().getOSSCDNAddress();
    }
    
    /**
     * Case-sensitive exact match; subdomains of a listed host are not accepted.
     */
    public static boolean isTrustedHost(String host){
        if(TextUtils.isEmpty(host)){
            return false;
        }
        for(String trustedHost:trustedHosts){
            if(TextUtils.equals(trustedHost,host)){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Null means not read yet; the config value is read once and kept for the process, so later
     * config changes do not apply.
     */
    static Boolean ignoreErrorFlag = null;
    private static boolean shouldIgnoreError() {
        if (ignoreErrorFlag == null) {
            ignoreErrorFlag = (AppEntry.getConfigCenter().isExpected("config_fix_oss_splice_ignore_error", "true", true));
        }
        return ignoreErrorFlag;
    }
    
    public interface CDNQuality{
        String QUALITY_HOLDER_PLACE = "_QUALITY_";
        String fillQuality(Context context, String url);
    }
}
